/*
 * Starting the mod must register both blocks under their names, with display names, icons and the
 * NBT channel, and using each block must open its own screen.
 */
package com.selsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selsaren.core.CoreMod;
import com.selsaren.guicontainer.GuiContainerCalculator;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.block.Block;

import org.junit.Test;

public class CoreModTest extends HostTest
{
	@Test
	public void hostLoadsBothBlocksAndTheirScreensOpen() throws Exception
	{
		Block io = GameRegistry.blocks.get("BlockRedstoneIO"), calculator = GameRegistry.blocks.get("BlockCalculator");
		assertEquals("Redstone IO", LanguageRegistry.names.get(io));
		assertEquals("Calculator", LanguageRegistry.names.get(calculator));
		assertEquals("networksmanager:redstoneIO", io.func_149691_a(0, 0).func_94215_i());
		assertEquals("networksmanager:calculationunit", calculator.func_149691_a(4, 0).func_94215_i());
		assertEquals("network_TileEntityNBT", CoreMod.network_TileEntityNBT.name);

		// A new io opens its screen in Input mode.
		assertTrue(run("place redstoneio 0 64 0", "use 0 64 0").endsWith("screen: GuiContainerRedstoneIO [Input]\n"));
		run("close", "place calculator 2 64 0 90", "use 2 64 0", "tick");
		assertTrue(screen() instanceof GuiContainerCalculator);
	}
}
