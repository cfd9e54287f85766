// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.settings;

public class GameSettings
{
	public int field_74335_Z;

	/** Saving the options file. */
	public void func_74303_b() {}

	/** Telling the server of the settings: nothing to tell in single player. */
	public void func_82879_c() {}
}
