// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.entity;

public class Entity
{
	public float field_70177_z;
	private boolean sneaking;

	public boolean func_70093_af() { return sneaking; }

	public void func_70095_a(boolean sneak) { sneaking = sneak; }
}
