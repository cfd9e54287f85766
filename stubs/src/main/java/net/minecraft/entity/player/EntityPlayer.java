// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	private final String name;

	public EntityPlayer(String name) { this.name = name; }

	public String getDisplayName() { return name; }

	/** The server opens the mod's container; when the player can use it, the client shows the mod's screen. */
	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
		Object container = handler.getServerGuiElement(id, this, world, x, y, z);
		if(container instanceof Container && ((Container)container).func_75145_c(this))
			Minecraft.func_71410_x().func_147108_a((GuiScreen)handler.getClientGuiElement(id, this, world, x, y, z));
	}
}
