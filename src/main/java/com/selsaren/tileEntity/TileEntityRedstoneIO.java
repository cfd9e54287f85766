/*
 * Either drives a redstone signal or reads the one reaching its position, chosen by InOut. In
 * func_145845_h, output mode lets rsout update the world at this position, while input mode stores
 * the value from func_94577_B in rsin. The Machine_Redstone methods expose both to other machines,
 * and CanUseOutput and CanUseInput are true in exactly one mode each.
 */
package com.selsaren.tileEntity;

import com.selsaren.api.network.Machine_Redstone;
import com.selsaren.core.CoreMod;
import com.selsaren.network.NetWorkTileEntityNBT;
import com.selsaren.tileEntityutil.RedstoneOutput;
import com.selsaren.tileEntityutil.TEServerUpdate;
import com.selsaren.tileEntityutil.TileEntityENM;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRedstoneIO extends TileEntityENM implements Machine_Redstone,TEServerUpdate{
	public String Custom_Name = "";
	public RedstoneOutput rsout = new RedstoneOutput();
	/**
	 * True selects output, false input; saved under "io".
	 */
	public boolean InOut = false;
	/**
	 * Only refreshed in input mode, so it keeps its last value after switching to output.
	 */
	public int rsin = 0;
	@Override
	public void func_145845_h() {
		if(InOut)
			rsout.updateEntity(func_145831_w(), field_145851_c, field_145848_d, field_145849_e);
		else
			rsin = field_145850_b.func_94577_B(field_145851_c, field_145848_d, field_145849_e);
	}
	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74778_a("customname", Custom_Name);
		nbt.func_74757_a("io", InOut);
		nbt.func_74768_a("rsout", rsout.GetRedstoneSinal());
	}
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		if(nbt.func_74764_b("customname")) Custom_Name = nbt.func_74779_i("customname");
		if(nbt.func_74764_b("io")) InOut = nbt.func_74767_n("io");
		if(nbt.func_74764_b("rsout")) rsout.SetRedstoneSinal(nbt.func_74762_e("rsout"));
	}
	@Override
	public void updateInventory() {
		// Serializes the whole block state and sends it to the server together with the position
		// so the matching block can be found.
		NBTTagCompound nbt = new NBTTagCompound();
		func_145841_b(nbt);
		CoreMod.network_TileEntityNBT.sendToServer(new NetWorkTileEntityNBT(field_145851_c,field_145848_d,field_145849_e,nbt));
	}
	@Override
	public TileEntity entity() {
		return this;
	}
	@Override
	public String CustomName() {
		return this.Custom_Name;
	}

	@Override
	public String name() {
		return "Redstone IO";
	}
	@Override
	public void SetOutputSinal(int sinal) {
		// Only a changed signal is stored and sent, so repeating the same value causes no network
		// traffic.
		if(sinal != rsout.GetRedstoneSinal())
		{
			rsout.SetRedstoneSinal(sinal);
			this.updateInventory();
		}
	}
	@Override
	public int GetOutputSinal() {
		return rsout.GetRedstoneSinal();
	}
	@Override
	public int GetInputSinal() {
		return rsin;
	}
	@Override
	public boolean CanUseOutput() {
		return this.InOut;
	}
	@Override
	public boolean CanUseInput() {
		return !InOut;
	}
}
