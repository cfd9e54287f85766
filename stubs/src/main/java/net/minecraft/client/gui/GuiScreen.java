// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	protected FontRenderer field_146289_q;

	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {}

	public void func_73876_c() {}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for(GuiButton b : field_146292_n) b.func_146112_a(field_146297_k, mouseX, mouseY);
	}

	protected void func_73864_a(int x, int y, int button)
	{
		if(button == 0) for(GuiButton b : new ArrayList<GuiButton>(field_146292_n)) if(b.func_146116_c(field_146297_k, x, y)) func_146284_a(b);
	}

	/**
	 * Esc does nothing here; the game's screen closes on Esc (key 1).
	 */
	protected void func_73869_a(char c, int key) {}

	protected void func_146284_a(GuiButton button) {}

	public void func_146281_b() {}

	/** The host's input: the game hands each LWJGL mouse press and key to the two methods above. */
	public void handleMouse(int x, int y, int button) { func_73864_a(x, y, button); }

	public void handleKey(char c, int key) { func_73869_a(c, key); }
}
