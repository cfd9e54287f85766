package com.selsaren.guipanel;

import net.minecraft.client.gui.inventory.GuiContainer;

/**
 * A part of a screen that draws itself and takes the screen's input.
 */
public interface GuiPanel
{
	public void init(GuiContainer gui);
	
	public void draw();
	
	public void eventMouse(int x,int y,int click);
	
	/**
	 * c is the typed character and cid its key code.
	 */
	public void eventKeyBoard(char c,int cid);
	
	public void screenResized(int width,int height);
	
	public void update();
	
	public void panelClose();
}
