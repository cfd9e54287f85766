package com.selsaren.util;

/**
 * Values kept while a screen is open: the player's gui scale and whether it is saved.
 */
public class BufferMemory
{
	public static int gui_scale;
	/**
	 * Static, so every screen shares one value.
	 */
	public static boolean gui_scale_saved=false;
}
