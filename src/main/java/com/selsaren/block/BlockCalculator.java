/*
 * Defines a machine block that creates a TileEntityCalculator, records a facing on it from the
 * entity passed to func_149689_a, and picks per-side icons from that facing. func_149651_a must
 * fill the textures array before either icon method runs, since both index it directly.
 * func_149727_a opens GUI 0 through CoreMod.instance, and the GuiRegister methods supply an
 * ENMContainer and, on the client, a GuiContainerCalculator.
 */
package com.selsaren.block;

import com.selsaren.block.util.BlockENM;
import com.selsaren.container.ENMContainer;
import com.selsaren.core.CoreMod;
import com.selsaren.guicontainer.GuiContainerCalculator;
import com.selsaren.tileEntity.TileEntityCalculator;
import com.selsaren.tileEntityutil.GuiRegister;
import com.selsaren.util.Tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCalculator extends BlockENM implements GuiRegister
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
		// Casts te without a check, so callers must pass the TileEntityCalculator at this block.
		return new GuiContainerCalculator(pl,(TileEntityCalculator)te);
	}
	
	public BlockCalculator(Material material) 
	{
		super(material);
	}

	/**
	 * Null until func_149651_a runs; indexes 0, 1 and 2 hold the three icons read by the icon
	 * methods below.
	 */
	IIcon[] textures;
	 @Override
	 public void func_149651_a(IIconRegister register)
	 {
		 textures=new IIcon[3];
		 textures[0]=register.func_94245_a("networksmanager:calculationunit");
		 textures[1]=register.func_94245_a("networksmanager:machineBack");
		 textures[2]=register.func_94245_a("networksmanager:machine");
	 }
	@Override
	public String DisplayBlockName() {return "Calculator";}

	@Override
	public String BlockClassName() {return getClass().getSimpleName();}
	
	 @Override
	 public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack item)
	 {
		 TileEntity te=world.func_147438_o(x, y, z);
		 
		 // Any other tile entity type at this position is left alone, and inputdir keeps its old
		 // value.
		 if(te instanceof TileEntityCalculator)
		 {
			 ((TileEntityCalculator)te).inputdir=Tools.EntityLivingBaseToForgeDirection(player,true);
		 }
	 }
	 
	 @Override
	 public IIcon func_149691_a(int side,int meta)
	 {	
		 // Without world data only side 4 gets textures[0]; textures[1] is used only by the
		 // world-aware method below.
		 if(side==4) return textures[0];
		 return textures[2];
	 }	
	 
	 @Override
	 public IIcon func_149673_e(IBlockAccess world,int x,int y,int z,int side)
	 {	 		 
		 TileEntity te=world.func_147438_o(x, y, z);	 
		 
		 if(te instanceof TileEntityCalculator)
		 {
			 TileEntityCalculator tes=(TileEntityCalculator)te;
			 
			 // A null inputdir, or a side matching neither inputdir nor its opposite, ends at
			 // textures[2].
			 if(tes.inputdir!=null)
			 {
				 if(Tools.ForgeDirectionToIntegerSide(tes.inputdir)==side) return textures[0];
				 if(Tools.ForgeDirectionToIntegerSide(tes.inputdir.getOpposite())==side) return textures[1];
			 }
		 }
		 
		 return textures[2]; 
	 }

	 	@Override
	    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int meta, float fx, float fy, float fz)
	 	{
	 		TileEntity tileEntity = world.func_147438_o(x, y, z);
	 		// Returns false and opens nothing when there is no tile entity or func_70093_af()
	 		// holds on the player.
	 		if (tileEntity == null || player.func_70093_af()) {return false;}
	 		player.openGui(CoreMod.instance, 0, world, x, y, z);
	 		return true;
	 	}
	 	
	 	 @Override
	     public TileEntity func_149915_a(World w, int m) 
	     {return new TileEntityCalculator();}
}
