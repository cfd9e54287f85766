// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151573_f = new Material();
}
