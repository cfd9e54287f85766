// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	/**
	 * This stub keeps the icon in a public field and reads no metadata; the game's block passes
	 * the world's metadata where func_149673_e passes 0 below.
	 */
	public IIcon field_149761_L;
	protected String field_149768_d;
	public String unlocalizedName;

	public Block(Material material) {}

	public Block func_149663_c(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public Block func_149658_d(String texture)
	{
		field_149768_d = texture;
		return this;
	}

	public void func_149651_a(IIconRegister register) { field_149761_L = register.func_94245_a(field_149768_d); }

	public IIcon func_149691_a(int side, int meta) { return field_149761_L; }

	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) { return func_149691_a(side, 0); }

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack item) {}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float fx, float fy, float fz) { return false; }

	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}

	public boolean func_149744_f() { return false; }

	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) { return 0; }

	public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) { return 0; }
}
