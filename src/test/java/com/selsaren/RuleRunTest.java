/*
 * Follows rules from end to end. Rules made in the screen are written to a file named after the
 * calculator's position. They come back after an NBT load and after a reload, and once deleted
 * they stay gone. A rule reads its vars, calls its Lua function and sets its receiver. A broken
 * script leaves a crash report and the last output, and a disabled rule does not run.
 */
package com.selsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selsaren.api.util.Vector3;
import com.selsaren.calculator.Rule;
import com.selsaren.calculator.Var;
import com.selsaren.tileEntity.TileEntityCalculator;
import com.selsaren.tileEntity.TileEntityRedstoneIO;

import java.io.File;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

public class RuleRunTest extends HostTest
{
	@Test
	public void rulesLastThroughTheScreenTheFileAndAReload() throws Exception
	{
		run("place calculator 0 64 0", "place redstoneio 1 64 0", "place redstoneio 2 64 0", "use 0 64 0", "tick");
		// Card 0 is the io at 1 and card 1 the io at 2: rule one sends to 1 and reads 2, and rule
		// two sends to 2 with no var.
		makeRule("one", 0, "f", "a", 1, "GetOutputSinal", "function f() return a end");
		makeRule("two", 1, "g", null, 0, null, "function g() return 1 end");
		run("close");
		// The file name joins the calculator's coordinates, X0Y64Z0 for 0 64 0.
		assertTrue(new File(saves.getRoot(), "world/ENM/CalculatorX0Y64Z0").exists());
		NBTTagCompound nbt = new NBTTagCompound();
		tile(0, 64, 0).func_145841_b(nbt);
		TileEntityCalculator loaded = (TileEntityCalculator)TileEntity.func_145827_c(nbt);
		// The tile loaded from NBT holds both rules once it has a world and has updated once.
		loaded.func_145834_a(Main.world);
		loaded.func_145845_h();
		assertEquals(2, loaded.rules.rule.size());

		run("reload");
		List<Rule> rules = ((TileEntityCalculator)tile(0, 64, 0)).rules.rule;
		assertEquals(2, rules.size());
		Rule one = rules.get(0), two = rules.get(1);
		assertEquals("one", one.name);
		assertEquals("[1,64,0]", one.receiver.GetOutPutConsole());
		assertEquals("f", one.call_function);
		assertEquals("function f() return a end\n", one.syntax);
		assertEquals("a", one.vars.get(0).name);
		assertEquals("[2,64,0]", one.vars.get(0).pos.GetOutPutConsole());
		assertEquals("GetOutputSinal", one.vars.get(0).method);
		assertEquals("two", two.name);
		assertEquals("[2,64,0]", two.receiver.GetOutPutConsole());
		assertTrue(two.vars.isEmpty());
		// The list text shows each rule's name, enable flag and receiver.
		assertTrue(run("use 0 64 0", "tick").contains("Name: one, IsEnable: true, Receiver: [1,64,0], Name: two,"));

		// After both rules are deleted and the screen is closed, a reload finds none.
		run("click 100 20 1", "click 110 65", "click 380 270", "click 100 20 1", "click 110 65", "click 380 270", "close", "reload");
		assertTrue(((TileEntityCalculator)tile(0, 64, 0)).rules.rule.isEmpty());
	}

	@Test
	public void ruleDoublesAReadingIntoItsReceiverAndReportsErrors() throws Exception
	{
		// The calculator at 2 touches the ios at 1 and 3; the io at 0 powers the one at 1.
		run("place redstoneio 0 64 0", "place redstoneio 1 64 0", "place calculator 2 64 0", "place redstoneio 3 64 0");
		TileEntityRedstoneIO a = tile(0, 64, 0), c = tile(3, 64, 0);
		a.InOut = true;
		a.SetOutputSinal(6);
		c.InOut = true;
		Rule r = new Rule(new Vector3(3, 64, 0), "SetOutputSinal", "double", true);
		r.call_function = "f";
		r.syntax = "function f() return a * 2 end\n";
		r.vars.add(new Var("a", tile(1, 64, 0), "GetInputSinal"));
		TileEntityCalculator calculator = tile(2, 64, 0);
		calculator.rules.rule.add(r);
		// The io at 0 outputs 6, so a reads 6 at the io at 1, f returns 12 and the io at 3 gives
		// weak and strong 12; a clean run leaves the report empty.
		assertTrue(run("tick", "power 3 64 0").contains("weak 12, strong 12"));
		assertEquals("", r.crach_report);

		// A syntax error, a call to an undefined function and a boolean result each leave a report
		// and keep the last output, 12.
		String[][] broken = {{"f", "function f( return 1 end"}, {"g", "function f() return 1 end"}, {"f", "function f() return true end"}};
		for(String[] b : broken)
		{
			r.call_function = b[0];
			r.syntax = b[1];
			run("tick");
			assertFalse(b[1], r.crach_report.isEmpty());
			assertEquals(12, c.GetOutputSinal());
		}
		String shown = run("use 2 64 0", "tick");
		r = calculator.rules.rule.get(0);
		// The screen marks a rule that has a report with /!\.
		assertTrue(shown.contains("/!\\"));

		// A good run clears the mark and sets 5; once the rule is off, its new script is not run
		// and the output stays 5.
		r.syntax = "function f() return 5 end";
		assertFalse(run("tick").contains("/!\\"));
		assertEquals(5, c.GetOutputSinal());
		r.enable = false;
		r.syntax = "function f() return 7 end";
		run("tick");
		assertEquals(5, c.GetOutputSinal());
	}
}
