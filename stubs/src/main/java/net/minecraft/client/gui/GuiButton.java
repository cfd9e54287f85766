// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class GuiButton extends Gui
{
	public int field_146127_k, field_146128_h, field_146129_i, field_146120_f, field_146121_g;
	public String field_146126_j;

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		GL11.glColor4f(0.45F, 0.45F, 0.45F, 1F);
		func_73729_b(field_146128_h, field_146129_i, 0, 46, field_146120_f, field_146121_g);
		func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 0xE0E0E0);
	}

	public boolean func_146116_c(Minecraft mc, int x, int y)
	{
		// This stub has no enabled or visible check, unlike the game's button, which ignores
		// presses while disabled or hidden.
		return x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
	}
}
