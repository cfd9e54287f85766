package com.selsaren.util;

import com.selsaren.api.util.Vector2;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class Tools
{
	public static boolean isServer()
	{
		// The effective side follows the thread, so server-thread code sees SERVER even in single
		// player.
		return FMLCommonHandler.instance().getEffectiveSide()==Side.SERVER;
	}
	
	public static boolean isClient()
	{
		return FMLCommonHandler.instance().getEffectiveSide()==Side.CLIENT;
	}
	
	public static TileEntity GetTileEntityOnServer(int x,int y,int z)
	{
		// Needs a running server; the world is the server's, not the caller's.
		return MinecraftServer.func_71276_C().func_130014_f_().func_147438_o(x, y, z);
	}
	
	/**
	 * The horizontal direction the entity looks to (yaw 0 is south, 90 west), or the opposite one,
	 * which faces the entity.
	 */
	public static ForgeDirection EntityLivingBaseToForgeDirection(EntityLivingBase e,boolean opposite)
	{
		ForgeDirection[] yaw={ForgeDirection.SOUTH,ForgeDirection.WEST,ForgeDirection.NORTH,ForgeDirection.EAST};
		// &3 wraps negative yaws: 90 gives 1.5, floored to 1, WEST; -90 gives -0.5, floored to -1,
		// &3 is 3, EAST.
		ForgeDirection d=yaw[(int)Math.floor(e.field_70177_z*4/360+0.5)&3];
		return opposite?d.getOpposite():d;
	}
	
	/**
	 * Side numbers are the ForgeDirection ordinals; a null direction gives UNKNOWN's 6.
	 */
	public static int ForgeDirectionToIntegerSide(ForgeDirection d)
	{
		return (d==null?ForgeDirection.UNKNOWN:d).ordinal();
	}
	
	public static ForgeDirection IntegerSideToForgeDirection(int side)
	{
		// Numbers outside 0 to 5 give UNKNOWN.
		return ForgeDirection.getOrientation(side);
	}
	
	/**
	 * The pointer in display pixels with the origin at the top left, where LWJGL's is at the
	 * bottom left.
	 */
	public static void GetMouseLocalisationNoMC(Vector2 v)
	{
		v.x=Mouse.getX();
		// The -1 keeps the bottom row at height-1; on a 480-pixel display, LWJGL y 0 becomes 479.
		v.y=Display.getHeight()-Mouse.getY()-1;
	}
}
