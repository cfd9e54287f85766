// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.util;

public interface IIcon
{
	String func_94215_i();
}
