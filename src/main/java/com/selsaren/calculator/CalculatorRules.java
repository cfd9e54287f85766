/*
 * Holds a calculator's rule list and saves it to and loads it from NBT. writeToNBT stores each
 * non-null rule as rule_0, rule_1 and so on, with its variables nested under vars as var_N_name,
 * var_N_met and var_N_pos; readFromNBT clears the list and reads those keys in order until one is
 * missing.
 */
package com.selsaren.calculator;

import com.selsaren.api.util.Vector3;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class CalculatorRules
{
	public List<Rule> rule=new ArrayList<Rule>();
	
	 public void writeToNBT(NBTTagCompound nbt)
	 {
		 int id=0;
		 	
		 int id_r=0;
		 
		 for(Rule r:rule)
		 {
			 if(r!=null)
			 {
				NBTTagCompound tag_rule=new NBTTagCompound();
				
				    r.receiver.SaveToNBT(tag_rule,"receiver");
				    tag_rule.func_74778_a("name",r.name);
				    tag_rule.func_74757_a("enable",r.enable);
		            tag_rule.func_74778_a("callfunc",r.call_function);
				    tag_rule.func_74778_a("syntax", r.syntax);
					tag_rule.func_74778_a("method_name", r.method_name);
				
				    NBTTagCompound vars=new NBTTagCompound();
				    // Variable numbering restarts per rule because each rule has its own vars
				    // compound.
				    id=0;
				    
				    
				    
				    for(Var v:r.vars)
				    {
				    	if(v!=null)
				    	{
				    		vars.func_74778_a("var_"+id+"_name",v.name);
				    		vars.func_74778_a("var_"+id+"_met",v.method);
				    		
				    		v.pos.SaveToNBT(vars, "var_"+id+"_pos");
				    		
				    		id++;
				    	}
				    }
				    
				tag_rule.func_74782_a("vars", vars);
				
				 // id_r counts only written rules, so nulls leave no gap: A, null, B is saved as
				 // rule_0 and rule_1, which matters because the reader stops at the first missing
				 // index.
				 nbt.func_74782_a("rule_"+id_r,tag_rule);
				 
				 id_r++;
			 }
		 }
	 }
	 
	 public void readFromNBT(NBTTagCompound nbt,World w)
	 {
		rule.clear();
		 
		for(int id=0;nbt.func_74764_b("rule_"+id);id++)
		{
			NBTTagCompound tag_rule=nbt.func_74775_l("rule_"+id);
		
			 Vector3 pos=new Vector3();
			 pos.ReadFromNBT(tag_rule,"receiver");
		
	     // access and crach_report are not stored, so loaded rules keep the defaults from Rule.
	     Rule r=new Rule(pos,tag_rule.func_74779_i("method_name"),tag_rule.func_74779_i("name"),tag_rule.func_74767_n("enable"));
	             r.call_function=tag_rule.func_74779_i("callfunc");
	             r.syntax=tag_rule.func_74779_i("syntax");
	             r.vars=new ArrayList<Var>();
	             NBTTagCompound tag_vars=tag_rule.func_74775_l("vars");
	            
	            for(int var_id=0;tag_vars.func_74764_b("var_"+var_id+"_name");var_id++)
		        {
	            	Vector3 var_pos=new Vector3();
	            	var_pos.ReadFromNBT(tag_vars, "var_"+var_id+"_pos");
	            	
	            	// Only the position is kept for a variable; the tile entity is fetched from w
	            	// at load time, so w must not be null.
	            	r.vars.add(new Var(tag_vars.func_74779_i("var_"+var_id+"_name"),w.func_147438_o(var_pos.x, var_pos.y, var_pos.z),tag_vars.func_74779_i("var_"+var_id+"_met")));
		        }
		
	      rule.add(r);
		}
	 }
}
