package com.selsaren.util;

import cpw.mods.fml.common.Loader;

public class NEI
{
	/**
	 * Hides or shows NotEnoughItems over the screens when that mod is loaded, else does nothing.
	 */
	public static void setInternalEnabled(boolean enabled)
	{
		// Checked first, so the NEI class is looked up only when that mod is loaded.
		if(!Loader.isModLoaded("NotEnoughItems"))return;
		try
		{
			Class.forName("codechicken.nei.NEIClientConfig").getMethod("setInternalEnabled",boolean.class).invoke(null,enabled);
		}
		catch(ReflectiveOperationException e)
		{
			// A failed call is only printed, never thrown.
			e.printStackTrace();
		}
	}
}
