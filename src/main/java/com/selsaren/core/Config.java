package com.selsaren.core;

/**
 * Static and mutable; tests set 0 to act every tick or Long.MAX_VALUE to never run rules.
 */
public class Config
{
	/** Milliseconds between two network scans of a calculator. */
	public static long time_machine_update=1000;
	
	/** Milliseconds between two runs of a calculator's rules. */
	public static long time_script_update=500;
}
