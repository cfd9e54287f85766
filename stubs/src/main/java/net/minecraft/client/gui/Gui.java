// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

/** Draws plain quads in the current colour on the display; textures are not drawn. */
public class Gui
{
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
		// Texturing stays off afterwards; the game's textured rectangle leaves it on.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex2i(x, y);
		GL11.glVertex2i(x, y + height);
		GL11.glVertex2i(x + width, y + height);
		GL11.glVertex2i(x + width, y);
		GL11.glEnd();
	}

	protected void func_73728_b(int x, int y1, int y2, int color)
	{
		GL11.glColor4ub((byte)(color >> 16), (byte)(color >> 8), (byte)color, (byte)(color >> 24));
		func_73729_b(x, Math.min(y1, y2) + 1, 0, 0, 1, Math.abs(y2 - y1) - 1);
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) { font.func_78261_a(text, x, y, color); }

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) { font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color); }
}
