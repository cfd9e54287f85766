// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft
{
	private static Minecraft instance;
	private final MinecraftServer server;

	public final int field_71443_c, field_71440_d;
	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GameSettings field_71474_y = new GameSettings();
	public final EntityPlayer field_71439_g;
	public GuiScreen field_71462_r;

	public Minecraft(MinecraftServer server, EntityPlayer player, int width, int height)
	{
		this.server = server;
		field_71439_g = player;
		field_71443_c = width;
		field_71440_d = height;
		instance = this;
	}

	public static Minecraft func_71410_x() { return instance; }

	public boolean func_71356_B() { return server != null; }

	public MinecraftServer func_71401_C() { return server; }

	public void func_147108_a(GuiScreen screen)
	{
		if(field_71462_r != null) field_71462_r.func_146281_b();
		field_71462_r = screen;
		// This stub passes the raw display size, while the game passes the size scaled by the GUI
		// scale setting.
		if(screen != null) screen.func_146280_a(this, field_71443_c, field_71440_d);
	}
}
