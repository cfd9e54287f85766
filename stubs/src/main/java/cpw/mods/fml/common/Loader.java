// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader
{
	public static final Set<String> mods = new HashSet<String>();

	public static boolean isModLoaded(String modid) { return mods.contains(modid); }
}
