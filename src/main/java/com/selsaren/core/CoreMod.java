/*
 * preInit registers the blocks and tile entities first, and init then registers this class as the
 * GUI handler and opens the channel. The handler's two methods share one rule: they find the block
 * at the position and ask it, when it is a GuiRegister, for the server container or the client
 * screen.
 */
package com.selsaren.core;

import com.selsaren.block.BlockCalculator;
import com.selsaren.block.BlockRedstoneIO;
import com.selsaren.block.util.BlockENM;
import com.selsaren.network.NetWorkTileEntityNBT;
import com.selsaren.tileEntity.TileEntityCalculator;
import com.selsaren.tileEntity.TileEntityRedstoneIO;
import com.selsaren.tileEntityutil.GuiRegister;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The mod: registers both blocks and their tile entities, the GUI handler (id 0 opens the
 * block's GuiRegister screen) and the channel that carries tile NBT to the server.
 */
@Mod(modid=CoreMod.MODID,name="Networks Manager",version="1.0")
public class CoreMod implements IGuiHandler
{
	/**
	 * The same string is the texture domain in ResourceLocationRegister and the prefix of the
	 * block icon names the tests check.
	 */
	public static final String MODID="networksmanager";
	
	@Mod.Instance(MODID)
	public static CoreMod instance;
	
	/**
	 * Null until init has run, so nothing may send tile NBT before then.
	 */
	public static SimpleNetworkWrapper network_TileEntityNBT;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		register(new BlockRedstoneIO(Material.field_151573_f),TileEntityRedstoneIO.class);
		register(new BlockCalculator(Material.field_151573_f),TileEntityCalculator.class);
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		NetworkRegistry.INSTANCE.registerGuiHandler(this,this);
		network_TileEntityNBT=NetworkRegistry.INSTANCE.newSimpleChannel("network_TileEntityNBT");
		// Discriminator 0, received on the server only; another message type on this channel would
		// need a different id.
		network_TileEntityNBT.registerMessage(NetWorkTileEntityNBT.Handler.class,NetWorkTileEntityNBT.class,0,Side.SERVER);
	}
	
	private void register(BlockENM block,Class<? extends TileEntity> tile)
	{
		// BlockClassName serves as both the unlocalized and the registry name, and the tests look
		// the blocks up by it.
		GameRegistry.registerBlock(block.func_149663_c(block.BlockClassName()),block.BlockClassName());
		LanguageRegistry.addName(block,block.DisplayBlockName());
		// A tile's simple class name becomes its registered id, so renaming a tile class changes
		// that id.
		GameRegistry.registerTileEntity(tile,tile.getSimpleName());
	}
	
	@Override
	public Object getServerGuiElement(int id,EntityPlayer player,World world,int x,int y,int z)
	{
		Block block=world.func_147439_a(x,y,z);
		// Any id but 0, or a block that is no GuiRegister, gives null; the client method below
		// makes the same choice so container and screen stay paired.
		return id==0&&block instanceof GuiRegister?((GuiRegister)block).GetContainer(player.field_71071_by,world.func_147438_o(x,y,z)):null;
	}
	
	@Override
	public Object getClientGuiElement(int id,EntityPlayer player,World world,int x,int y,int z)
	{
		Block block=world.func_147439_a(x,y,z);
		return id==0&&block instanceof GuiRegister?((GuiRegister)block).GetGuiContainer(player.field_71071_by,world.func_147438_o(x,y,z)):null;
	}
}
