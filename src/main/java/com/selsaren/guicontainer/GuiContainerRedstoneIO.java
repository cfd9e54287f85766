/*
 * Client screen for a redstone IO tile, with one text field for its custom name and one button
 * that flips its InOut flag between Input and Output. Each change is copied into the tile's fields
 * and followed by updateInventory. The background draw positions both controls relative to a
 * centred area and rebuilds the button list each frame, so setmod is the only button.
 */
package com.selsaren.guicontainer;

import com.selsaren.container.ENMContainer;
import com.selsaren.guiutil.ResourceLocationRegister;
import com.selsaren.tileEntity.TileEntityRedstoneIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiContainerRedstoneIO extends GuiContainer {
    GuiTextField customName;
    TileEntityRedstoneIO te_rsio;
    GuiButton setmod;
    
    public GuiContainerRedstoneIO(InventoryPlayer pl, TileEntityRedstoneIO te)
    {
        super(new ENMContainer());
        field_146289_q = Minecraft.func_71410_x().field_71466_p;

        te_rsio = te;
        customName = new GuiTextField(field_146289_q, 6, 83, 69, 12);
        customName.func_146203_f(13);
        customName.func_146180_a(te_rsio.Custom_Name);
        customName.func_146185_a(false);
        
        setmod = new GuiButton(0,0,0,68, 20, te_rsio.InOut ? "Output" : "Input");
    }

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1, 1, 1, 10.0f);
		field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_fluxmetter_gui);
		// x and y centre an 88 by 104 area and then add offsets. With a 320 by 240 screen, x = 160
		// - 44 + 4 = 120 and y = 120 - 52 + 26 = 94.
		int x = field_146294_l / 2 - (88 / 2) + 4;
    	int y = field_146295_m / 2 - (104 / 2) + 26;

		this.func_73729_b(x,y, 0, 119, 80, 52);

    	customName.field_146209_f = x + 8;
    	customName.field_146210_g = y + 34;

    	customName.func_146194_f();
    	
    	setmod.field_146128_h = x + 6;
    	setmod.field_146129_i = y + 8;
    	field_146292_n.clear();
    	field_146292_n.add(setmod);
	}

	@Override
    protected void func_73864_a(int x,int y, int click)
    {
		customName.func_146192_a(x,y,click);
		
		 // The field's text is copied to the tile and sent on every click, whether or not the
		 // click landed on the field.
		 this.te_rsio.Custom_Name = customName.func_146179_b();
		 this.te_rsio.updateInventory();
		super.func_73864_a(x, y,click);
    }

    @Override
    protected void func_73869_a(char c, int id)
    {
        customName.func_146201_a(c,id);
        
        // Pressing Enter while the field has focus drops the focus and commits the name, the same
        // way a click does.
        if(id == Keyboard.KEY_RETURN && customName.func_146206_l())
        {
        	customName.func_146195_b(false);

            te_rsio.Custom_Name = customName.func_146179_b();
            te_rsio.updateInventory();
        }
        
        // While the field has focus, typed keys go only to the field. Escape
        // still reaches super.
        if( (id == Keyboard.KEY_ESCAPE) || !customName.func_146206_l())
        	super.func_73869_a(c, id);

    }

    @Override
    public void func_73876_c() 
    {
    	customName.func_146178_a();
        super.func_73876_c();
    }
    
    @Override
	protected void func_146284_a(GuiButton button)
    {
        if(button.field_146127_k == 0)
        {
        	// Button id 0 is setmod. Its label is refreshed after the flip so that it shows the
        	// new mode.
        	te_rsio.InOut = !te_rsio.InOut;
        	te_rsio.updateInventory();

			setmod.field_146126_j = te_rsio.InOut ? "Output" : "Input";
        }
    }
}
