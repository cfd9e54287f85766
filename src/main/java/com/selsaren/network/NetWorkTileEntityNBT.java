package com.selsaren.network;

import com.selsaren.tileEntity.TileEntityCalculator;
import com.selsaren.tileEntityutil.TEServerUpdate;
import com.selsaren.util.Tools;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * NBT for the tile at x, y, z, sent from a screen to the server.
 */
public class NetWorkTileEntityNBT implements IMessage
{
	int x,y,z;
	NBTTagCompound nbt;
	
	/**
	 * FML builds the message with this constructor before fromBytes fills it.
	 */
	public NetWorkTileEntityNBT()
	{
	}
	
	public NetWorkTileEntityNBT(int _x,int _y,int _z,NBTTagCompound _nbt)
	{
		x=_x;
		y=_y;
		z=_z;
		nbt=_nbt;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Read in the order toBytes writes: x, y, z, then the tag.
		x=buf.readInt();
		y=buf.readInt();
		z=buf.readInt();
		nbt=ByteBufUtils.readTag(buf);
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		ByteBufUtils.writeTag(buf,nbt);
	}
	
	/**
	 * Without bk01 the server's tile reads the NBT. For a calculator, bk01 5 gives it the screen's
	 * rules in data and writes its file; bk01 4, sent when its screen opens, sends the
	 * calculator to the client again, so the screen gets the rules of the file.
	 */
	public static class Handler implements IMessageHandler<NetWorkTileEntityNBT,IMessage>
	{
		@Override
		public IMessage onMessage(NetWorkTileEntityNBT m,MessageContext ctx)
		{
			TileEntity te=Tools.GetTileEntityOnServer(m.x,m.y,m.z);
			if(!m.nbt.func_74764_b("bk01"))
			{
				// Plain NBT reaches only TEServerUpdate tiles; others ignore it.
				if(te instanceof TEServerUpdate)te.func_145839_a(m.nbt);
			}
			else if(te instanceof TileEntityCalculator)
			{
				// bk01 values other than 4 and 5 do nothing.
				if(m.nbt.func_74762_e("bk01")==5)
				{
					((TileEntityCalculator)te).rules.readFromNBT(m.nbt.func_74775_l("data"),te.func_145831_w());
					((TileEntityCalculator)te).saveData(true);
				}
				else if(m.nbt.func_74762_e("bk01")==4)te.func_145831_w().func_147471_g(m.x,m.y,m.z);
			}
			// No reply is sent.
			return null;
		}
	}
}
