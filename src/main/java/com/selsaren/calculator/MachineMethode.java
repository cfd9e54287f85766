/*
 * Pairs a method name with a value type and lists the entries that apply to a given tile entity.
 */
package com.selsaren.calculator;

import com.selsaren.api.network.Machine_Counter;
import com.selsaren.api.network.Machine_FluidCounter;
import com.selsaren.api.network.Machine_FluidValve;
import com.selsaren.api.network.Machine_Redstone;
import com.selsaren.api.network.Machine_Switch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class MachineMethode
{ 
	 public Class type;
	 public String name;
	 
	 public MachineMethode(Class _type,String _name)
	 {
		 type=_type;
		 name=_name;
	 }
	 
	 public static List<MachineMethode> getList(TileEntity te)
	 {
		 List<MachineMethode> met=new ArrayList<MachineMethode>();
		 
		 // The checks run in order and stop at the first match, so a tile implementing several of
		 // these interfaces gets one entry; a tile matching none, or null, yields an empty list.
		 if(te instanceof Machine_Counter)
		 {
			 // Reset entries carry a null type, while the other entries carry boolean or int.
			 met.add(new MachineMethode(null,"Reset"));
		 }
		 else
		 if(te instanceof Machine_FluidCounter)
		 {
			 met.add(new MachineMethode(null,"Reset"));
		 }
		 else
		 if(te instanceof Machine_FluidValve)
		 {
			 met.add(new MachineMethode(boolean.class,"ValveOpenClose"));
		 }
		 else
		 if(te instanceof Machine_Redstone)
		 {
			 met.add(new MachineMethode(int.class,"SetOutputSinal"));
		 }
		 else
		 if(te instanceof Machine_Switch)
		 {
			 met.add(new MachineMethode(boolean.class,"SwitchONOFF"));
		 }
		 
		 return met;
	 }
}
