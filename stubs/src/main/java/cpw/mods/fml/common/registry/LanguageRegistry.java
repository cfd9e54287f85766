// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry
{
	public static final Map<Object, String> names = new HashMap<Object, String>();

	public static void addName(Object o, String name) { names.put(o, name); }
}
