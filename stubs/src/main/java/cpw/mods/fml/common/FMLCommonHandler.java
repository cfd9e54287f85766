// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

/** One thread plays both sides: the host sets the server side while the world ticks and messages are handled. */
public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	public Side side = Side.CLIENT;

	public static FMLCommonHandler instance() { return INSTANCE; }

	/**
	 * The real method decides the side by the calling thread; here it returns a field.
	 */
	public Side getEffectiveSide() { return side; }
}
