/*
 * Lists the names of every public method, inherited ones included, on the given object's class;
 * overloaded names repeat.
 */
package com.selsaren.calculator;

import com.selsaren.api.network.MachineNetWork;

import java.lang.reflect.Method;

public class MachineFunc
{
	public static String[] getFunctionString(MachineNetWork m) 
	{
		Method[] mets=m.getClass().getMethods();

		String[] nm=new String[mets.length];
		
			int id=0;
		
			for(Method mt:mets)
			{
				nm[id]=mt.getName();
				id++;
			}
		
		return nm;
	}

}
