/*
 * A network machine that adds a single Reset call to MachineNetWork.
 */
package com.selsaren.api.network;

public interface Machine_Counter extends MachineNetWork
{
	public void Reset();
}
