/*
 * A mutable integer block position that Var and Rule keep; it can be written to and read back from
 * an NBT compound under a caller's key.
 */
package com.selsaren.api.util;

import net.minecraft.nbt.NBTTagCompound;

public class Vector3
{
	public int x;
	public int y;
	public int z;
	
	public Vector3()
	{
	}
	
	public Vector3(int _x,int _y,int _z)
	{
		x=_x;
		y=_y;
		z=_z;
	}
	
	/**
	 * Kept as a compound of x, y and z under the key.
	 */
	public void SaveToNBT(NBTTagCompound nbt,String key)
	{
		NBTTagCompound pos=new NBTTagCompound();
		pos.func_74768_a("x",x);
		pos.func_74768_a("y",y);
		pos.func_74768_a("z",z);
		nbt.func_74782_a(key,pos);
	}
	
	public void ReadFromNBT(NBTTagCompound nbt,String key)
	{
		NBTTagCompound pos=nbt.func_74775_l(key);
		x=pos.func_74762_e("x");
		y=pos.func_74762_e("y");
		z=pos.func_74762_e("z");
	}
	
	/**
	 * Positions print as, for example, [2,64,0] for 2, 64, 0, the form the tests compare against.
	 */
	public String GetOutPutConsole()
	{
		return "["+x+","+y+","+z+"]";
	}
}
