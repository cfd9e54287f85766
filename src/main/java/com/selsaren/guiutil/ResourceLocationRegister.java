package com.selsaren.guiutil;

import net.minecraft.util.ResourceLocation;

public class ResourceLocationRegister
{
	/** One white texture that the screens tint with the current colour. */
	public static final ResourceLocation texture_pixel255=new ResourceLocation("networksmanager","textures/gui/pixel255.png");
	
	/**
	 * The domain must match CoreMod.MODID; the path is under assets/networksmanager.
	 */
	public static final ResourceLocation texture_fluxmetter_gui=new ResourceLocation("networksmanager","textures/gui/fluxmetter_gui.png");
}
