package com.selsaren.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/**
 * The mod's screens hold no slots: an empty container that any player can use.
 */
public class ENMContainer extends Container
{
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Always true, so the screen is never closed for distance.
		return true;
	}
}
