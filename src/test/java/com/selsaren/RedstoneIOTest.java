/*
 * Covers the redstone io. Sneak-use opens no screen, the mode button and name field change the
 * tile, and an NBT save and load keep mode, name and output. It also checks that NBT sent over the
 * mod channel reaches the server tile, and that an io in output mode powers the io beside it.
 */
package com.selsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selsaren.core.CoreMod;
import com.selsaren.network.NetWorkTileEntityNBT;
import com.selsaren.tileEntity.TileEntityRedstoneIO;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Test;

public class RedstoneIOTest extends HostTest
{
	@Test
	public void screenSetsModeAndNameOnTheTile() throws Exception
	{
		run("place redstoneio 0 64 0");
		assertTrue(run("use 0 64 0 sneak").startsWith("used: false"));
		assertNull(screen());

		// The mode click takes effect at once, while the typed name is kept only up to Lamp for
		// ever and is stored only when RETURN is pressed.
		run("use 0 64 0", "click 400 230", "click 400 252", "type Lamp for every room");
		TileEntityRedstoneIO te = tile(0, 64, 0);
		assertTrue(te.InOut);
		assertEquals("", te.Custom_Name);
		assertTrue(run("key RETURN").contains("[Lamp for ever, Output]"));
		assertEquals("Lamp for ever", te.Custom_Name);

		te.SetOutputSinal(9);
		NBTTagCompound nbt = new NBTTagCompound();
		te.func_145841_b(nbt);
		TileEntityRedstoneIO loaded = (TileEntityRedstoneIO)TileEntity.func_145827_c(nbt);
		assertTrue(loaded.InOut);
		assertEquals("Lamp for ever", loaded.Custom_Name);
		assertEquals(9, loaded.GetOutputSinal());
		// A change of output on the loaded copy is seen on te too.
		loaded.SetOutputSinal(3);
		assertEquals(3, te.GetOutputSinal());

		assertTrue(run("click 400 230").contains("Input]"));
		assertFalse(te.InOut);
	}

	@Test
	public void serverTileTakesTheNbtAClientSends() throws Exception
	{
		run("place redstoneio 0 64 0");
		NBTTagCompound nbt = new NBTTagCompound();
		// The io reads the keys customname, io and rsout; with no bk01 key, the handler passes
		// this NBT to the tile's own read.
		nbt.func_74778_a("customname", "Sent");
		nbt.func_74757_a("io", true);
		nbt.func_74768_a("rsout", 7);
		CoreMod.network_TileEntityNBT.sendToServer(new NetWorkTileEntityNBT(0, 64, 0, nbt));
		// The server tile is checked right after sendToServer returns and already holds the sent
		// values.
		TileEntityRedstoneIO te = tile(0, 64, 0);
		assertEquals("Sent", te.CustomName());
		assertTrue(te.CanUseOutput());
		assertEquals(7, te.GetOutputSinal());
	}

	@Test
	public void outputPowersTheInputBesideIt() throws Exception
	{
		run("place redstoneio 0 64 0", "place redstoneio 1 64 0");
		TileEntityRedstoneIO out = tile(0, 64, 0), in = tile(1, 64, 0);
		out.InOut = true;
		out.SetOutputSinal(9);
		run("tick");
		assertEquals(9, in.GetInputSinal());
		assertTrue(in.CanUseInput());
		// power shows the weak and strong power the block gives.
		assertTrue(run("power 0 64 0").startsWith("weak 9, strong 9"));

		// Switching to input drops the power at once, but the neighbour's reading changes only on
		// the next tick.
		out.InOut = false;
		assertTrue(run("power 0 64 0").startsWith("weak 0, strong 0"));
		run("tick");
		assertEquals(0, in.GetInputSinal());

		// A second world checks that the block's power comes from the tile in the world it is
		// given, here 4.
		World other = new World(saves.newFolder());
		Block block = Main.world.func_147439_a(0, 64, 0);
		other.func_147465_d(0, 70, 0, block, 0, 3);
		TileEntityRedstoneIO far = (TileEntityRedstoneIO)other.func_147438_o(0, 70, 0);
		far.InOut = true;
		far.SetOutputSinal(4);
		assertEquals(4, block.func_149709_b(other, 0, 70, 0, 0));
		assertEquals(4, block.func_149748_c(other, 0, 70, 0, 0));
	}
}
