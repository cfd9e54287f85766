// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

/** Textures are loaded from the classpath and checked, not drawn. */
public class TextureManager
{
	private static final Set<String> loaded = new HashSet<String>();

	public void func_110577_a(ResourceLocation texture) { load("assets/" + texture.domain + "/" + texture.path); }

	static void load(String path)
	{
		if(loaded.contains(path)) return;
		try
		{
			InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path);
			// The game shows a missing-texture image instead of throwing.
			if(in == null || ImageIO.read(in) == null) throw new IllegalStateException("missing texture " + path);
			loaded.add(path);
		}
		catch(IOException e) { throw new IllegalStateException("unreadable texture " + path, e); }
	}
}
