package com.selsaren.tileEntityutil;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Base of the mod's tiles: the tile's NBT is its description packet, so the client's tile gets
 * it in onDataPacket.
 */
public class TileEntityENM extends TileEntity
{
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbt=new NBTTagCompound();
		// The packet carries everything the tile saves, so a field left out of saving never
		// reaches the client.
		func_145841_b(nbt);
		return new S35PacketUpdateTileEntity(field_145851_c,field_145848_d,field_145849_e,0,nbt);
	}
}
