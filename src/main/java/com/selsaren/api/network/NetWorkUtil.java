package com.selsaren.api.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * The block at x, y, z must hold a tile entity.
 */
public class NetWorkUtil
{
	/**
	 * The machines reached from the block at x, y, z by stepping from machine to neighbouring
	 * machine, each once, the block itself left out.
	 */
	public static List<TileEntity> GetAllMachines(World w,int x,int y,int z)
	{
		List<TileEntity> machines=new ArrayList<TileEntity>();
		TileEntity start=w.func_147438_o(x, y, z);
		List<TileEntity> front=new ArrayList<TileEntity>();
		front.add(start);
		
		// front grows inside this loop, so an index loop walks it breadth first; a for-each would
		// throw on the add.
		for(int id=0;id<front.size();id++)
		{
			TileEntity te=front.get(id);
			for(ForgeDirection d:ForgeDirection.VALID_DIRECTIONS)
			{
				TileEntity n=w.func_147438_o(te.field_145851_c+d.offsetX, te.field_145848_d+d.offsetY, te.field_145849_e+d.offsetZ);
				// Only machines join front, so any other block ends a path; start is never listed.
				if(n instanceof MachineNetWork && n!=start && !machines.contains(n))
				{
					machines.add(n);
					front.add(n);
				}
			}
		}
		return machines;
	}
}
