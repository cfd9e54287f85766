/*
 * Lists a calculator's rules as 50-pixel rows, one page at a time, and lets the player manage them
 * through a right-click menu. Three state fields decide which overlay is active: menudep for the
 * menu, delet for the delete confirmation and crach_report for the report window. draw paints
 * whichever overlays are set, and eventMouse sends each click to the one that takes priority.
 * updateList recomputes paging from the rule count and screen height, so it has to run again
 * whenever either changes, which init, screenResized and deletion do.
 */
package com.selsaren.guipanel;

import com.selsaren.api.util.Vector2;
import com.selsaren.calculator.Rule;
import com.selsaren.guicontainer.GuiContainerCalculator;
import com.selsaren.guiutil.ResourceLocationRegister;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.input.Mouse;

public class PanelListringRule implements GuiPanel
{
	GuiContainerCalculator gui;
	
	FontRenderer fontRendererObj;
	
	boolean menudep;
	Vector2 menu_mouse_pos = new Vector2();
	/**
	 * Index into gui.rules.rule of the rule under the right click, or -1 when the click hit no
	 * rule, in which case the menu shows only New.
	 */
	int menu_selectrule = -1;
	
	byte delet = -1;
	
	/**
	 * scroll is the current page, or -1 when every rule fits and paging is off. PasScroll is the
	 * last page index.
	 */
	int scroll = 0;
	int PasScroll = 1;
	
	@Override
	public void init(GuiContainer guiContainer)
	{
		gui = (GuiContainerCalculator) guiContainer;
		fontRendererObj = Minecraft.func_71410_x().field_71466_p;
		
		updateList();
	}

	String crach_report = null;
	
	@Override
	public void draw()
	{
		if(gui.rules != null)
		{
			if(gui.rules.rule.size() > 0 )
			{
				int y = 0;
				// Drawing starts at the first rule of the current page. Row y is a 40-pixel box at
				// y*50+10, so rows sit 50 pixels apart.
				int id = scroll != -1 ? scroll*ElementOnPage() : 0;
				
				for(; id < gui.rules.rule.size();id++)
				{
					Rule r = gui.rules.rule.get(id);

					if(r.IsEnable())
						gui.setColorRGBA(0,128,0,255);
					else
						gui.setColorRGBA(128, 0, 0,255);
					
					gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
					gui.func_73729_b(10,y*50+10, 0, 0, gui.field_146294_l - 50, 40);
					
					gui.func_73731_b(fontRendererObj, "Name: " + r.GetName(), 15, (y*50)+12, 0xFFFFFF);
					gui.func_73731_b(fontRendererObj, "IsEnable: " + r.IsEnable(), 15, (y*50)+22, 0xFFFFFF);
					gui.func_73731_b(fontRendererObj, "Receiver: " + r.receiver.GetOutPutConsole(), 100, (y*50)+22, 0xFFFFFF);

					if(r.crach_report != "")
					{
						gui.func_73731_b(fontRendererObj, "/!\\", gui.field_146294_l - 70, (y*50)+25, 0xFFFFFF);
					}
					
					y++;
				}

				gui.setColorRGBA(64,64,64,255);

				gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
				gui.func_73729_b(gui.field_146294_l - 35,2, 0, 0, 33, gui.field_146295_m - 4);
				gui.setColorRGBA(128,128,128,255);

				
				// The confirmation is drawn over the list. Its YES and NO boxes match the hit
				// areas checked in eventMouse.
				if(delet != -1)
				{
					gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
					gui.setColorRGBA(0,74,128,255);
					gui.func_73729_b(gui.field_146294_l/2 -98,gui.field_146295_m/2 -48, 0, 0, 200, 100);
					gui.setColorRGBA(0, 148, 255,255);
				    gui.func_73729_b(gui.field_146294_l/2 -100, gui.field_146295_m/2 - 50, 0, 0, 200, 100);

					gui.setColorRGBA(0,64,0,255);
					gui.func_73729_b(gui.field_146294_l/2 -78,gui.field_146295_m/2 + 22, 0, 0, 70, 20);
					gui.setColorRGBA(0,128,0,255);
					gui.func_73729_b(gui.field_146294_l/2 -80,gui.field_146295_m/2 + 20, 0, 0, 70, 20);
					
					
					gui.setColorRGBA(64,0,0,255);
					gui.func_73729_b(gui.field_146294_l/2 + 12,gui.field_146295_m/2 + 22, 0, 0, 70, 20);
					gui.setColorRGBA(128,0,0,255);
					gui.func_73729_b(gui.field_146294_l/2 + 10,gui.field_146295_m/2 + 20, 0, 0, 70, 20);
					
					gui.func_73731_b(fontRendererObj, "you are sure you want to", gui.field_146294_l/2 - 60 ,gui.field_146295_m/2 - 40, 0xFFFFFF);
					gui.func_73731_b(fontRendererObj, "delete this rule?", gui.field_146294_l/2 - 40 ,gui.field_146295_m/2 - 30, 0xFFFFFF);
					gui.func_73731_b(fontRendererObj, "NO", gui.field_146294_l/2 + 40  ,gui.field_146295_m/2 + 27, 0xFFFFFF);
					gui.func_73731_b(fontRendererObj, "YES", gui.field_146294_l/2 - 55  ,gui.field_146295_m/2 + 27, 0xFFFFFF);

				}

			}
		}
		
		if(menudep)
		{
			gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);

			gui.setColorRGBA(0,74,128,255);
			// The shadow is 80 tall when a rule is selected, covering the four 20-pixel items New,
			// Edit, Delet and E/D. CrachReport adds a fifth item at +80.
			gui.func_73729_b(menu_mouse_pos.x + 2,menu_mouse_pos.y + 2, 0, 0, 100, menu_selectrule > -1 ? 80 : 20);
			gui.setColorRGBA(0, 148, 255,255);
		    gui.func_73729_b(menu_mouse_pos.x,menu_mouse_pos.y, 0, 0, 100, 20);
		    gui.func_73731_b(fontRendererObj, "New", menu_mouse_pos.x + 40, menu_mouse_pos.y + 8, 0xFFFFFF);
	
		    if(menu_selectrule > -1)
		    {
				gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
			    gui.setColorRGBA(0, 148, 255,255);
			    gui.func_73729_b(menu_mouse_pos.x,menu_mouse_pos.y + 40, 0, 0, 100, 20);
				gui.setColorRGBA(0, 114, 255,255);
			    gui.func_73729_b(menu_mouse_pos.x,menu_mouse_pos.y + 20, 0, 0, 100, 20);
			    gui.func_73729_b(menu_mouse_pos.x,menu_mouse_pos.y + 60, 0, 0, 100, 20);



			    if(gui.rules.rule.get(menu_selectrule).crach_report != "")
			    {
					gui.setColorRGBA(100,0,0,255);
				    gui.func_73729_b(menu_mouse_pos.x + 2,menu_mouse_pos.y + 82, 0, 0, 100, 20);
					gui.setColorRGBA(200, 0, 0,255);
				    gui.func_73729_b(menu_mouse_pos.x,menu_mouse_pos.y + 80, 0, 0, 100, 20);
				    
				    gui.func_73731_b(fontRendererObj, "CrachReport", menu_mouse_pos.x + 20, menu_mouse_pos.y + 88, 0xFFFFFF);
			    }

			    
			    gui.func_73731_b(fontRendererObj, "Edit"	, menu_mouse_pos.x + 40, menu_mouse_pos.y + 28, 0xFFFFFF);
			    gui.func_73731_b(fontRendererObj, "Delet"	, menu_mouse_pos.x + 40, menu_mouse_pos.y + 48, 0xFFFFFF);
			    gui.func_73731_b(fontRendererObj, "E/D"		, menu_mouse_pos.x + 40, menu_mouse_pos.y + 68, 0xFFFFFF);
		    }
			
		}
		
		if(scroll != -1)
		{
			gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
			
			gui.setColorRGBA(128,128,128,255);
			// The thumb travels over the height minus 44, in proportion to scroll/PasScroll. With
			// a height of 240 on page 1 of 1, it sits at 2 + 196 = 198.
			int y = (int)((gui.field_146295_m-44) * ((float)scroll / PasScroll));
			gui.func_73729_b(gui.field_146294_l - 35,2+y, 0, 0, 33, 40);
			
			gui.func_73732_a(fontRendererObj, ""+scroll, gui.field_146294_l - 18,8+y , 0xFFFFFF);
			gui.func_73732_a(fontRendererObj, "-", gui.field_146294_l - 18,18+y , 0xFFFFFF);
			gui.func_73732_a(fontRendererObj, ""+PasScroll, gui.field_146294_l - 18,28+y , 0xFFFFFF);
		}
		
		if(crach_report != null)
		{
			gui.field_146297_k.field_71446_o.func_110577_a(ResourceLocationRegister.texture_pixel255);
			gui.setColorRGBA(0,0,0,255);
			gui.func_73729_b(gui.field_146294_l/2 -248,gui.field_146295_m/2 -148, 0, 0, 500, 300);
			gui.setColorRGBA(16, 16, 16,255);
		    gui.func_73729_b(gui.field_146294_l/2 -250, gui.field_146295_m/2 - 150, 0, 0, 500, 300);

			gui.setColorRGBA(0,64,0,255);
			gui.func_73729_b(gui.field_146294_l/2 -28,gui.field_146295_m/2 + 120 + 2, 0, 0, 70, 20);
			gui.setColorRGBA(0,128,0,255);
			gui.func_73729_b(gui.field_146294_l/2 -30,gui.field_146295_m/2 + 120, 0, 0, 70, 20);
			
			gui.func_73731_b(fontRendererObj, "OK", gui.field_146294_l/2 ,gui.field_146295_m/2 + 127, 0xFFFFFF);
			
			if(crach_report.contains("\n"))
			{
				int ln_y = 0;
				for(String line : crach_report.split("\n"))
				{
					gui.func_73731_b(fontRendererObj, line, gui.field_146294_l/2 - 230 ,gui.field_146295_m/2 - 140 + (ln_y*10), 0xFFFFFF);
					ln_y++;
				}
			}
			else
				gui.func_73731_b(fontRendererObj, crach_report, gui.field_146294_l/2 - 230 ,gui.field_146295_m/2 - 100, 0xFFFFFF);
		}
	}

	@Override
	public void eventMouse(int x, int y,int click)
	{
		// While a report is shown, only the OK box closes it, and every other click is ignored.
		if(crach_report != null)
		{
			if(x >= gui.field_146294_l/2 -30 && y >= gui.field_146295_m/2 + 120 && x <= gui.field_146294_l/2 + 40 && y <= gui.field_146295_m/2 + 140)
			{
				crach_report = null;
			}
		}
		else if(click == 1 && delet == -1)
		{
			menudep = true;
			menu_mouse_pos.x = x;
			// The menu opens at the cursor unless 80 pixels or fewer remain below it. In that case
			// it is moved 80 up so it stays on screen.
			if(gui.field_146295_m - y > 80)
			{
				menu_mouse_pos.y = y;
			}
			else
				menu_mouse_pos.y = y - 80;
			
			menu_selectrule=-1;
			int countRules = gui.rules.rule.size();
			// y%50 under 10 is the gap above a row's box. The row index y/50 is compared with the
			// total count, and the page offset is added afterwards. For example, y = 120 gives row
			// 2, which on page 1 with 4 rows per page is rule 6.
			if(y%50 < 10 || y/50 >= countRules)
			{
				
			}
			else
			{
				if(scroll != -1)
					menu_selectrule = (y/50) + (scroll*ElementOnPage());
				else
					menu_selectrule = (y/50);
				// an empty row on the last page selects nothing
				if(menu_selectrule >= countRules)
					menu_selectrule = -1;
			}
			
			
		}
		else if(click == 0)
		{
			if(menudep)
			{
				// The hit height follows what draw shows: 20 for New alone, 80 with a selected
				// rule, and 100 when that rule has a report.
				if(x >= menu_mouse_pos.x && y >= menu_mouse_pos.y && x <= menu_mouse_pos.x + 100 && y <= menu_mouse_pos.y + (menu_selectrule != -1 ? gui.rules.rule.get(menu_selectrule).crach_report != "" ? 100 : 80 : 20))
				{
					// Each item is 20 pixels tall, so id 0 is New, 1 Edit, 2 Delet, 3 E/D and 4
					// CrachReport.
					int id = (y - menu_mouse_pos.y)/20  ;
					
					if(id == 0)
					{
						gui.PanelLoad(1);
						
					}else if(menu_selectrule > -1)
					{
						if(id == 1)
						{
							// Unlike PanelLoad, this sets gui.panel directly, so neither this
							// panel's panelClose nor the tile's updateInventory runs.
							gui.panel = new PanelNewRule(gui.rules.rule.get(menu_selectrule), gui.tileEntity, menu_selectrule);
							gui.panel.init(gui);
						}
						else if(id == 3) //desactive
						{
							gui.rules.rule.get(menu_selectrule).SetEnable(!gui.rules.rule.get(menu_selectrule).enable);
							menudep = false;
						}
						else if(id == 2) //delet
						{
							delet = 1;
							menudep = false;
						}else if(id == 4) //crach
						{
							crach_report = gui.rules.rule.get(menu_selectrule).crach_report;
						}
					}
				}
				else
				{
					menudep = false;
				}
			}
			else if(delet != -1)
			{
				// The YES area matches the green 70 by 20 box drawn at -80,+20. The NO area below
				// matches the red box at +10.
				if(x >= gui.field_146294_l/2 -80 && y >= gui.field_146295_m/2 + 20 && x <= gui.field_146294_l/2 -10 && y <= gui.field_146295_m/2 +40)
				{
					gui.rules.rule.remove(menu_selectrule);
					// The pages are counted again; the view keeps its page, or the last one left.
					int page = scroll;
					updateList();
					// For example, 9 rules at 4 per page give pages 0 to 2. Deleting the only rule
					// on page 2 leaves 8 rules and PasScroll 1, so scroll becomes 1.
					if(scroll != -1) scroll = Math.min(page, PasScroll);
					delet = -1;
				}
				else if(x >= gui.field_146294_l/2 + 10 && y >= gui.field_146295_m/2 + 20 && x <= gui.field_146294_l/2 +80 && y <= gui.field_146295_m/2 +40)
				{
					delet = -1;
				}
			}
			
		}
	}

	@Override
	public void eventKeyBoard(char c, int cid) 
	{
	}

	@Override
	public void screenResized(int width, int height)
	{
		updateList();
	}

	@Override
	public void update()
	{
		// getDWheel returns the wheel movement since its previous call, so each tick moves at most
		// one page, however far the wheel turned. Negative values move down.
		int w = Mouse.getDWheel();
		if(w < 0)
		{
			//Aller en bas
			if(scroll != -1 && scroll < PasScroll)
				scroll++;
		}else if(w > 0)
		{
			//Aller en haut
			if(scroll != -1 && scroll > 0)
				scroll--;
		}
		
	}

	@Override
	public void panelClose()
	{
		
	}

	
	public void updateList()
	{
		// With 5 rules and a height of 240, 5*50+10 = 260 exceeds 240, so paging is on with 240/50
		// = 4 rows per page. The loop stops at count 2, giving pages 0 and 1.
		if(UseScroll())
		{
			int count = 0;

			// The ElementOnPage check keeps the loop finite when the height is under 50. In that
			// case count stays 0 and PasScroll becomes -1.
			while(ElementOnPage() > 0 && (gui.rules.rule.size()) > ( count * ElementOnPage()))
			{
				count++;
			}
			// Recounting always returns to page 0, so a resize shows the first page again.
			scroll=0;
			PasScroll = count-1;
		}
		else
			scroll=-1;
	}
	
	public boolean UseScroll()
	{
		return  (gui.rules.rule.size() * 50) +10 > gui.field_146295_m;
	}
	
	public int ElementOnPage()
	{
		return gui.field_146295_m/50;
	}
	
}
