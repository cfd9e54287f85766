/*
 * Runs a four-step wizard inside GuiContainerCalculator that creates or edits a Rule. Step 0 takes
 * the rule name, step 1 picks a receiver from gui.tileEntity.machines, step 2 picks one of
 * MachineMethode.getList(receiver), and step 3 edits the rule's call function, its vars and its
 * syntax text. The host GUI has to call init before draw, update, eventMouse, eventKeyBoard or
 * screenResized, which all share the step counter and the fields below. Finish in step 3 writes
 * the Rule into gui.rules.rule and calls gui.PanelLoad(0).
 */
package com.selsaren.guipanel;

import com.selsaren.api.network.MachineNetWork;
import com.selsaren.api.util.Vector2;
import com.selsaren.api.util.Vector3;
import com.selsaren.calculator.MachineMethode;
import com.selsaren.calculator.Rule;
import com.selsaren.calculator.Syntax;
import com.selsaren.calculator.Var;
import com.selsaren.guicontainer.GuiContainerCalculator;
import com.selsaren.guiutil.ResourceLocationRegister;
import com.selsaren.util.Tools;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * All wizard state lives in package-private fields that persist across steps. Stepping back keeps
 * the receiver, the method index and the Rule built so far, so going forward again reuses them.
 */
public class PanelNewRule implements GuiPanel
{
	//global var
	GuiContainerCalculator gui;
	FontRenderer fontRendererObj;
	/**
	 * Three text fields share key input: TextField_Name (step 0) gets every key,
	 * TextField_FuncName only while special_menu is 1, and TextField_NameVar only while it is 2
	 * and never a space.
	 */
	GuiTextField TextField_Name;
	GuiTextField TextField_FuncName;
	GuiTextField TextField_NameVar;
	/**
	 * Wizard stage from 0 to 3: rule name, receiver, receiver method, rule editor. Only the shared
	 * Next button raises it; Back in the dialog box and Back in the step-3 bottom bar lower it.
	 */
	int step = 0;
	/**
	 * Marks that update() has done the first step-1 page count. Only update() sets it and nothing
	 * here clears it, so later recounts come from screenResized.
	 */
	boolean update=false;
	/**
	 * Refreshed on every update() by Tools.GetMouseLocalisationNoMC; step 3 uses it to send wheel
	 * input to the text area, the var table or the var dialog.
	 */
	Vector2 mouse_pos = new Vector2();
	
	// var for page
	int page = 0;
	/**
	 * Page count for the machine list, the ceiling of machines.size()/itemperpage: 7 machines at 3
	 * per page give 3. The wheel lets page go from 0 up to this value.
	 */
	int maxpage = 0;
	/**
	 * Machine cards per column, field_146295_m/50 from getVinPartSize. It is set only in step 1,
	 * and the step-3 var dialog reuses the last value.
	 */
	int itemperpage = 0;
	
	// var for complete panel
	List<MachineMethode> methods_usable = new ArrayList<MachineMethode>();
	/**
	 * Index into methods_usable shown in step 2. The wheel keeps it between 0 and size-1, and Next
	 * reads it only after checking that it is in range.
	 */
	int methods_id = 0;
	String name = "";
	/**
	 * Machine chosen in step 1. It must be a MachineNetWork, because drawMachineVin casts it, and
	 * Next from step 1 requires it to be set.
	 */
	TileEntity receiver;
	/**
	 * Name of the chosen receiver method, taken at step 2 Next and written into the Rule only by
	 * Finish.
	 */
	String method_name;
	
	// var for syntax
	List<Syntax> syntax_draw = new ArrayList<Syntax>();
	/**
	 * Editor cursor: y is the index of the line in syntax_draw and x the character index in that
	 * line; x equal to the line length means the end of the line.
	 */
	Vector2 syntax_cursor_pos = new Vector2(4,0);
	/**
	 * Index of the first syntax line drawn; wheel scrolling keeps it between 0 and
	 * syntax_draw.size()-syntax_lnonwindow.
	 */
	int  syntax_decal = 0;
	/**
	 * Lines that fit the text area, (field_146295_m-10)/10: a height of 250 gives 24.
	 */
	int syntax_lnonwindow = 0;
	/**
	 * Cursor visibility, flipped between 0 and 1 by update() once more than 400 ms have passed
	 * since the last flip while the editor is selected; clock_blink holds the time in ms of that
	 * last flip.
	 */
	byte cursor_blink = 0;
	/**
	 * Set by a click in the text area and cleared by a click that hits neither the text area nor
	 * the shared Back/Next box. Key presses edit syntax_draw only while it is true and no dialog
	 * is open.
	 */
	boolean syntax_selected = false;
	long clock_blink = 0;
	
	//var for tableau
	Rule rule;
	/**
	 * Var table paging: varstab_maxperpage cards fit on a page, and varstab_maxpage is the index
	 * of the last page (ceiling of vars/maxperpage, minus 1), which is -1 with no vars.
	 */
	int varstab_page=0;
	int varstab_maxpage=0;
	int varstab_maxperpage=0;
	
	//var for var machine
	TileEntity var_machine;
	/**
	 * Method names offered for var_machine, from Var.getFunctionValidForThis; var_methods_id
	 * indexes this list.
	 */
	List<String> var_methods_usable = new ArrayList<String>();
	int var_methods_id=0;
	
	//var for menu
	boolean menudep=false;
	/**
	 * Top-left of the context menu, clamped in eventMouse so that its 100x60 box stays inside the
	 * screen; menudep says whether the menu is shown.
	 */
	Vector2 menu_mouse_pos = new Vector2();
	/**
	 * Absolute index in rule.vars of the right-clicked var card, or -1 when the click fell between
	 * cards or past the last var; it decides whether Edit and Delet appear.
	 */
	int menu_selectvar=-1;
	
	//special cas menu
	/*
	 *  -1 = none
	 *  0  = are you sure? on delete var select
	 *  1  = enter the name of function call
	 *  2  = new or edit
	 */
	byte special_menu = -1;
	/**
	 * For special_menu 0 it is the index of the var waiting for delete confirmation; for 2 it is
	 * -1 for a new var, or the index of the var being edited.
	 */
	int special_menu_data = -1;
	
	// version for edit
	int id_rule=-1;
	
	/**
	 * Creates a blank wizard; id_rule -1 makes Finish append the Rule instead of replacing one.
	 */
	public PanelNewRule()
	{
		this.id_rule=-1;
	}
	
	/**
	 * Edit mode keeps r itself, not a copy, so var adds, edits and deletes change the caller's
	 * Rule at once; name, method and receiver are written back only by Finish. id is the slot that
	 * Finish replaces in gui.rules.rule.
	 */
	public PanelNewRule(Rule r,TileEntity te,int id)
	{
		this.id_rule=id;
		if(r!=null)
		{
			this.rule=r;
			this.method_name=r.method_name;
			this.name=r.name;
			// te is used only to resolve the stored receiver coordinates into a TileEntity through
			// func_145831_w and func_147438_o.
			if(r.receiver!=null)this.receiver=te.func_145831_w().func_147438_o(r.receiver.x, r.receiver.y, r.receiver.z);
			this.syntax_draw.clear();
			// The saved text is split into white editable lines (access 1) only when it contains a
			// newline. Finish ends every line with '\n', so any non-empty text it saved contains
			// one.
			if(r.syntax!=null&&r.syntax!=""&&r.syntax.contains("\n"))
			{
				for(String s :r.syntax.split("\n"))this.syntax_draw.add(new Syntax(s,0xffffff,(byte)1));
			}
		}
	}

	/**
	 * Must run before any other call, because it stores gui, which every other method reads.
	 * varstab_maxperpage is (field_146295_m-120)/50, so a height of 320 gives 4 var cards.
	 */
	@Override
	public void init(GuiContainer _gui) 
	{
		this.gui=(GuiContainerCalculator) _gui;
		this.fontRendererObj=Minecraft.func_71410_x().field_71466_p;
		this.varstab_maxperpage=(this.gui.field_146295_m-120)/50;
		this.TextField_Name = new GuiTextField(fontRendererObj, gui.field_146294_l/2-90,gui.field_146295_m/2-15, 180, 20);
		this.TextField_Name.func_146195_b(true);
		this.TextField_FuncName = new GuiTextField(fontRendererObj, gui.field_146294_l/2-90,gui.field_146295_m/2-15, 180, 20);
		this.TextField_FuncName.func_146195_b(true);
		this.TextField_NameVar = new GuiTextField(fontRendererObj, gui.field_146294_l/2-150,gui.field_146295_m/2-95, 180, 20);
		this.TextField_NameVar.func_146195_b(true);
		this.syntax_lnonwindow=(this.gui.field_146295_m-10)/10;
		// At this point only the loaded editable lines are present, so the var lines are placed in
		// front of them; one empty editable line is then added at the end, which gives a new rule
		// one line to type in.
		this.updateSyntaxParameter();
		this.syntax_draw.add(new Syntax("",0xffffff,(byte)1));
		
		// In edit mode the fields start with the stored name and call function; rule must then be
		// non-null.
		if(this.id_rule!=-1)
		{
			this.TextField_Name.func_146180_a(name);
			this.TextField_FuncName.func_146180_a(this.rule.call_function);
		}
	}

	/**
	 * Draws only the current step. In step 0 and in every drawwindowmessage box, Back sits at
	 * field_146294_l/2-80 and Next at field_146294_l/2+10, each 70x20 from field_146295_m/2+20,
	 * which is exactly the shared Back/Next hit test at the end of eventMouse.
	 */
	@Override
	public void draw()
	{
		if(step==0)
		{
			gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
			gui.setColorRGBA(0,74,128,255);
			// Each box is drawn twice: first a darker copy 2 pixels down and right, then the
			// lighter one on top, giving a shadow.
			gui.func_73729_b(gui.field_146294_l/2-98,gui.field_146295_m/2-48, 0, 0, 200, 100);
			gui.setColorRGBA(0,148,255,255);
			gui.func_73729_b(gui.field_146294_l/2-100,gui.field_146295_m/2-50, 0, 0, 200, 100);
			
			gui.setColorRGBA(64,0,0,255);
			gui.func_73729_b(gui.field_146294_l/2-78,gui.field_146295_m/2+22,0,0,70,20);
			gui.setColorRGBA(128,0,0,255);
			gui.func_73729_b(gui.field_146294_l/2-80,gui.field_146295_m/2+20,0,0,70,20);
			gui.setColorRGBA(64,0,64,255);
			gui.func_73729_b(gui.field_146294_l/2+12,gui.field_146295_m/2+22,0,0,70,20);
			gui.setColorRGBA(128,0,128,255);
			gui.func_73729_b(gui.field_146294_l/2+10,gui.field_146295_m/2+20,0,0,70,20);
			
			gui.setColorRGBA(0,148,255,255);
			gui.func_73729_b(gui.field_146294_l/2-75,gui.field_146295_m/2-210, 0, 0, 150, 150);
			gui.func_73731_b(fontRendererObj, "enter the name of rule", gui.field_146294_l/2-60,gui.field_146295_m/2-40, 0xffffff);
			gui.func_73731_b(fontRendererObj, "Next", gui.field_146294_l/2+35,gui.field_146295_m/2+27, 0xffffff);
			gui.func_73731_b(fontRendererObj, "Back", gui.field_146294_l/2-55,gui.field_146295_m/2+27, 0xffffff);
			gui.setColorRGBA(255,255,255,0xff);
			gui.func_73729_b(gui.field_146294_l/2-64,gui.field_146295_m/2-200, 0, 0, 128, 128);
			
			this.TextField_Name.func_146194_f();
		}
		else if(step==1)
		{
			// iid counts slots, not drawn cards, so each card keeps its row (y = 10 + slot*50) and
			// slots past the end of machines stay empty. Page 1 at 3 per page draws machines 3 to
			// 5.
			int iid=0;
			for(int id=this.page*itemperpage;id<(this.page+1)*itemperpage;id++)
			{
				if(gui.tileEntity.machines.size()>id)this.drawMachineVin(10, 10+(iid*50),gui.tileEntity.machines.get(id));
				iid++;
			}
			
			drawscrollbar(170,0,gui.field_146295_m,page,this.maxpage);
			this.drawwindowmessage(gui.field_146294_l/2-100, gui.field_146295_m/2-50, "select the receiver:");
			if(receiver!=null)this.drawMachineVin(gui.field_146294_l/2-75, gui.field_146295_m/2-30, receiver);
		}
		else if(step==2)
		{
			String m1 = "";
			String m2 = "";
			String m3 = "";
			// With no methods, or with methods_id past the end of the list, the three lines are
			// drawn empty instead of throwing.
			if(this.methods_usable.size()>0 && this.methods_usable.size() > methods_id)
			{
				m1=this.methods_usable.get(methods_id).name;
				m2=this.methods_usable.get(methods_id).type.getName();
				// m3 shows a call signature of the form name(Type arg0), built from the type's
				// simple name.
				m3=this.methods_usable.get(methods_id).name+"("+this.methods_usable.get(methods_id).type.getSimpleName()+" arg0)";
			}
			
			this.drawwindowmessage(gui.field_146294_l/2-100, gui.field_146295_m/2-50, "choose the function called:","method: "+m1,"parameter type: "+m2,m3);
			// max is size-1, so the scrollbar labels show the selected index against the last
			// index.
			drawscrollbar(gui.field_146294_l/2-133,gui.field_146295_m/2-50,100,this.methods_id,this.methods_usable.size()-1);
		}
		else if(step==3)
		{
			this.gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
			//rendre le panel des function
			this.gui.setColorRGBA(0,148,255,0xff);
			this.gui.func_73729_b(gui.field_146294_l-200, 0, 0, 0, 200, gui.field_146295_m-60);
			this.gui.setColorRGBA(255,148,0,0xff);
			this.gui.func_73729_b(gui.field_146294_l-200, 0, 0, 0, 200, 40);
			this.gui.func_73732_a(fontRendererObj, "function called:", gui.field_146294_l-100, 4, 0xffffff);
			this.gui.func_73732_a(fontRendererObj, "vars register:", gui.field_146294_l-100, 44, 0xffffff);
			// The text scrollbar's max is the number of lines that do not fit; when all lines fit
			// it is 0 or less and only the track is drawn.
			drawscrollbar(gui.field_146294_l-233,0,gui.field_146295_m,syntax_decal,syntax_draw.size()-syntax_lnonwindow);
			drawscrollbar(gui.field_146294_l-33,40,gui.field_146295_m-100,varstab_page,varstab_maxpage);
			int l=0;
			boolean comment=false;
			// Draws at most syntax_lnonwindow lines starting at syntax_decal; l is the screen row,
			// so with no null lines, line syntax_decal+2 is drawn at y 30.
			for(int s_id=syntax_decal;s_id<syntax_decal+syntax_lnonwindow&&s_id<syntax_draw.size();s_id++)
			{
				String s=this.syntax_draw.get(s_id).GetText();
				if(s!=null)
				{
					int color = this.syntax_draw.get(s_id).GetColor();
					// Lines starting with -- are drawn in green, whatever their stored colour.
					if(s.startsWith("--")&&s.length()>1)
						color=0x267300;
					this.gui.func_73731_b(fontRendererObj, s, 10, 10+l*10, color);
					// The cursor is drawn only on its own line, at the pixel width of the text
					// before it; a cursor x past the line length draws nothing.
					if(syntax_cursor_pos.y==s_id && syntax_cursor_pos.x<=s.length())
					{
						int len=fontRendererObj.func_78256_a(s.substring(0, syntax_cursor_pos.x));
						if(cursor_blink>0)
						{
							this.gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
							this.gui.setColorRGBA(255,255,255,255);
							this.gui.func_73729_b(10+len, 10+(s_id-syntax_decal)*10, 0, 0, 1, 10);
						}
					}
					l++;
				}
			}
			if(this.rule!=null)
			{
				this.gui.func_73732_a(fontRendererObj, this.rule.call_function+"()", gui.field_146294_l-100, 20,0xffff00);
				int id=0;
				int pos_id = 0;
				for(Var v : this.rule.vars)
				{
					// Only vars whose index falls on varstab_page are drawn, in card slots at
					// 65+pos_id*50; with 4 per page, page 1 shows vars 4 to 7 in slots 0 to 3.
					if(id>= this.varstab_page*this.varstab_maxperpage&&id < (this.varstab_page+1)*this.varstab_maxperpage)
					{
						gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
						gui.setColorRGBA(64,100,128,0xff);
						gui.func_73729_b(gui.field_146294_l-193,67+pos_id*50,0,0,158,40);
						
						gui.setColorRGBA(128,200,255,0xff);
						gui.func_73729_b(gui.field_146294_l-195,65+pos_id*50,0,0,158,40);
						gui.func_73731_b(fontRendererObj,"name: "+v.name,gui.field_146294_l-193,65+pos_id*50,0xffffff);
						gui.func_73731_b(fontRendererObj,"method: "+v.method,gui.field_146294_l-193,75+pos_id*50,0xffffff);
						gui.func_73731_b(fontRendererObj,"tileEntity pos: "+v.pos.GetOutPutConsole(),gui.field_146294_l-193,85+pos_id*50,0xffffff);
						pos_id++;
					}
					id++;
				}
			}
			
			//account barre
			gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
			gui.setColorRGBA(182,255,0,0xff);
			gui.func_73729_b(gui.field_146294_l-200, gui.field_146295_m-60, 0, 0, 200, 60);
			
			gui.setColorRGBA(64,0,0,255);
			gui.func_73729_b(gui.field_146294_l-178,gui.field_146295_m-28,0,0,70,20);
			gui.setColorRGBA(128,0,0,255);
			gui.func_73729_b(gui.field_146294_l-180,gui.field_146295_m-30,0,0,70,20);
			gui.setColorRGBA(64,0,64,255);
			gui.func_73729_b(gui.field_146294_l-88,gui.field_146295_m-28,0,0,70,20);
			gui.setColorRGBA(128,0,128,255);
			gui.func_73729_b(gui.field_146294_l-90,gui.field_146295_m-30,0,0,70,20);
			
			gui.func_73731_b(fontRendererObj, "Finish", gui.field_146294_l-68,gui.field_146295_m-24,0xffffff);
			gui.func_73731_b(fontRendererObj, "Back", gui.field_146294_l-155,gui.field_146295_m-24,0xffffff);
			gui.func_73731_b(fontRendererObj, "complete and save:", gui.field_146294_l-150,gui.field_146295_m-54,0xf0f0f0);
			
			//effect affichage
			if(this.menudep)
			{
				gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
				gui.setColorRGBA(0,64,64,255);
				// The menu is 20 high with only New, or 60 high with Edit at +20 and Delet at +40
				// when a var was right-clicked; eventMouse picks the button by (y-top)/20.
				gui.func_73729_b(this.menu_mouse_pos.x+2, this.menu_mouse_pos.y+2, 0, 0, 100, (this.menu_selectvar>-1 )? 60:20);
				gui.setColorRGBA(0,128,128,255);
				gui.func_73729_b(this.menu_mouse_pos.x, this.menu_mouse_pos.y, 0, 0, 100, 20);
				gui.func_73731_b(fontRendererObj, "New",this.menu_mouse_pos.x+40, this.menu_mouse_pos.y+8,0xffffff);
				
				if(this.menu_selectvar > -1 )
				{
					gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
					gui.setColorRGBA(0,128,128,255);
					gui.func_73729_b(this.menu_mouse_pos.x, this.menu_mouse_pos.y+40, 0, 0, 100, 20);
					gui.setColorRGBA(0,140,140,255);
					gui.func_73729_b(this.menu_mouse_pos.x, this.menu_mouse_pos.y+20, 0, 0, 100, 20);
					
					gui.func_73731_b(fontRendererObj, "Edit",this.menu_mouse_pos.x+40, this.menu_mouse_pos.y+28,0xffffff);
					gui.func_73731_b(fontRendererObj, "Delet",this.menu_mouse_pos.x+40, this.menu_mouse_pos.y+48,0xffffff);
				}

			}
			
			//special type menu
			if(this.special_menu==0 && this.special_menu_data!=-1  )
			{
				this.drawwindowmessage(gui.field_146294_l/2-100, gui.field_146295_m/2-50, "you are sure you want to","delete this var?");
			}
			else if(this.special_menu==1)
			{
				this.drawwindowmessage(gui.field_146294_l/2-100, gui.field_146295_m/2-50, "enter the name of function called");
				this.TextField_FuncName.func_146194_f();
			}
			if(this.special_menu==2)
			{
				this.gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
				gui.setColorRGBA(64,64,64,128);
				// A half-transparent grey layer covers the screen before the var dialog; a
				// 174-wide strip on the left then gets the dialog colour as the ground for the
				// machine cards drawn last.
				this.gui.func_73729_b(0, 0, 0, 0, this.gui.field_146294_l, this.gui.field_146295_m);
				
				this.gui.setColorRGBA(0,64,64,0xff);
				this.gui.func_73729_b(this.gui.field_146294_l/2-198, this.gui.field_146295_m/2-98, 0, 0, 400, 200);
				this.gui.setColorRGBA(0,140,140,0xff);
				this.gui.func_73729_b(this.gui.field_146294_l/2-200, this.gui.field_146295_m/2-100, 0, 0, 400, 200);
				
				gui.func_73729_b(0, 0, 0, 0, 174, gui.field_146295_m);
				
				// Back at field_146294_l/2+38 and Save at +118, each 70x20 from
				// field_146295_m/2+70, match the boxes tested in eventMouse.
				this.gui.setColorRGBA(64,0,0,255);
				this.gui.func_73729_b(this.gui.field_146294_l/2+40,this.gui.field_146295_m/2+72,0,0,70,20);
				this.gui.setColorRGBA(128,0,0,255);
				this.gui.func_73729_b(this.gui.field_146294_l/2+38,this.gui.field_146295_m/2+70,0,0,70,20);
				this.gui.setColorRGBA(64,0,64,255);
				this.gui.func_73729_b(this.gui.field_146294_l/2+120,this.gui.field_146295_m/2+72,0,0,70,20);
				this.gui.setColorRGBA(128,0,128,255);
				this.gui.func_73729_b(this.gui.field_146294_l/2+118,this.gui.field_146295_m/2+70,0,0,70,20);
				
				TextField_NameVar.func_146194_f();
				gui.func_73731_b(this.fontRendererObj, "Name:", this.gui.field_146294_l/2-190,this.gui.field_146295_m/2-90,0xffffff);
				
				this.gui.func_73731_b(fontRendererObj, "Back", this.gui.field_146294_l/2+63,this.gui.field_146295_m/2+76,0xffffff);
				this.gui.func_73731_b(fontRendererObj, "Save", this.gui.field_146294_l/2+142,this.gui.field_146295_m/2+76,0xffffff);
				
				this.gui.func_73731_b(fontRendererObj, "Machine:", this.gui.field_146294_l/2+100,this.gui.field_146295_m/2-50,0xffffff);
				this.gui.func_73731_b(fontRendererObj, "Function called:", this.gui.field_146294_l/2-190,this.gui.field_146295_m/2-50,0xffffff);
				if(this.var_methods_id>=0 && this.var_methods_id <this.var_methods_usable.size())
				{
					this.gui.func_73731_b(fontRendererObj, "Name: "+this.var_methods_usable.get(this.var_methods_id)+"()", this.gui.field_146294_l/2-190,this.gui.field_146295_m/2-35,0xffffff);
				}
				// The machine list here reuses page, maxpage and itemperpage from step 1.
				drawscrollbar(174,0,gui.field_146295_m,page,this.maxpage);
				drawscrollbar(this.gui.field_146294_l/2,this.gui.field_146295_m/2-50,140,this.var_methods_id,var_methods_usable.size()-1);
				if(this.var_machine!=null)this.drawMachineVin(this.gui.field_146294_l/2+37,this.gui.field_146295_m/2, this.var_machine);
				int iid=0;
				for(int id=this.page*itemperpage;id<(this.page+1)*itemperpage;id++)
				{
					if(gui.tileEntity.machines.size()>id)this.drawMachineVin(10, 10+(iid*50),gui.tileEntity.machines.get(id));
					iid++;
				}
			}
		}
	}
	
	//method for when window are draw
	private void drawwindowmessage(int x,int y,String... msg)
	{
		// Draws a 200x100 box at x, y with Back at x+20 and Next at x+110 (70x20, from y+70). Each
		// message string is centred on x+100, one every 10 pixels starting at y+10.
		gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
		gui.setColorRGBA(0,74,128,255);
		gui.func_73729_b(x+2,y+2, 0, 0, 200, 100);
		gui.setColorRGBA(0,148,255,255);
		gui.func_73729_b(x,y, 0, 0, 200, 100);
		
		gui.setColorRGBA(64,0,0,255);
		gui.func_73729_b(x+22,y+72,0,0,70,20);
		gui.setColorRGBA(128,0,0,255);
		gui.func_73729_b(x+20,y+70,0,0,70,20);
		gui.setColorRGBA(64,0,64,255);
		gui.func_73729_b(x+112,y+72,0,0,70,20);
		gui.setColorRGBA(128,0,128,255);
		gui.func_73729_b(x+110,y+70,0,0,70,20);

		// message lines
		int i= 0;
		for(String m : msg)
		{
			gui.func_73732_a(fontRendererObj,m, x+100, y+10+i*10, 0xffffff);
			i++;
		}

		gui.func_73731_b(fontRendererObj, "Next", x+135, y+77, 0xffffff);
		gui.func_73731_b(fontRendererObj, "Back", x+45, y+77, 0xffffff);
	}
	
	//for scroll bar
	private void drawscrollbar(int x,int y,int h,int val,int max)
	{
		// The 33-wide track is always drawn; the 40-high thumb, labelled val, - and max, is drawn
		// only when max > 0, which also keeps the division defined. Its offset is (h-44)*val/max:
		// h 100, val 2, max 4 gives 28, so the thumb starts at y+30, and at val = max it ends 2
		// pixels above the track bottom.
		this.gui.setColorRGBA(64,64,64,255);
		this.gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
		this.gui.func_73729_b(x, y, 0, 0, 33, h);
		this.gui.setColorRGBA(128,128,128,255);
		if(max>0)
		{
			int i = (int)((h-44)*((float)val/max));
			this.gui.func_73729_b(x, y+2+i, 0, 0, 33, 40);
			this.gui.func_73732_a(fontRendererObj,""+val , x+17, y+8+i, 0xffffff);
			this.gui.func_73732_a(fontRendererObj,"-" , x+17, y+18+i, 0xffffff);
			this.gui.func_73732_a(fontRendererObj,""+max , x+17, y+28+i, 0xffffff);
		}
	}
	
		
	//draw a machine card (type, custom name, position)
	private void drawMachineVin(int x,int y,TileEntity tem)
	{
		// Draws a 150x40 card with type, custom name and position; tem must implement
		// MachineNetWork or the casts throw ClassCastException.
		this.gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
		this.gui.setColorRGBA(64,64,0,255);
		this.gui.func_73729_b(x+2, y+2, 0, 0, 150, 40);
		this.gui.setColorRGBA(128,128,0,255);
		this.gui.func_73729_b(x,y, 0, 0, 150, 40);
		this.gui.func_73731_b(this.fontRendererObj, "Type: "+((MachineNetWork)tem).name(), x+1, y+1, 0xffffff);
		this.gui.func_73731_b(this.fontRendererObj, "CustomName: "+((MachineNetWork)tem).CustomName(), x+1, y+11, 0xffffff);
		this.gui.func_73731_b(this.fontRendererObj, "Pos: ["+tem.field_145851_c+","+tem.field_145848_d+","+tem.field_145849_e+"]", x+1, y+21, 0xffffff);
	}

	/**
	 * Handles one click. Order matters: the var name field gets the click first, then the step
	 * branch, then the shared Back/Next box, and last the text-area click, which runs only when
	 * the click is not on Back or Next. click 1 opens the step-3 context menu; the bottom bar, the
	 * context menu and the var dialog's buttons and machine list need click 0, while the other
	 * zones accept any button.
	 */
	@Override
	public void eventMouse(int x,int y,int click) 
	{
		//special for var menu
		if(this.special_menu==2)
		{
			this.TextField_NameVar.func_146192_a(x, y, click);
		}
		if(step==1)
		{
			// A card hit needs (y-10)%50 in 0..39 and x in 10..160, and Java's negative remainder
			// rejects y < 10. y/50 then equals the row: y 75 gives row 1, machine
			// 1+page*itemperpage, while y 55 falls in the gap.
			if((y-10)%50 < 40 && (y-10)%50 > -1 && x >= 10 && x <= 160 )
			{
				int id = y/50+(this.page*this.itemperpage);
				if(id<this.gui.tileEntity.machines.size())
				{
					this.receiver=this.gui.tileEntity.machines.get(id);
				}
			}
		}
		else if(this.step==3)
		{
			//for when exist menu
			// special menu == diffrent gestion of mouse
			if( this.special_menu==0  && this.special_menu_data!=-1   )
			{
				if(x>= this.gui.field_146294_l/2-80 && y >= this.gui.field_146295_m/2+20  && x <= this.gui.field_146294_l/2-10 && y <= this.gui.field_146295_m/2+40  )
				{
					this.special_menu=-1;
					this.special_menu_data=-1;
				}
				else if(x>= this.gui.field_146294_l/2+10 && y >= this.gui.field_146295_m/2+20 && x <= this.gui.field_146294_l/2+80 && y <= this.gui.field_146295_m/2+40 )
				{
					// delete var
					this.special_menu=-1;
					// remove takes the int index stored in special_menu_data; then the var lines
					// are regenerated and the last var page is recounted, so 5 vars at 4 per page
					// give varstab_maxpage 1.
					if(this.rule!=null)this.rule.vars.remove(this.special_menu_data);
					this.updateSyntaxParameter();
					this.special_menu_data=-1;
					if(this.varstab_maxperpage>0)
					{
						this.varstab_maxpage = ((this.rule.vars.size()%this.varstab_maxperpage)>0)? (this.rule.vars.size()/this.varstab_maxperpage+1):(this.rule.vars.size()/this.varstab_maxperpage);
						this.varstab_maxpage--;
					}
				}
			}
			else if(y>=40 && x>=this.gui.field_146294_l-200 && y <= this.gui.field_146295_m-60 )
			{
				if(click==1)
				{
					// Var cards start at y 65 and repeat every 50 with a 40-high card, so y 120
					// gives y2 55, row 1, and var 1 plus the page offset. The check against
					// vars.size() uses the row only, and the later check repeats it on the full
					// index.
					int y2 = y-65;
					if(y2%50 < 40 && y2/50 < this.rule.vars.size() && y>64)menu_selectvar=(y2/50)+(this.varstab_page*this.varstab_maxperpage);
					else this.menu_selectvar=-1;
					
					// The menu moves left or up when its 100x60 box would cross the screen edge:
					// an x at or past field_146294_l-100 becomes field_146294_l-102.
					if(x+100 < this.gui.field_146294_l)this.menu_mouse_pos.x=x;
					else this.menu_mouse_pos.x=this.gui.field_146294_l-102;
					if(y+60 < this.gui.field_146295_m)this.menu_mouse_pos.y=y;
					else this.menu_mouse_pos.y=this.gui.field_146295_m-62;
					this.menudep=true;
					if(this.menu_selectvar>=this.rule.vars.size())this.menu_selectvar=-1;
				}
			}
			else if(y<40 && x>= this.gui.field_146294_l-200)
			{
				// A click on the function header opens the call function dialog only when no other
				// dialog is open.
				if(this.special_menu==-1)
					this.special_menu=1;
			}
			else
			{
				//click event
				this.menudep=false;
				// Bottom bar: Back (field_146294_l-180 to -110) returns to step 2 and keeps the
				// Rule built so far; Finish (-90 to -20) saves.
				if(x>=this.gui.field_146294_l-180 && y>=this.gui.field_146295_m-30 && x< this.gui.field_146294_l-110 && y< this.gui.field_146295_m-10  )
				{
					if(click==0)this.step--;
				}
				else if(x>=this.gui.field_146294_l-90 && y>=this.gui.field_146295_m-30 && x< this.gui.field_146294_l-20 && y< this.gui.field_146295_m-10  )
				{
					//var are completed
					if(click==0 && this.rule!=null && !"".equals(this.rule.call_function))
					{
						// Finish needs a call function. receiver is non-null here, since step 3
						// can only be reached through step 1's Next, which requires it.
						this.rule.enable=true;
						this.rule.method_name=method_name;
						this.rule.name=name;
						this.rule.receiver=new Vector3(receiver.field_145851_c,receiver.field_145848_d,receiver.field_145849_e);
						
						// build the syntax text from the editable lines
						this.rule.syntax="";
						// Only editable lines are saved, each followed by '\n'; the var lines are
						// not stored, because updateSyntaxParameter rebuilds them from rule.vars.
						for(Syntax sn:this.syntax_draw)if(sn.GetAccess()==1)this.rule.syntax+=sn.GetText()+'\n';
						// id_rule -1 appends a new rule; otherwise the rule at id_rule is
						// replaced. Then gui.PanelLoad(0) is called, as Back does in step 0.
						if(this.id_rule==-1) this.gui.rules.rule.add(this.rule);
						else this.gui.rules.rule.set(this.id_rule, this.rule);
						this.gui.PanelLoad(0);
						
					}
				}
			}
			if(click==0)
			{	
				// A click 0 inside the shown menu picks a button by row: with the top at 100, y
				// 145 gives 45/20 = 2, Delet. Without a selected var the box is 20 high and the
				// Edit or Delet rows do nothing; any other click 0 hides the menu.
				if(	this.menudep && x>=this.menu_mouse_pos.x && y>= this.menu_mouse_pos.y && x<=this.menu_mouse_pos.x+100 && y<=this.menu_mouse_pos.y +  ((this.menu_selectvar!=-1)? 60:20) )
				{
					int id_button = (y-this.menu_mouse_pos.y)/20;
					if(id_button==2)
					{
						// delet var
						if(this.menu_selectvar!=-1)
						{
							// Delet does not delete yet; it opens the confirmation dialog for that
							// var index.
							this.special_menu=0;
							this.special_menu_data=this.menu_selectvar;
							this.menudep=false;
						}
					}
					else if(id_button==0)
					{
						// new var
						this.special_menu=2;
						// New clears the dialog (no machine, no methods, method index 0, empty
						// name) and sets -1 so that Save appends.
						this.special_menu_data=-1;
						this.TextField_NameVar.func_146180_a("");
						this.var_machine=null;
						this.var_methods_usable.clear();
						this.var_methods_id=0;
					}
					else if(id_button==1)
					{
						// edit var
						if(this.menu_selectvar!=-1)
						{
							this.special_menu=2;
							this.special_menu_data=this.menu_selectvar;
							// Edit fills the name field from the var and, when the var has a
							// position, resolves var_machine from it.
							this.TextField_NameVar.func_146180_a(this.rule.vars.get(menu_selectvar).name);
							if(this.rule.vars.get(menu_selectvar).pos!=null)
							{
								this.var_machine=gui.tileEntity.func_145831_w().func_147438_o(this.rule.vars.get(menu_selectvar).pos.x, this.rule.vars.get(menu_selectvar).pos.y, this.rule.vars.get(menu_selectvar).pos.z);
								// Lists the readings of the var's machine and selects the var's own one.
								this.var_methods_usable.clear();
								if(this.var_machine!=null)this.var_methods_usable.addAll(Var.getFunctionValidForThis(this.var_machine));
								this.var_methods_id=Math.max(0,this.var_methods_usable.indexOf(this.rule.vars.get(menu_selectvar).method));
							}
						}
						
					}
				}
				else this.menudep=false;
			}
			//menu for var
			if(this.special_menu==2)
			{
				if(click==0)
				{
					// Dialog Back closes the dialog without changes, so the var stays as it was.
					if(x>= this.gui.field_146294_l/2+38 && y >= this.gui.field_146295_m/2+70  && x <= this.gui.field_146294_l/2+108 && y <= this.gui.field_146295_m/2+90 )
					{
						// if click for back
						this.special_menu=-1;
					}
					else if(x>= this.gui.field_146294_l/2+118 && y >= this.gui.field_146295_m/2+70  && x <= this.gui.field_146294_l/2+188 && y <= this.gui.field_146295_m/2+90)
					{
						// if click for save
						if(!"".equals(TextField_NameVar.func_146179_b())&&this.var_machine!=null&&this.var_methods_id<this.var_methods_usable.size()&&this.var_methods_usable.get(this.var_methods_id)!=null)
						{
							// Save needs a name, a machine and a valid method. -1 appends a new
							// Var; otherwise the var at special_menu_data gets the new name,
							// position and method.
							if(this.special_menu_data==-1)
							{
								//new var
								this.rule.vars.add(new Var(TextField_NameVar.func_146179_b(),this.var_machine,this.var_methods_usable.get(this.var_methods_id)));
							}
							else
							{
								this.rule.vars.get(this.special_menu_data).name = TextField_NameVar.func_146179_b();
								if(this.var_machine!=null)this.rule.vars.get(this.special_menu_data).pos = new Vector3(this.var_machine.field_145851_c,this.var_machine.field_145848_d,this.var_machine.field_145849_e);
								this.rule.vars.get(this.special_menu_data).method = this.var_methods_usable.get(this.var_methods_id);
							}
							this.special_menu=-1;
							// Regenerates the read-only var lines so that the editor shows the var
							// that was just added or changed, and the var pages for the new count.
							this.updateSyntaxParameter();
							this.screenResized(this.gui.field_146294_l, this.gui.field_146295_m);
						}
					}
				}
				// A click on a machine card in the dialog's left list chooses var_machine and
				// reloads its method names; var_methods_id is kept, which is why Save checks it
				// against the new list.
				if((y-10)%50 < 40 && (y-10)%50 > -1 && x >= 10 && x <= 160 && click==0)
				{
					int id = y/50+(this.page*this.itemperpage);
					if(id<this.gui.tileEntity.machines.size())
					{
						this.var_machine=this.gui.tileEntity.machines.get(id);
						if(this.var_machine!=null)
						{
							var_methods_usable.clear();
							for(String v:Var.getFunctionValidForThis(this.var_machine))var_methods_usable.add(v);
						}
					}
				}
			}
		}
		//menu back
		if(x >= this.gui.field_146294_l/2-80 && y>=this.gui.field_146295_m/2+20 && x<= this.gui.field_146294_l/2-10 && y<=this.gui.field_146295_m/2+40 )
		{
			// if you click back
			if(step==0)this.gui.PanelLoad(0);
			// Shared Back box: step 0 called gui.PanelLoad(0) just above; step 1 returns to step 0
			// and refills the name field with the saved name; step 2 returns to step 1; in step 3
			// it only closes the call function dialog, restoring the field from rule.call_function
			// so that typed text is dropped.
			if(step==1)
			{
				step--;
				this.TextField_Name.func_146180_a(name);
			}
			else if(step==2)step--;
			else if(this.special_menu==1 && step == 3)
			{
				this.special_menu=-1;
				if(this.rule!=null)this.TextField_FuncName.func_146180_a(this.rule.call_function);
			}
		}
		else if(x >= this.gui.field_146294_l/2+10 && y>=this.gui.field_146295_m/2+20 && x<= this.gui.field_146294_l/2+80 && y<=this.gui.field_146295_m/2+40 )
		{
			// if you are clic on next
			if(step==0 && TextField_Name.func_146179_b() !=null && TextField_Name.func_146179_b().length()>0 )
			{
				// Shared Next box: step 0 needs a non-empty name, which is kept in name.
				step++;
				name=TextField_Name.func_146179_b();
			}
			else if(step==1 && receiver!=null)
			{
				// Step 1 needs a receiver; the method list is loaded from it each time, while
				// methods_id keeps its old value.
				step++;
				this.methods_usable.clear();
				this.methods_usable=MachineMethode.getList(this.receiver);
			}
			else if(step==2 && this.methods_usable.size()>0 && this.methods_usable.size() > methods_id)
			{
				// Step 2 needs a valid method. A new Rule is made only when none exists, so in
				// edit mode, and after Back from step 3, the same Rule and its vars are kept.
				step++;
				this.method_name=this.methods_usable.get(methods_id).name;
				
				// create rule
				if(this.rule==null)this.rule = new Rule(new Vector3(receiver.field_145851_c,receiver.field_145848_d,receiver.field_145849_e),method_name,name,true);
				
				// Recomputes the last var page index as the ceiling of vars/varstab_maxperpage
				// minus 1, so 0 vars give -1 and 8 vars at 4 per page give 1.
				if(this.varstab_maxperpage>0)
				{
					this.varstab_maxpage = ((this.rule.vars.size()%this.varstab_maxperpage)>0)? (this.rule.vars.size()/this.varstab_maxperpage+1):(this.rule.vars.size()/this.varstab_maxperpage);
					this.varstab_maxpage--;
				}
			}
			else if(this.special_menu==1 && step == 3)
			{
				// Next in the call function dialog stores the typed text and closes the dialog.
				this.special_menu=-1;
				if(this.rule!=null)this.rule.call_function=this.TextField_FuncName.func_146179_b();
			}
		}
		else if(step==3 && x < this.gui.field_146294_l-233 && this.special_menu==-1)
		{
			this.syntax_selected=true;
			int line = (y-9)/10+syntax_decal;
			int char_stop=0;
			if(line<this.syntax_draw.size())
			{
				// char_stop becomes the first prefix length whose pixel width passes x-10, the
				// distance from the text's left edge.
				for(int xc=0;xc<this.syntax_draw.get(line).GetText().length();xc++)
				{
					if(fontRendererObj.func_78256_a(this.syntax_draw.get(line).GetText().substring(0, xc))>x-10)
					{
						char_stop=xc;
						break;
					}
				}
			}
			if(line<this.syntax_draw.size())
			{
				// A click past the end of the text puts the cursor at the end of the line.
				if(this.fontRendererObj.func_78256_a(this.syntax_draw.get(line).GetText())<(x-10))
				{
					syntax_cursor_pos.y=line;
					syntax_cursor_pos.x=this.syntax_draw.get(line).GetText().length();
				}
				else
				{
					syntax_cursor_pos.y=line;
					syntax_cursor_pos.x=char_stop;
				}
			}
			else
			{
				// A click below the last line puts the cursor at the end of the last line.
				syntax_cursor_pos.y=this.syntax_draw.size()-1;
				if(this.syntax_draw.size()>0)syntax_cursor_pos.x=this.syntax_draw.get(this.syntax_draw.size()-1).GetText().length();
			}
		}
		else
		{
			// Any other click deselects the editor and hides the cursor.
			this.syntax_selected=false;
			this.cursor_blink=0;
		}
	}

	/**
	 * Routes one key press: c is the typed character and cid the key code compared with LWJGL
	 * Keyboard constants. The text fields get keys first. The syntax editor acts only while
	 * syntax_selected is set and special_menu is -1; only lines whose access is not 0 can be
	 * changed, while the cursor keys move over every line.
	 */
	@SuppressWarnings("unlikely-arg-type")
	@Override
	public void eventKeyBoard(char c, int cid)
	{
		// TextField_Name receives every key, whatever the step.
		TextField_Name.func_146201_a(c, cid);
		if(this.special_menu==1)
		{
			// In the function name dialog, Enter stores the field text as call_function
			// right away.
			if(cid==Keyboard.KEY_RETURN)if(this.rule!=null)this.rule.call_function=this.TextField_FuncName.func_146179_b();
			TextField_FuncName.func_146201_a(c, cid);
		}
		// Spaces are not passed to the var name field.
		if(this.special_menu==2   && c!=' ')
		{
			TextField_NameVar.func_146201_a(c, cid);
		}
		if(this.syntax_selected && this.special_menu == -1)
		{
			// Only characters listed in this string are inserted, and only into lines whose access
			// is not 0; the character goes in at the cursor, and the cursor moves right by one.
			if("azertyuiopqsdfghjklmwxcvbnAZERTYUIOPQSDFGHJKLMWXCVBN1234567890\u00ef\u00bf\u00bd&\u00ef\u00bf\u00bd\"'(-\u00ef\u00bf\u00bd_\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd)=^$\u00ef\u00bf\u00bd*!:;,~#{[|`\\@]}^\u00ef\u00bf\u00bd<>?./\u00ef\u00bf\u00bd%\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd ".lastIndexOf(c)!=-1&&this.syntax_draw.get(this.syntax_cursor_pos.y).GetAccess()!=0)
			{
				if(this.syntax_cursor_pos.y<this.syntax_draw.size() && this.syntax_cursor_pos.x<=this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length())
				{
					String deb = this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().substring(0,this.syntax_cursor_pos.x);
					String fin = this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().substring(this.syntax_cursor_pos.x);
					this.syntax_draw.get(this.syntax_cursor_pos.y).SetText(deb+c+fin);
					this.syntax_cursor_pos.x++;
				}
			}
			else if(this.syntax_cursor_pos.y<this.syntax_draw.size() && this.syntax_cursor_pos.x<=this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length())
			{
				if(this.syntax_draw.get(this.syntax_cursor_pos.y).GetAccess()!=0)
				{
					if(cid==Keyboard.KEY_BACK)
					{
						String deb = this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().substring(0,this.syntax_cursor_pos.x);
						String fin = this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().substring(this.syntax_cursor_pos.x);
						// Backspace at the start of a line joins it to the previous line if that
						// line is editable: the rest of the line is passed to addText on the
						// previous line, and the cursor goes to the previous line's new length
						// minus that rest, so joining 'cd' onto a line that becomes 'abcd' puts it
						// at 2.
						if(deb.length()<=0)
						{
							if(this.syntax_cursor_pos.y-1>=0 && this.syntax_draw.get(this.syntax_cursor_pos.y-1).GetAccess()!=0)
							{
								this.syntax_draw.remove(this.syntax_cursor_pos.y);
								this.syntax_draw.get(this.syntax_cursor_pos.y-1).addText(fin);
								this.syntax_cursor_pos.y-=1;
								this.syntax_cursor_pos.x=this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length()-fin.length();
							}
						}
						else
						{
							// Otherwise the character before the cursor is removed.
							this.syntax_draw.get(this.syntax_cursor_pos.y).SetText(deb.substring(0, deb.length()-1)+fin);
							this.syntax_cursor_pos.x--;
						}
					}
					else if(cid==Keyboard.KEY_RETURN)
					{
						// Enter splits the line at the cursor. The list is rebuilt with two lines
						// from TextAtThisFormat on a copy of the current line, holding the text
						// before and after the cursor: 'abcd' with x 1 gives 'a' and 'bcd', with
						// the cursor at the start of 'bcd'.
						String deb = this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().substring(0,this.syntax_cursor_pos.x);
						String fin = this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().substring(this.syntax_cursor_pos.x);
						Syntax format = this.syntax_draw.get(this.syntax_cursor_pos.y).copy();
						List<Syntax> synfinal = new ArrayList<Syntax>();
						int id=0;
						for(Syntax sn : this.syntax_draw)
						{
							if(id==this.syntax_cursor_pos.y)
							{
								synfinal.add(format.TextAtThisFormat(deb));
								synfinal.add(format.TextAtThisFormat(fin));
							}
							else synfinal.add(sn);
							id++;
						}
						this.syntax_draw = synfinal;
						this.syntax_cursor_pos.y++;
						this.syntax_cursor_pos.x=0;
					}
					else if(cid==Keyboard.KEY_DELETE)
					{
						// Delete removes the character after the cursor; at the end of a line it
						// pulls the next line onto this one if that line is editable.
						String deb = this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().substring(0,this.syntax_cursor_pos.x);
						String fin = this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().substring(this.syntax_cursor_pos.x);
						// delet 1 charactére
						if(fin.length()>0)
						{
							this.syntax_draw.get(this.syntax_cursor_pos.y).SetText(deb+fin.substring(1));
						}
						// fusion away next lign
						else
						{
							if(this.syntax_cursor_pos.y+1<this.syntax_draw.size() && this.syntax_draw.get(this.syntax_cursor_pos.y+1).GetAccess()!=0)
							{
								this.syntax_draw.get(this.syntax_cursor_pos.y).SetText(deb+this.syntax_draw.get(this.syntax_cursor_pos.y+1).GetText());
								this.syntax_draw.remove(this.syntax_cursor_pos.y+1);
							}
						}
					}
				}
				// Navigation keys work on read-only lines too. Home and End go to the start of the
				// first line and the end of the last line, not of the current line.
				if(cid==Keyboard.KEY_HOME)
				{
					this.syntax_cursor_pos.y=0;
					this.syntax_cursor_pos.x=0;
				}
				else if(cid==Keyboard.KEY_END)
				{
					this.syntax_cursor_pos.y=this.syntax_draw.size()-1;
					this.syntax_cursor_pos.x=this.syntax_draw.get(this.syntax_draw.size()-1).GetText().length();
				}
				else if(cid==Keyboard.KEY_UP)
				{
					// Up and Down keep x when the new line is long enough, and otherwise clamp it
					// to that line's end.
					if(this.syntax_cursor_pos.y-1>=0)
					{
						this.syntax_cursor_pos.y--;
						if(this.syntax_cursor_pos.x>this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length())
							this.syntax_cursor_pos.x=this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length();
					}
				}
				else if(cid==Keyboard.KEY_DOWN)
				{
					if(this.syntax_cursor_pos.y+1<this.syntax_draw.size())
					{
						this.syntax_cursor_pos.y++;
						if(this.syntax_cursor_pos.x>this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length())
							this.syntax_cursor_pos.x=this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length();
					}
				}
				else if(cid==Keyboard.KEY_LEFT)
				{
					// Left at x 0 wraps to the end of the previous line; Right at the end of a
					// line wraps to the start of the next.
					if(this.syntax_cursor_pos.x<=0 && this.syntax_cursor_pos.y-1>=0)
					{
						this.syntax_cursor_pos.y--;
						this.syntax_cursor_pos.x=this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length();
					}
					else if(this.syntax_cursor_pos.x>0)
					{
						this.syntax_cursor_pos.x--;
					}
				}
				else if(cid==Keyboard.KEY_RIGHT)
				{
					if(this.syntax_cursor_pos.x>=this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length() && this.syntax_cursor_pos.y+1<this.syntax_draw.size())
					{
						this.syntax_cursor_pos.y++;
						this.syntax_cursor_pos.x=0;
					}
					else if(this.syntax_cursor_pos.x<this.syntax_draw.get(this.syntax_cursor_pos.y).GetText().length())
					{
						this.syntax_cursor_pos.x++;
					}
				}
			}
		}
	}
	
	/**
	 * Recomputes layout after a resize, placing the text fields with the same formulas as init.
	 * Only the current step's paging is recounted, so the machine list values from step 1 are not
	 * updated while in step 3.
	 */
	@Override
	public void screenResized(int width, int height) 
	{
		
		this.TextField_Name.field_146209_f = this.gui.field_146294_l/2-90;
		this.TextField_Name.field_146210_g = this.gui.field_146295_m/2-15;
		this.TextField_FuncName.field_146209_f = this.gui.field_146294_l/2-90;
		this.TextField_FuncName.field_146210_g = this.gui.field_146295_m/2-15;
		
		
		this.TextField_NameVar.field_146209_f = this.gui.field_146294_l/2-150;
		this.TextField_NameVar.field_146210_g = this.gui.field_146295_m/2-95;
		
		if(step==1)
		{
			this.itemperpage=this.getVinPartSize();
			// Ceiling division done by comparing the float and int quotients: 7 machines with
			// itemperpage 3 give 2.33 > 2, so 3; 6 machines give 2. The list goes back to page 0.
			this.maxpage= ( ((float)this.gui.tileEntity.machines.size()/this.itemperpage) > (this.gui.tileEntity.machines.size()/this.itemperpage))?(this.gui.tileEntity.machines.size()/this.itemperpage+1):(this.gui.tileEntity.machines.size()/this.itemperpage);
			this.page=0;
		}
		else if(this.step==3)
		{
			// Same formulas as in init and at Next; a height of 320 gives 4 cards per page.
			this.varstab_maxperpage=(this.gui.field_146295_m-120)/50;
			if(this.varstab_maxperpage>0)
			{
				this.varstab_maxpage = ((this.rule.vars.size()%this.varstab_maxperpage)>0)? (this.rule.vars.size()/this.varstab_maxperpage+1):(this.rule.vars.size()/this.varstab_maxperpage);
				this.varstab_maxpage--;
			}
			// Keeps the current var page valid when a smaller screen lowers the page count; with no
			// vars it stays on page 0.
			if(varstab_page>this.varstab_maxpage)varstab_page=Math.max(0,this.varstab_maxpage);
		}
		this.syntax_lnonwindow=(this.gui.field_146295_m-10)/10;
	}

	/**
	 * Runs every tick: calls func_146178_a on the three text fields, reads the mouse position and
	 * spends the wheel delta on the current step. Mouse.getDWheel is read at most once per call,
	 * and the step-3 branches exclude each other, so one wheel movement goes to at most one list.
	 */
	@Override
	public void update() 
	{
		this.TextField_Name.func_146178_a();
		this.TextField_FuncName.func_146178_a();
		this.TextField_NameVar.func_146178_a();
		Tools.GetMouseLocalisationNoMC(this.mouse_pos);
		
		// The first update in step 1 counts the machine pages and resets page to 0; the update
		// flag keeps this from repeating.
		if(step==1&&!update)
		{
			this.update=true;
			this.itemperpage=this.getVinPartSize();
			this.maxpage= ( ((float)this.gui.tileEntity.machines.size()/this.itemperpage) > (this.gui.tileEntity.machines.size()/this.itemperpage))?(this.gui.tileEntity.machines.size()/this.itemperpage+1):(this.gui.tileEntity.machines.size()/this.itemperpage);
			this.page=0;
		}
		if(step==1)
		{
			// A negative wheel delta moves to the next page and a positive one to the previous
			// page, within 0..maxpage.
			int w=Mouse.getDWheel();
			if(w < 0)
			{
				if(this.page!=-1&&this.page<this.maxpage)this.page++;
			}
			else if(w > 0)
			{
				if(this.page!=-1&&this.page>0)this.page--;
			}
		}
		else if(this.step==2)
		{
			int w=Mouse.getDWheel();
			if(w < 0)
			{
				// The wheel moves methods_id within 0..size-1; with an empty list it stays where
				// it is.
				if(this.methods_id!=-1&&this.methods_id<this.methods_usable.size()-1)this.methods_id++;
			}
			else if(w > 0)
			{
				if(this.methods_id!=-1&&this.methods_id>0)this.methods_id--;
			}
		}
		else if(this.step==3)
		{
			long t = System.currentTimeMillis();
			if(this.syntax_selected&&t>this.clock_blink+400)
			{
				this.clock_blink=t;
				if(this.cursor_blink==0)this.cursor_blink=1;
				else this.cursor_blink=0;
			}
			int w=Mouse.getDWheel();
			// Over the text area (left of the right panel) with no dialog open, the wheel scrolls
			// by w/120 lines: a delta of -240 scrolls down 2, and a delta under 120 in size does
			// nothing. Scrolling down stops where syntax_decal would pass size-syntax_lnonwindow,
			// so 30 lines with 24 visible stop at 6.
			if(this.mouse_pos.x < gui.field_146294_l-200 &&this.special_menu==-1)
			{
				if(w < 0)
				{
					if(this.syntax_decal+(0-w/120) <= this.syntax_draw.size()-this.syntax_lnonwindow)this.syntax_decal+=(0-w/120);
				}
				else if(w > 0)
				{
					if(this.syntax_decal-(w/120)>=0)this.syntax_decal-=(w/120);
				}
			}
			// Over the var table, the same step size pages varstab_page within 0..varstab_maxpage.
			if(this.mouse_pos.x >= gui.field_146294_l-200&&this.mouse_pos.y >40 &&this.mouse_pos.y <= gui.field_146295_m-60&&this.special_menu==-1)
			{
				if(w < 0)
				{
					if(this.varstab_page+(0-w/120) <= this.varstab_maxpage)this.varstab_page+=(0-w/120);
				}
				else if(w > 0)
				{
					if(this.varstab_page-(w/120)>=0)this.varstab_page-=(w/120);
				}
			}
			if(this.special_menu==2)
			{
				// In the var dialog the wheel over the method scrollbar (field_146294_l/2 to +33)
				// changes var_methods_id; anywhere else it pages the machine list.
				if(this.mouse_pos.x>=gui.field_146294_l/2&&this.mouse_pos.y>gui.field_146295_m/2-50&&this.mouse_pos.x<gui.field_146294_l/2+33&&this.mouse_pos.y<gui.field_146295_m/2+90)
				{
					if(w < 0)
					{
						if(this.var_methods_id!=-1&&this.var_methods_id<this.var_methods_usable.size()-1)this.var_methods_id++;
					}
					else if(w > 0)
					{
						if(this.var_methods_id!=-1&&this.var_methods_id>0)this.var_methods_id--;
					}
				}
				else
				{
					if(w < 0)
					{
						if(this.page!=-1&&this.page<this.maxpage)this.page++;
					}
					else if(w > 0)
					{
						if(this.page!=-1&&this.page>0)this.page--;
					}
				}
			}
		}
	}
	
	/**
	 * Rebuilds syntax_draw. Editable lines (access 1) are kept in order and every other line is
	 * dropped; in front of them goes one read-only magenta line (access 0) from getSNTX for each
	 * var whose pos equals the position of a machine in gui.tileEntity.machines. The var lines
	 * follow the machine list order, a var whose machine is not in that list gets no line, and the
	 * cursor is left where it was.
	 */
	private void updateSyntaxParameter()
	{
		List<Syntax> syntax_buffer = new ArrayList<Syntax>();
		for(Syntax s : this.syntax_draw)if(s.GetAccess()==1)syntax_buffer.add(s);
		this.syntax_draw.clear();
		if(this.rule!=null&&this.rule.vars!=null)
			for(TileEntity mach:this.gui.tileEntity.machines)
				for(Var v:this.rule.vars)
					if(mach.field_145851_c==v.pos.x&&mach.field_145848_d==v.pos.y&&mach.field_145849_e==v.pos.z)this.syntax_draw.add(new Syntax(v.getSNTX(this.gui.tileEntity.func_145831_w()),0xff00ff,(byte)0));
		this.syntax_draw.addAll(syntax_buffer);
	}
	
	//method for find size to aff
	private int getVinPartSize()
	{
		// One machine card slot is 50 pixels, so a height of 240 gives 4 slots.
		return this.gui.field_146295_m/50;
	}

	/**
	 * Nothing is done on close; the Rule reaches gui.rules.rule only through Finish, though in
	 * edit mode var changes are already made on the Rule that was passed in.
	 */
	@Override
	public void panelClose()
	{
	}
}
