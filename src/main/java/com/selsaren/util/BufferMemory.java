package com.selsaren.util;

/**
 * Values kept while a screen is open: the player's gui scale and whether it is saved.
 */
public class BufferMemory
{
	public static int integer_001;
	public static boolean bool_001=false;
}
