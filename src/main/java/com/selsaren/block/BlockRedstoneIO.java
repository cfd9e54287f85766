/*
 * Defines a block that creates a TileEntityRedstoneIO, opens GUI 0 through CoreMod.instance when
 * used, and reports a redstone strength taken from that tile entity. Both func_149709_b and
 * func_149748_c return rsout.GetRedstoneSinal() only while the tile's InOut flag is true, and 0
 * otherwise, including when the position holds another tile entity or none. The GuiRegister
 * methods give an empty ENMContainer and, on the client, a GuiContainerRedstoneIO.
 */
package com.selsaren.block;

import com.selsaren.block.util.BlockENM;
import com.selsaren.container.ENMContainer;
import com.selsaren.core.CoreMod;
import com.selsaren.guicontainer.GuiContainerRedstoneIO;
import com.selsaren.tileEntity.TileEntityRedstoneIO;
import com.selsaren.tileEntityutil.GuiRegister;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRedstoneIO extends BlockENM implements GuiRegister
{

	@Override
	public Container GetContainer(InventoryPlayer pl, TileEntity te) 
	{
		return new ENMContainer();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiContainer GetGuiContainer(InventoryPlayer pl, TileEntity te)
	{
		// Casts te unchecked, so it must be the TileEntityRedstoneIO at this block.
		return new GuiContainerRedstoneIO(pl,(TileEntityRedstoneIO)te);
	}

	public BlockRedstoneIO(Material material) 
	{
		super(material);
		func_149658_d("networksmanager:redstoneIO");
	}

	@Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int meta, float fx, float fy, float fz)
 	{
 		TileEntity tileEntity = world.func_147438_o(x, y, z);
 		// Returns false and opens nothing when no tile entity is present or func_70093_af() holds
 		// on the player.
 		if (tileEntity == null || player.func_70093_af()) {return false;}
 		player.openGui(CoreMod.instance, 0, world, x, y, z);
 		return true;
 	}
	
	@Override
	public String DisplayBlockName(){return "Redstone IO";}

	@Override
	public String BlockClassName() {return getClass().getSimpleName();}

	@Override
	public TileEntity func_149915_a(World w, int meta) {return new TileEntityRedstoneIO();}
	
	@Override
    public boolean func_149744_f(){return true;}

    @Override
    public int func_149709_b(IBlockAccess ba, int x, int y, int z, int m) 
    {	
    	TileEntity te=ba.func_147438_o(x, y, z);
    	
    	// The instanceof test runs first, so the cast and the InOut read never see another tile
    	// type.
    	if(te instanceof TileEntityRedstoneIO && ((TileEntityRedstoneIO)te).InOut)
    	{
    		return ((TileEntityRedstoneIO)te).rsout.GetRedstoneSinal();
    	}
    	
    	return 0;
    }
    
    @Override
    public int func_149748_c(IBlockAccess ba, int x, int y, int z, int m)
    {   	
        TileEntity te=ba.func_147438_o(x, y, z);
    	
    	if(te instanceof TileEntityRedstoneIO && ((TileEntityRedstoneIO)te).InOut)
    	{
    		return ((TileEntityRedstoneIO)te).rsout.GetRedstoneSinal();
    	}
    	
    	return 0;
    }

}
