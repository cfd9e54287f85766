/*
 * Runs the client screen for a calculator tile. Construction shares the tile's rules object and
 * starts a PanelListringRule. The screen passes drawing, ticks, clicks, keys and buttons to
 * whichever GuiPanel is held in panel, and PanelLoad swaps that panel. Opening sends bk01 = 4 with
 * the player's name to the server, stores the option field_74335_Z in BufferMemory.gui_scale, then
 * sets it to 1. Closing restores the option, lets the panel finish, and sends bk01 = 5 with rules
 * written to NBT.
 */
package com.selsaren.guicontainer;

import com.selsaren.api.network.NetWorkUtil;
import com.selsaren.api.util.Vector2;
import com.selsaren.calculator.CalculatorRules;
import com.selsaren.container.ENMContainer;
import com.selsaren.core.CoreMod;
import com.selsaren.guipanel.GuiPanel;
import com.selsaren.guipanel.PanelListringRule;
import com.selsaren.guipanel.PanelNewRule;
import com.selsaren.guiutil.ActionPerformed;
import com.selsaren.guiutil.ResourceLocationRegister;
import com.selsaren.network.NetWorkTileEntityNBT;
import com.selsaren.tileEntity.TileEntityCalculator;
import com.selsaren.util.BufferMemory;
import com.selsaren.util.NEI;
import com.selsaren.util.Tools;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Screen for a calculator tile. The active GuiPanel does the drawing and input handling. Rule
 * edits are held in rules and sent to the server only when the screen closes.
 */
public class GuiContainerCalculator extends GuiContainer
{
	public Vector2 mousepos = new Vector2(0,0);
	
	public CalculatorRules
	rules;
	
	public GuiPanel panel;
	
	int width_save,
	height_save;
	
	public TileEntityCalculator tileEntity;
	
	public GuiContainerCalculator(InventoryPlayer inventoryPlayer, TileEntityCalculator te) 
	{
		super(new ENMContainer());

		tileEntity = te;
		// rules holds the same object as te.rules, so panel edits change the tile's rules directly
		// before anything is sent.
		rules = te.rules;
		// The machine list is fetched only when the tile has none yet, using the tile's world and
		// coordinates.
		if(tileEntity.machines == null)
		{
			tileEntity.machines = NetWorkUtil.GetAllMachines(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e);
		}
		
		panel = new PanelListringRule();
		panel.init(this);
		
	}
	
	@Override
    public void func_73728_b(int x,int y,int x2, int c) 
	{
		super.func_73728_b(x, y, x2, c);
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX,int mouseY) 
	{

	    // The background is filled with one colour, texture_pixel255 tinted through setColorRGBA,
	    // and the panel then paints over it. Blend is switched off again at the end.
	    GL11.glEnable(GL11.GL_BLEND);
	    this.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
		setColorRGBA(32,32,32,255);
	    this.func_73729_b(0, 0, 0, 0, this.field_146294_l,this.field_146295_m);
	    
	    if(panel != null)
	    {
	    	panel.draw();
	    }

	    GL11.glDisable(GL11.GL_BLEND);
	}

	public void setColorRGBA(int red, int green, int blue, int alpha)
	{
		// 0.003921569 is about 1/255, so each channel from 0 to 255 maps onto 0 to 1. For example,
		// 128 gives about 0.502 and 255 gives 1.0.
		GL11.glColor4f(0.003921569F * red, 0.003921569F * green,0.003921569F * blue, 0.003921569F * alpha);
	}
	
	@Override
	public void func_73866_w_()
	{
		NEI.setInternalEnabled(false);
		
		NBTTagCompound data_nbt = new NBTTagCompound();
		data_nbt.func_74768_a("bk01", 4);
		data_nbt.func_74778_a("player", this.field_146297_k.field_71439_g.getDisplayName());
		
		CoreMod.network_TileEntityNBT.sendToServer(new NetWorkTileEntityNBT(this.tileEntity.field_145851_c,this.tileEntity.field_145848_d,tileEntity.field_145849_e,data_nbt));
		
		// The gui_scale_saved flag stops a second init from overwriting the stored value with the
		// 1 set below. func_146281_b puts the value back and clears the flag.
		if(!BufferMemory.gui_scale_saved)
		{
			BufferMemory.gui_scale = Minecraft.func_71410_x().field_71474_y.field_74335_Z;
			BufferMemory.gui_scale_saved = true;

			Minecraft.func_71410_x().field_71474_y.field_74335_Z = 1;

			
			Minecraft.func_71410_x().field_71474_y.func_74303_b();
			Minecraft.func_71410_x().field_71474_y.func_82879_c();
			
		    field_146294_l = Minecraft.func_71410_x().field_71443_c;
		    field_146295_m = Minecraft.func_71410_x().field_71440_d;
		}
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();

		// mousepos is refreshed each tick through Tools rather than taken from event coordinates.
		Tools.GetMouseLocalisationNoMC(mousepos);


		
		if(panel != null)
		{
			panel.update();
			// width_save and height_save start at 0, so the first tick with a panel always calls
			// screenResized. After that it fires only when either size field changes.
			if(width_save != field_146294_l || height_save != field_146295_m)
			{
				width_save = field_146294_l;
				height_save = field_146295_m;
				panel.screenResized(field_146294_l, field_146295_m);
			}
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Buttons reach the panel only if it implements ActionPerformed; other panels never see
		// them.
		if(panel != null && panel instanceof ActionPerformed )
		{
			((ActionPerformed) panel).actionPerformed(button);
		}
	}

	@Override
	protected void func_73864_a(int MCx, int MCy,int click)
	{
		if(panel != null)
		{
			// The panel sees the click before super handles it.
			panel.eventMouse(MCx,MCy,click);
		}

		super.func_73864_a(MCx,MCy,click);
	}
	
	
	@Override
	public void func_146281_b()
	{
		// The saved value is restored and the flag cleared so that the next opening saves the
		// option afresh.
		Minecraft.func_71410_x().field_71474_y.field_74335_Z=BufferMemory.gui_scale;
		BufferMemory.gui_scale_saved = false;

		Minecraft.func_71410_x().field_71474_y.func_74303_b();
		Minecraft.func_71410_x().field_71474_y.func_82879_c();
		
		NEI.setInternalEnabled(true);
		
		if(panel != null)
		{
			// The panel is closed before rules is serialized, so it can finish its
			// changes first.
			panel.panelClose();
		}
		
		// This message carries the whole rules set under data, so edits made in the screen reach
		// the server only here.
		NBTTagCompound data_nbt = new NBTTagCompound();
		data_nbt.func_74768_a("bk01", 5);
		
		NBTTagCompound calculator_nbt = new NBTTagCompound();
		rules.writeToNBT(calculator_nbt);
		
		data_nbt.func_74782_a("data", calculator_nbt);
		
		CoreMod.network_TileEntityNBT.sendToServer(new NetWorkTileEntityNBT(this.tileEntity.field_145851_c,this.tileEntity.field_145848_d,tileEntity.field_145849_e,data_nbt));
	}
	
	
	@Override
	protected void func_73869_a(char c,int cid)
	{
		if(panel != null)
			panel.eventKeyBoard(c,cid);
		
		// Only Esc reaches super, which would also close the screen on the inventory key E.
		if(cid == Keyboard.KEY_ESCAPE)
			super.func_73869_a(c, cid);
	}

	public void PanelLoad(int id)
	{
		// The tile's updateInventory runs before every panel switch, and the old panel is closed
		// before it is dropped.
		this.tileEntity.updateInventory();
		
		
		if(this.panel != null)
		{
			panel.panelClose();
			panel = null;
		}
		
		// Only ids 0 and 1 create a panel. Any other id leaves panel null, which every handler in
		// this class checks for.
		if(id == 0)
		{
			this.panel = new PanelListringRule();
			this.panel.init(this);
		}else if(id == 1)
		{
			this.panel = new PanelNewRule();
			panel.init(this);
		}
	}
}
