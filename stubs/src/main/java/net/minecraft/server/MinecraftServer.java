// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.server;

import net.minecraft.world.World;

public class MinecraftServer
{
	private static MinecraftServer instance;
	private final World world;

	public MinecraftServer(World world)
	{
		this.world = world;
		instance = this;
	}

	public static MinecraftServer func_71276_C() { return instance; }

	public World func_130014_f_() { return world; }
}
