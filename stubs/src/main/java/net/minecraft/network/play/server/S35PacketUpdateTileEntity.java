// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet
{
	private final NBTTagCompound nbt;

	/**
	 * The coordinates and action are dropped here; the real packet keeps them.
	 */
	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt) { this.nbt = nbt; }

	public NBTTagCompound func_148857_g() { return nbt; }
}
