// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps typed values (byte for a boolean, int, string, compound); a missing or other-typed key reads as the default. */
public class NBTTagCompound
{
	final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public void func_74778_a(String key, String value) { map.put(key, value); }

	public void func_74757_a(String key, boolean value) { map.put(key, (byte)(value ? 1 : 0)); }

	public void func_74768_a(String key, int value) { map.put(key, value); }

	public void func_74782_a(String key, NBTTagCompound value) { map.put(key, value); }

	public boolean func_74764_b(String key) { return map.containsKey(key); }

	public NBTTagCompound func_74775_l(String key) { Object v = map.get(key); return v instanceof NBTTagCompound ? (NBTTagCompound)v : new NBTTagCompound(); }

	public String func_74779_i(String key) { Object v = map.get(key); return v instanceof String ? (String)v : ""; }

	public boolean func_74767_n(String key) { Object v = map.get(key); return v instanceof Byte && (Byte)v != 0; }

	public int func_74762_e(String key) { Object v = map.get(key); return v instanceof Integer ? (Integer)v : 0; }

	@Override
	public String toString() { return map.toString(); }
}
