// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

/** The game's text field without a movable cursor: typing and Backspace act at the end of the text. */
public class GuiTextField extends Gui
{
	private final FontRenderer font;
	private final int width, height;
	public int field_146209_f, field_146210_g;
	private String text = "";
	private int maxLength = 32;
	private boolean focused, background = true;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height)
	{
		this.font = font;
		field_146209_f = x;
		field_146210_g = y;
		this.width = width;
		this.height = height;
	}

	public void func_146180_a(String value) { text = value.length() > maxLength ? value.substring(0, maxLength) : value; }

	public String func_146179_b() { return text; }

	public void func_146203_f(int max)
	{
		maxLength = max;
		func_146180_a(text);
	}

	public void func_146185_a(boolean drawBackground) { background = drawBackground; }

	public void func_146195_b(boolean focus) { focused = focus; }

	public boolean func_146206_l() { return focused; }

	/** Counts ticks for the cursor's blink, which is not drawn here. */
	public void func_146178_a() {}

	public void func_146192_a(int x, int y, int button)
	{
		focused = x >= field_146209_f && x < field_146209_f + width && y >= field_146210_g && y < field_146210_g + height;
	}

	public boolean func_146201_a(char c, int key)
	{
		if(!focused) return false;
		if(key == 14)
		{
			if(!text.isEmpty()) text = text.substring(0, text.length() - 1);
		}
		else if(c >= ' ' && c != 127 && c != 167)
		{
			if(text.length() < maxLength) text += c;
		}
		else return false;
		return true;
	}

	public void func_146194_f()
	{
		if(background)
		{
			GL11.glColor4f(0F, 0F, 0F, 1F);
			func_73729_b(field_146209_f - 1, field_146210_g - 1, 0, 0, width + 2, height + 2);
		}
		// Here the text is always inset by 4 and centred; the game does so only when the
		// background is drawn.
		font.func_78261_a(text, field_146209_f + 4, field_146210_g + (height - 8) / 2, 0xE0E0E0);
	}
}
