package com.selsaren.guiutil;

import net.minecraft.client.gui.GuiButton;

/**
 * A panel that takes its screen's button events.
 */
public interface ActionPerformed
{
	public void actionPerformed(GuiButton button);
}
