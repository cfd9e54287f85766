/*
 * Holds one calculator rule: the receiver position, the method to call, the variables it reads,
 * and its name and enable flag.
 */
package com.selsaren.calculator;

import com.selsaren.api.util.Vector3;

import java.util.ArrayList;
import java.util.List;

public class Rule
{
	public Vector3 receiver;
	
	public String name;
	public boolean enable;
	
	/**
	 * call_function, syntax and method_name start empty; access and crach_report are not saved by
	 * CalculatorRules.
	 */
	public String call_function="";
	public List<Var> vars;

    public String syntax="";
    
    public String method_name="";
    
    public boolean access=false;
    
    public String crach_report="";
    
	public Rule(Vector3 _receiver,String _method_name,String _name,boolean _enable)
	{
		vars=new ArrayList<Var>();
		
		receiver=_receiver;
		name=_name;
		enable=_enable;
		method_name=_method_name;
	}
	
	public String GetName()
	{
		return name;
	}

	public void SetName(String n)
	{
		name=n;
	}
	
	public boolean IsEnable()
	{
		return enable;
	}

	public void SetEnable(boolean e)
	{
		enable=e;
	}
}
