/*
 * A network machine with one extra call, SwitchONOFF, taking a boolean.
 */
package com.selsaren.api.network;

public interface Machine_Switch extends MachineNetWork
{
	public void SwitchONOFF(boolean on);
}
