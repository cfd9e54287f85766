package com.selsaren.api.network;

import net.minecraft.tileentity.TileEntity;

/**
 * A tile entity that the calculator finds on its network.
 */
public interface MachineNetWork
{
	/**
	 * Scans return the tile entity that implements this interface, so a machine's own tile is what
	 * other code holds.
	 */
	public TileEntity entity();
	
	/**
	 * Both names take no arguments and give text, so Var offers them as readings.
	 */
	public String CustomName();
	
	public String name();
}
