/*
 * Links this block to rule-driven Lua scripts that drive other machines on its network. In
 * func_145845_h, on a Config.time_machine_update timer, it refreshes the machines reachable
 * through NetWorkUtil and marks each enabled rule and its vars by whether their positions are
 * among them. On a separate Config.time_script_update timer, it runs every enabled, reachable rule
 * through runRule. Rules live in one compressed NBT file per block position in an ENM folder under
 * the world save: saveData writes it from func_145841_b, and readData reads it on the first timed
 * refresh and after onDataPacket.
 */
package com.selsaren.tileEntity;

import com.selsaren.api.network.MachineNetWork;
import com.selsaren.api.network.NetWorkUtil;
import com.selsaren.calculator.CalculatorRules;
import com.selsaren.calculator.MachineMethode;
import com.selsaren.calculator.Rule;
import com.selsaren.calculator.Var;
import com.selsaren.core.Config;
import com.selsaren.tileEntityutil.TEServerUpdate;
import com.selsaren.tileEntityutil.TileEntityENM;
import com.selsaren.util.Tools;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

public class TileEntityCalculator  extends TileEntityENM implements MachineNetWork,TEServerUpdate{
	public ForgeDirection inputdir;
	public String Custom_Name = "";
	public CalculatorRules rules = new CalculatorRules();
	public List<TileEntity> machines;
	/**
	 * Millisecond timestamps of the last refresh and script run; zero means not yet done, so the
	 * first call passes both interval checks at once.
	 */
	long time_machupdate = 0;
	long time_scriptrun = 0;
	@Override
	public void func_145845_h() {
		long currenttime = System.currentTimeMillis();
		if(currenttime - time_machupdate >= Config.time_machine_update)
		{
			// The first update reads the rules file, as the world is not yet set when the NBT is read.
			if(time_machupdate == 0) readData();
			time_machupdate = currenttime;
			machines = NetWorkUtil.GetAllMachines(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
			for(Rule r:rules.rule)
			{
				if(r != null && r.enable)
				{
					// Reset before searching so a receiver that left the network is dropped;
					// access becomes true only when some machine matches all of x, y and z.
					r.access = false;
					for(TileEntity te : machines)
					{
						if(te.field_145851_c == r.receiver.x && te.field_145848_d == r.receiver.y && te.field_145849_e == r.receiver.z)
						{
							r.access = true;
							break;
						}
					}
					if(r.access)
					{
						// Vars are rechecked only when the receiver is reachable, so vars of an
						// unreachable rule keep their old access value, which runRule never reads
						// for that rule.
						for(Var v : r.vars)
						{
							v.access = false;
							for(TileEntity te : machines)
							{
								if(te.field_145851_c == v.pos.x && te.field_145848_d == v.pos.y && te.field_145849_e == v.pos.z)
								{
									v.access = true;
									break;
								}
							}
						}
					}
				}
			}
		}
		if(currenttime - time_scriptrun >= Config.time_script_update)
		{
			time_scriptrun = currenttime;
			for(Rule r:rules.rule)
			{
				// Uses access from the latest refresh, which can be up to time_machine_update old.
				if(r != null && r.enable && r.access) runRule(r);
			}
		}
		super.func_145845_h();
	}
	/**
	 * Loads the lines of the rule's reachable vars and the rule's text as Lua, calls its
	 * call_function and hands the result to the receiver's method_name; an error leaves the
	 * receiver as it was and goes to crach_report.
	 */
	void runRule(Rule r) {
		try {
			String script = "";
			for(Var v : r.vars)
				if(v.access) script += v.getSNTX(field_145850_b) + "\n";
			// A fresh Globals for each run, so no Lua state carries over between runs or rules.
			Globals lua = JsePlatform.standardGlobals();
			lua.load(script + r.syntax, r.name).call();
			// If call_function names no function, calling the nil value raises a Lua error that
			// lands in the catch.
			LuaValue result = lua.get(r.call_function).call();
			TileEntity te = field_145850_b.func_147438_o(r.receiver.x, r.receiver.y, r.receiver.z);
			// Every listed method whose name equals method_name is invoked: with no argument when
			// its type is null, else with checkint for int or checkboolean for any other type,
			// each throwing if the Lua value does not fit.
			for(MachineMethode m : MachineMethode.getList(te))
			{
				if(!m.name.equals(r.method_name)) continue;
				if(m.type == null) te.getClass().getMethod(m.name).invoke(te);
				else te.getClass().getMethod(m.name, m.type).invoke(te, m.type == int.class ? result.checkint() : result.checkboolean());
			}
			r.crach_report = "";
		} catch (Exception e) {
			r.crach_report = e.toString();
		}
	}
	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74768_a("dir", Tools.ForgeDirectionToIntegerSide(inputdir));
		nbt.func_74778_a("customname", Custom_Name);
		// With force false, an empty rule list does not overwrite an existing file.
		saveData(false);
	}
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		// Missing keys keep the current values.
		if(nbt.func_74764_b("dir")) inputdir = Tools.IntegerSideToForgeDirection(nbt.func_74762_e("dir"));
		if(nbt.func_74764_b("customname")) Custom_Name = nbt.func_74779_i("customname");
	}
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
        // Reloads rules from the file, which only resolves where a save directory exists.
        readData();
    }
	@Override
	public void updateInventory() {

	}
	@Override
	public TileEntity entity() {
		return this;
	}
	@Override
	public String CustomName() {
		return this.Custom_Name;
	}

	@Override
	public String name() {
		return "Calculator";
	}
	
	
	/**
	 * The directory comes from the server's world save, or on a single-player client from the
	 * integrated server; otherwise dir stays empty and nothing is written. A block at 10, 64, -3
	 * uses the file "CalculatorX10Y64Z-3".
	 */
	public void saveData(boolean force){
		String dir = "";
        if(Tools.isServer())
        {
        	 dir = MinecraftServer.func_71276_C().func_130014_f_().func_72860_G().func_75765_b() + "/ENM/";
        }
        if(Tools.isClient() && Minecraft.func_71410_x().func_71356_B())
        	dir = Minecraft.func_71410_x().func_71401_C().func_130014_f_().func_72860_G().func_75765_b() + "/ENM/";
        if(!new File(dir).exists() && dir != "")
        {
        	new File(dir).mkdirs();
        }
        if(dir != "" && rules != null && (rules.rule.size() > 0 || force))
        {
            NBTTagCompound nbt_data = new NBTTagCompound();
            rules.writeToNBT(nbt_data);
        	try {
				CompressedStreamTools.func_74795_b(nbt_data, new File(dir + "CalculatorX" + field_145851_c + "Y" + field_145848_d + "Z" + field_145849_e));
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Same directory lookup as saveData; when no file exists, rules stay unchanged.
	 */
	public void readData(){
		String dir = "";
        if(Tools.isServer())
        {
        	 dir = MinecraftServer.func_71276_C().func_130014_f_().func_72860_G().func_75765_b() + "/ENM/";
        }
        if(Tools.isClient() && Minecraft.func_71410_x().func_71356_B())
        	dir = Minecraft.func_71410_x().func_71401_C().func_130014_f_().func_72860_G().func_75765_b() + "/ENM/";
        if(new File(dir + "CalculatorX" + field_145851_c + "Y" + field_145848_d + "Z" + field_145849_e).exists())
        {
        	try {
        		NBTTagCompound nbt_data = CompressedStreamTools.func_74797_a((new File(dir + "CalculatorX" + field_145851_c + "Y" + field_145848_d + "Z" + field_145849_e)));
        		rules.readFromNBT(nbt_data,field_145850_b);
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
	}
}
