// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		// A null tag throws here; Forge writes a marker for it and reads back null.
		try { CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to)); }
		catch(IOException e) { throw new RuntimeException(e); }
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		try { return CompressedStreamTools.func_74794_a(new ByteBufInputStream(from)); }
		catch(IOException e) { throw new RuntimeException(e); }
	}
}
