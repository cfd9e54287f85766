// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen
{
	public GuiContainer(Container container) {}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/** Esc (1) or the inventory key E (18) closes the screen. */
	@Override
	protected void func_73869_a(char c, int key)
	{
		// The game reads the inventory key binding, for which E is the default.
		if(key == 1 || key == 18) field_146297_k.func_147108_a(null);
	}
}
