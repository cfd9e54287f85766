package com.selsaren.tileEntityutil;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

/**
 * A block whose GUI id 0 opens this container on the server and this screen on the client.
 */
public interface GuiRegister
{
	/**
	 * Both are called with the tile at the block's position, which may be null.
	 */
	public Container GetContainer(InventoryPlayer pl,TileEntity te);
	
	public GuiContainer GetGuiContainer(InventoryPlayer pl,TileEntity te);
}
