/*
 * Drives the calculator through player actions and direct tile access. It covers the facing stored
 * at placement and its NBT round trip, and the network scan that decides which rules and vars have
 * access. It also covers the rule list screen's scrolling, delete, toggle and report, and the
 * wizard that builds a rule with a var and then edits it. Rules are often put into the tile
 * directly, and a tick makes the calculator act on them.
 */
package com.selsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selsaren.api.network.NetWorkUtil;
import com.selsaren.api.util.Vector3;
import com.selsaren.calculator.Rule;
import com.selsaren.calculator.Var;
import com.selsaren.core.Config;
import com.selsaren.guicontainer.GuiContainerCalculator;
import com.selsaren.tileEntity.TileEntityCalculator;
import com.selsaren.tileEntity.TileEntityRedstoneIO;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.Test;

public class CalculatorTest extends HostTest
{
	@Test
	public void placementStoresTheFacingOfThePlacer() throws Exception
	{
		// Sides are ForgeDirection ordinals: 5 is EAST, the stored input side with the
		// calculationunit icon, 4 is WEST behind it, and 1 is UP.
		run("place calculator 2 64 0 90");
		TileEntityCalculator te = tile(2, 64, 0);
		assertEquals(ForgeDirection.EAST, te.inputdir);
		Block block = Main.world.func_147439_a(2, 64, 0);
		assertEquals("networksmanager:calculationunit", block.func_149673_e(Main.world, 2, 64, 0, 5).func_94215_i());
		assertEquals("networksmanager:machineBack", block.func_149673_e(Main.world, 2, 64, 0, 4).func_94215_i());
		assertEquals("networksmanager:machine", block.func_149673_e(Main.world, 2, 64, 0, 1).func_94215_i());

		// An NBT save and load must keep both the direction and the custom name.
		te.Custom_Name = "Main";
		NBTTagCompound nbt = new NBTTagCompound();
		te.func_145841_b(nbt);
		TileEntityCalculator loaded = (TileEntityCalculator)TileEntity.func_145827_c(nbt);
		assertEquals(ForgeDirection.EAST, loaded.inputdir);
		assertEquals("Main", loaded.Custom_Name);

		// With no input direction, saving still works and the EAST face falls back to the plain
		// machine icon.
		te.inputdir = null;
		te.func_145841_b(new NBTTagCompound());
		assertEquals("networksmanager:machine", block.func_149673_e(Main.world, 2, 64, 0, 5).func_94215_i());
	}

	@Test
	public void scanFindsConnectedMachinesAndMarksAccess() throws Exception
	{
		// The calculator at x 0 touches the io at 1, which touches the one at 2; the io at 5 is
		// cut off by the empty blocks at 3 and 4.
		run("place calculator 0 64 0", "place redstoneio 1 64 0", "place redstoneio 2 64 0", "place redstoneio 5 64 0");
		// The list comes in the order the search reaches the machines and leaves out the
		// calculator it starts from.
		assertEquals(Arrays.asList(tile(1, 64, 0), tile(2, 64, 0)), NetWorkUtil.GetAllMachines(Main.world, 0, 64, 0));

		// After one tick, a rule or var that points at a connected machine gets access, and one
		// that points at the io at 5 does not.
		Rule near = new Rule(new Vector3(2, 64, 0), "SetOutputSinal", "near", true);
		near.vars.add(new Var("a", tile(1, 64, 0), "GetInputSinal"));
		near.vars.add(new Var("b", tile(5, 64, 0), "GetInputSinal"));
		Rule apart = new Rule(new Vector3(5, 64, 0), "SetOutputSinal", "apart", true);
		apart.call_function = "f";
		apart.syntax = "function f() return 3 end";
		apart.vars.add(new Var("c", tile(1, 64, 0), "GetInputSinal"));
		TileEntityCalculator calculator = tile(0, 64, 0);
		calculator.rules.rule.addAll(Arrays.asList(near, apart));
		run("tick");
		assertTrue(near.access);
		assertTrue(near.vars.get(0).access);
		assertFalse(near.vars.get(1).access);
		// apart's script would return 3, yet its receiver stays at 0, so a rule without access is
		// not run.
		assertFalse(apart.access);
		assertFalse(apart.vars.get(0).access);
		assertEquals(0, ((TileEntityRedstoneIO)tile(5, 64, 0)).GetOutputSinal());
	}

	@Test
	public void ruleListPagesDeletesTogglesAndShowsReports() throws Exception
	{
		// Keeps the rules from running, so only the screen changes them.
		Config.time_script_update = Long.MAX_VALUE;
		run("place calculator 0 64 0", "place redstoneio 1 64 0");
		TileEntityCalculator calculator = tile(0, 64, 0);
		// Eleven rules make the list scroll: r0 is in the first text, and one wheel step brings r9
		// into view.
		for(int i = 0; i < 11; i++) calculator.rules.rule.add(new Rule(new Vector3(1, 64, 0), "SetOutputSinal", "r" + i, true));
		assertTrue(run("use 0 64 0", "tick").contains("[Name: r0,"));
		assertTrue(run("mouse 300 200", "wheel -1", "tick").contains("[Name: r9,"));

		List<Rule> rules = calculator.rules.rule;
		// The same two clicks, ended by the one at 450 270, leave all eleven rules; ended by the
		// one at 380 270, they remove one, and r10 then sits at index 9.
		run("click 100 20 1", "click 110 65", "click 450 270");
		assertEquals(11, rules.size());
		run("click 100 20 1", "click 110 65", "click 380 270");
		assertEquals(10, rules.size());
		assertEquals("r10", rules.get(9).name);

		// Another menu entry turns off the rule at index 9.
		run("click 100 20 1", "click 110 85");
		assertFalse(rules.get(9).enable);
		// The report's lines are shown after OK, joined by commas, and the click at 420 370 closes
		// that view.
		rules.get(9).crach_report = "bad line\nat 3";
		assertTrue(run("click 100 20 1", "click 110 105").contains("OK, bad line, at 3"));
		assertFalse(run("click 420 370").contains("OK"));
		// The first menu entry leads to a prompt for the rule's name.
		run("click 100 20 1", "click 110 25");
		assertTrue(run("tick").contains("enter the name of rule"));
	}

	@Test
	public void wizardMakesARuleWithAVarAndEditsIt() throws Exception
	{
		// The wizard is opened and left once, and the plain calculator screen is shown again.
		run("place calculator 0 64 0", "place redstoneio 1 64 0", "place redstoneio 2 64 0", "use 0 64 0", "tick");
		run("click 300 200 1", "click 310 205", "click 450 270", "click 380 270");
		assertTrue(run("tick").contains("screen: GuiContainerCalculator []"));

		// Card 1 is the io at 2 64 0, which becomes the receiver, and card 0 is the io at 1 64 0,
		// which the var reads, as the asserts below confirm.
		makeRule("speed", 1, "f", "a", 0, "GetInputSinal", "function f() return a * 2 end");
		GuiContainerCalculator gui = (GuiContainerCalculator)screen();
		TileEntityCalculator calculator = tile(0, 64, 0);
		// The screen's rules equal the tile's, so edits made in the screen are the ones the tile
		// holds.
		assertEquals(calculator.rules, gui.rules);
		List<Rule> rules = calculator.rules.rule;
		assertEquals(1, rules.size());
		Rule r = rules.get(0);
		assertEquals("speed", r.name);
		assertEquals("[2,64,0]", r.receiver.GetOutPutConsole());
		assertEquals("SetOutputSinal", r.method_name);
		assertEquals("f", r.call_function);
		// The saved script ends with a newline added after the typed text.
		assertEquals("function f() return a * 2 end\n", r.syntax);
		assertTrue(r.enable);
		Var v = r.vars.get(0);
		assertEquals("a", v.name);
		assertEquals("[1,64,0]", v.pos.GetOutPutConsole());
		assertEquals("GetInputSinal", v.method);
		// getFunctionValidForThis keeps only no-argument methods returning a String or a non-char
		// primitive, so SetOutputSinal (it takes an argument) and entity (it returns a TileEntity)
		// are not among the six.
		List<String> readings = Var.getFunctionValidForThis(tile(1, 64, 0));
		assertEquals(6, readings.size());
		assertTrue(readings.containsAll(Arrays.asList("name", "CustomName", "GetOutputSinal", "GetInputSinal", "CanUseOutput", "CanUseInput")));

		// Editing appends er to the name, giving speeder.
		run("click 100 20 1", "click 110 45", "click 400 230", "type er", "click 450 270", "click 380 270");
		assertTrue(run("tick").contains("speeder"));
		run("click 450 270", "tick", "click 450 270", "click 450 270", "click 700 100 1", "click 710 125", "type b", "click 560 320");
		// Seven more vars fill the list until a wheel step is needed to show v6.
		for(int i = 0; i < 7; i++) run("click 700 100 1", "click 710 105", "click 50 70", "click 300 150", "type v" + i, "click 560 320");
		assertTrue(run("mouse 700 200", "wheel -1", "tick").contains("name: v6"));
		// After the save there is still one rule, with the new name, the same script and vars, and
		// the first var renamed from a to ab.
		run("click 780 460");
		assertEquals(1, rules.size());
		assertEquals("speeder", rules.get(0).name);
		assertEquals("function f() return a * 2 end", rules.get(0).syntax.trim());
		assertEquals(r.vars, rules.get(0).vars);
		assertEquals("ab", v.name);
		assertEquals("GetInputSinal", v.method);
	}
}
