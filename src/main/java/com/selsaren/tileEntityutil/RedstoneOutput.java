package com.selsaren.tileEntityutil;

import net.minecraft.world.World;

/**
 * A redstone output strength; the neighbours are told on the first update after it changes.
 */
public class RedstoneOutput
{
	int sinal=0;
	/**
	 * Both start at 0, so setting 0 before any change notifies nobody.
	 */
	int sinal_told=0;
	
	public int GetRedstoneSinal()
	{
		return sinal;
	}
	
	public void SetRedstoneSinal(int s)
	{
		sinal=s;
	}
	
	public void updateEntity(World w,int x,int y,int z)
	{
		if(sinal!=sinal_told)
		{
			sinal_told=sinal;
			// Neighbours are notified from the tile's update, not from the setter.
			w.func_147459_d(x,y,z,w.func_147439_a(x,y,z));
		}
	}
}
