/*
 * A mutable pair of ints; Tools.GetMouseLocalisationNoMC fills one with the pointer position.
 */
package com.selsaren.api.util;

public class Vector2
{
	public int x;
	public int y;
	
	public Vector2()
	{
	}
	
	public Vector2(int _x,int _y)
	{
		x=_x;
		y=_y;
	}
}
