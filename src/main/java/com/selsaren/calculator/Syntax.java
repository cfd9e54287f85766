/*
 * Holds a text fragment with a color and an access byte.
 */
package com.selsaren.calculator;

public class Syntax
{
	String text="";
	int color=0;
	byte access=0;
	
    public Syntax(String _text,int _color,byte _access)
    {
    	text=_text;
    	color=_color;
    	access=_access;
    }
    
	public String GetText()
	{
		return text;
	}
	
	public int GetColor()
	{
		return color;
	}
	
	public byte GetAccess()
	{
		return access;
	}
	
    public void SetText(String _text)
    {
    	text=_text;
    }
    
   public void SetColor(int _color)
    {
    	color=_color;
    }
   
   public void SetAccess(byte _access)
    {
    	access=_access;
    }
   
   /**
    * copy and TextAtThisFormat return new objects and leave this one unchanged; TextAtThisFormat
    * keeps color and access but swaps in the given text.
    */
   public Syntax copy()
   {
	   return new Syntax(text,color,access);
   }
   
   public Syntax TextAtThisFormat(String _text)
   {
	   return new Syntax(_text,color,access);
   }
   
   /**
    * Appends in place, unlike the two methods above.
    */
   public void addText(String _text)
   {
	   text=text+_text;
   }
}
