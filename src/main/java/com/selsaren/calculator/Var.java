package com.selsaren.calculator;

import com.selsaren.api.network.MachineNetWork;
import com.selsaren.api.util.Vector3;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A rule's variable: the reading that method gives on the machine at pos.
 */
public class Var
{
	public String name;
	public Vector3 pos;
	public String method;
	/**
	 * Becomes true once a calculator tick finds the var's machine on its network.
	 */
	public boolean access=false;
	
	/**
	 * Keeps only the machine's position; a null tile entity leaves pos null.
	 */
	public Var(String _name,TileEntity te,String _method)
	{
		name=_name;
		method=_method;
		if(te!=null)pos=new Vector3(te.field_145851_c,te.field_145848_d,te.field_145849_e);
	}
	
	/**
	 * The readings a machine offers: the methods of its MachineNetWork interfaces that take
	 * nothing and give a number, a boolean or text, each once.
	 */
	public static List<String> getFunctionValidForThis(TileEntity te)
	{
		List<String> valid=new ArrayList<String>();
		// te must be a MachineNetWork, or the cast throws.
		for(String n:MachineFunc.getFunctionString((MachineNetWork)te))
			for(Class<?> i:te.getClass().getInterfaces())
				if(MachineNetWork.class.isAssignableFrom(i))
					for(Method m:i.getMethods())
					{
						Class<?> r=m.getReturnType();
						// Methods without parameters that return String or a primitive other than
						// void or char pass; a RedstoneIO gives 6.
						if(m.getName().equals(n)&&m.getParameterTypes().length==0&&(r==String.class||(r.isPrimitive()&&r!=void.class&&r!=char.class))&&!valid.contains(n))valid.add(n);
					}
		return valid;
	}
	
	/**
	 * The Lua line that gives the var its machine's current reading, e.g. a = 9 or n = "Lamp".
	 */
	public String getSNTX(World w)
	{
		try
		{
			// pos must be set, and the tile's class must have a public method with that name and
			// no arguments.
			TileEntity te=w.func_147438_o(pos.x, pos.y, pos.z);
			// getMethod finds public methods only, inherited ones included.
			Object value=te.getClass().getMethod(method).invoke(te);
			// Backslashes are escaped before quotes, else the backslash added before a quote would
			// be doubled.
			if(value instanceof String)value="\""+((String)value).replace("\\","\\\\").replace("\"","\\\"")+"\"";
			// Numbers and booleans print as Java writes them, e.g. a = 9 or b = true.
			return name+" = "+value;
		}
		catch(ReflectiveOperationException e)
		{
			// Reflection failures become unchecked and carry the var's name.
			throw new IllegalStateException("var "+name+": "+e,e);
		}
	}
}
