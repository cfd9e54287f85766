// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.util;

public class ResourceLocation
{
	public final String domain, path;

	public ResourceLocation(String domain, String path)
	{
		this.domain = domain;
		this.path = path;
	}
}
