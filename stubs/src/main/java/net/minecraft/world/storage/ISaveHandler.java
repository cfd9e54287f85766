// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.world.storage;

import java.io.File;

public class ISaveHandler
{
	private final File dir;

	public ISaveHandler(File dir) { this.dir = dir; }

	public File func_75765_b() { return dir; }
}
