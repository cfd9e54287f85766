package com.selsaren.tileEntityutil;

/**
 * A tile whose changes made in its screen are sent to the server's tile.
 */
public interface TEServerUpdate
{
	public void updateInventory();
}
