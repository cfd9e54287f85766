// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class IIconRegister
{
	public IIcon func_94245_a(final String name)
	{
		// A name without a colon throws here; the game takes it as a minecraft texture.
		String[] id = name.split(":", 2);
		TextureManager.load("assets/" + id[0] + "/textures/blocks/" + id[1] + ".png");
		return new IIcon() { public String func_94215_i() { return name; } };
	}
}
