// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Text is not drawn: it is kept for the host to print what the screen shows. */
public class FontRenderer
{
	public final List<String> shown = new ArrayList<String>();

	/**
	 * The game measures each glyph; here every character is 6 wide.
	 */
	public int func_78256_a(String text) { return text.length() * 6; }

	public int func_78261_a(String text, int x, int y, int color)
	{
		if(!text.isEmpty()) shown.add(text);
		return x + func_78256_a(text);
	}
}
