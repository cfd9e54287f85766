// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.world;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraftforge.common.util.ForgeDirection;

/** The one world that the server and the client share in single player. */
public class World implements IBlockAccess
{
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final Map<List<Integer>, TileEntity> tiles = new LinkedHashMap<List<Integer>, TileEntity>();
	private final ISaveHandler saveHandler;

	public World(File dir) { saveHandler = new ISaveHandler(dir); }

	public ISaveHandler func_72860_G() { return saveHandler; }

	/**
	 * An empty position gives null here, where the real world gives air.
	 */
	public Block func_147439_a(int x, int y, int z) { return blocks.get(Arrays.asList(x, y, z)); }

	@Override
	public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(Arrays.asList(x, y, z)); }

	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		blocks.put(Arrays.asList(x, y, z), block);
		tiles.remove(Arrays.asList(x, y, z));
		if(block instanceof BlockContainer) func_147455_a(x, y, z, ((BlockContainer)block).func_149915_a(this, meta));
		// Neighbours are told every time here; the real game does so only when flags has bit 1
		// set.
		func_147459_d(x, y, z, block);
		return true;
	}

	public void func_147455_a(int x, int y, int z, TileEntity te)
	{
		te.func_145834_a(this);
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
		tiles.put(Arrays.asList(x, y, z), te);
		func_147471_g(x, y, z);
	}

	/** The client gets the tile's description packet, as the game sends it. */
	public void func_147471_g(int x, int y, int z)
	{
		TileEntity te = func_147438_o(x, y, z);
		Packet packet = te == null ? null : te.func_145844_m();
		if(packet instanceof S35PacketUpdateTileEntity) te.onDataPacket(null, (S35PacketUpdateTileEntity)packet);
	}

	public void func_147459_d(int x, int y, int z, Block block)
	{
		for(ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
		{
			Block n = func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ);
			if(n != null) n.func_149695_a(this, x + d.offsetX, y + d.offsetY, z + d.offsetZ, block);
		}
	}

	/** The strongest weak power that the six neighbours give. */
	public int func_94577_B(int x, int y, int z)
	{
		int power = 0;
		for(ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
		{
			Block n = func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ);
			if(n != null) power = Math.max(power, n.func_149709_b(this, x + d.offsetX, y + d.offsetY, z + d.offsetZ, d.ordinal()));
		}
		return power;
	}

	/** One server tick: every tile updates. */
	public void tick()
	{
		FMLCommonHandler.instance().side = Side.SERVER;
		try { for(TileEntity te : new ArrayList<TileEntity>(tiles.values())) te.func_145845_h(); }
		finally { FMLCommonHandler.instance().side = Side.CLIENT; }
	}

	/** Every tile written to NBT and loaded again, as on a new start; the client then gets each one. */
	public void reload()
	{
		List<NBTTagCompound> saved = new ArrayList<NBTTagCompound>();
		for(TileEntity te : tiles.values())
		{
			NBTTagCompound nbt = new NBTTagCompound();
			te.func_145841_b(nbt);
			saved.add(nbt);
		}
		tiles.clear();
		for(NBTTagCompound nbt : saved)
		{
			TileEntity te = TileEntity.func_145827_c(nbt);
			te.func_145834_a(this);
			tiles.put(Arrays.asList(te.field_145851_c, te.field_145848_d, te.field_145849_e), te);
		}
		for(TileEntity te : new ArrayList<TileEntity>(tiles.values())) func_147471_g(te.field_145851_c, te.field_145848_d, te.field_145849_e);
	}
}
