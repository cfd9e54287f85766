/*
 * A network machine with one extra call, ValveOpenClose, taking a boolean.
 */
package com.selsaren.api.network;

public interface Machine_FluidValve extends MachineNetWork
{
	public void ValveOpenClose(boolean open);
}
