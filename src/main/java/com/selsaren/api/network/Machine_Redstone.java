/*
 * A network machine whose output signal can be set and read, with its input signal and two flags.
 */
package com.selsaren.api.network;

public interface Machine_Redstone extends MachineNetWork
{
	public void SetOutputSinal(int sinal);
	
	public int GetOutputSinal();
	
	public int GetInputSinal();
	
	public boolean CanUseOutput();
	
	public boolean CanUseInput();
}
