/*
 * Each test starts CoreMod in an empty temporary save folder. Both update intervals are set to 0,
 * so every tick scans the network and runs the rules. run passes action strings to Main.run and
 * returns their joined output, while tile and screen read the world and the open screen. makeRule
 * relies on that screen being the open calculator.
 */
package com.selsaren;

import com.selsaren.calculator.Var;
import com.selsaren.core.Config;
import com.selsaren.core.CoreMod;
import com.selsaren.guicontainer.GuiContainerCalculator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.tileentity.TileEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the host stand-in with CoreMod in a new save folder; player actions go through its launcher. */
public abstract class HostTest
{
	@Rule
	public TemporaryFolder saves = new TemporaryFolder();

	@Before
	public void startHost() throws Exception
	{
		Main.start(CoreMod.class.getName(), saves.getRoot());
		// Config's fields are static and outlive a test, so they are reset before each one; a test
		// that needs other values sets them afterwards.
		Config.time_machine_update = 0;
		Config.time_script_update = 0;
	}

	protected static String run(String... actions) throws Exception
	{
		String out = "";
		for(String a : actions) out += Main.run(a) + "\n";
		return out;
	}

	@SuppressWarnings("unchecked")
	protected static <T extends TileEntity> T tile(int x, int y, int z) { return (T)Main.world.func_147438_o(x, y, z); }

	protected static GuiScreen screen() { return Minecraft.func_71410_x().field_71462_r; }

	/** A rule made in the open calculator screen: name, receiver card, method, function, one var or none, and its script. */
	protected static void makeRule(String name, int receiverCard, String function, String var, int varCard, String reading, String script) throws Exception
	{
		run("click 300 200 1", "click 310 205", "type " + name, "click 450 270", "tick", "click 50 " + (20 + 50 * receiverCard),
			"click 450 270", "click 450 270", "click 700 20", "type " + function, "click 450 270");
		if(var != null)
		{
			run("click 700 100 1", "click 710 105", "click 50 " + (20 + 50 * varCard), "mouse 440 250");
			// The var's card index picks the machine from the screen tile's machines list.
			TileEntity machine = ((GuiContainerCalculator)screen()).tileEntity.machines.get(varCard);
			// Each wheel step moves one reading down the list, so the reading's index in
			// getFunctionValidForThis gives the step count; a reading not offered gives -1 and no
			// steps.
			for(int n = Var.getFunctionValidForThis(machine).indexOf(reading); n > 0; n--) run("wheel -1", "tick");
			run("click 300 150", "type " + var, "click 560 320");
		}
		run("click 100 300", "type " + script, "click 780 460");
	}
}
