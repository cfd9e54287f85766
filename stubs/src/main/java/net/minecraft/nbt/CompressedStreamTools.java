// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** Each entry is written as its type (1 byte, 3 int, 8 string, 10 compound), its name and its value; type 0 ends a compound. */
public class CompressedStreamTools
{
	public static void func_74795_b(NBTTagCompound nbt, File file) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try { func_74800_a(nbt, out); } finally { out.close(); }
	}

	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try { return func_74794_a(in); } finally { in.close(); }
	}

	/**
	 * The game writes a root header (type 10, empty name) first; here only the entries are
	 * written, so files differ.
	 */
	public static void func_74800_a(NBTTagCompound nbt, DataOutput out) throws IOException
	{
		for(Map.Entry<String, Object> e : nbt.map.entrySet())
		{
			Object v = e.getValue();
			int type = v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof String ? 8 : 10;
			out.writeByte(type);
			out.writeUTF(e.getKey());
			if(type == 1) out.writeByte((Byte)v);
			else if(type == 3) out.writeInt((Integer)v);
			else if(type == 8) out.writeUTF((String)v);
			else func_74800_a((NBTTagCompound)v, out);
		}
		out.writeByte(0);
	}

	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(int type = in.readByte(); type != 0; type = in.readByte())
		{
			String key = in.readUTF();
			nbt.map.put(key, type == 1 ? (Object)in.readByte() : type == 3 ? (Object)in.readInt() : type == 8 ? in.readUTF() : func_74794_a(in));
		}
		return nbt;
	}
}
