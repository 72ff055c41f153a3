/*
 * Stores the highscore and the object style as big-endian ints in slots 0 and 1 of the encrypted
 * data file. Each method turns every exception into a printed stack trace, so callers need no try
 * blocks. A failed load returns 0.
 */
package com.quatato.dualcontrol.utility;

import java.nio.ByteBuffer;

public class Databank extends DataHandler {
	@Override
	public void create()
	{
		try 
		{
			super.create();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public int loadHighscore()
	{
		int highscore = 0;
		
		try 
		{
			// getPart(0) returns four bytes, exactly what getInt reads, in the same big-endian
			// order that saveHighscore writes.
			highscore = ByteBuffer.wrap(super.getPart(0)).getInt(); //-- TEIL 0: HIGHSCORE
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return highscore;
	}
	
	public void saveHighscore(int highscore)
	{
		try 
		{
			// allocate(4) gives exactly the four bytes a slot holds; an int of 1500 is stored as
			// 00 00 05 DC.
			super.setPart(0, ByteBuffer.allocate(4).putInt(highscore).array()); //-- TEIL 0: HIGHSCORE
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public int loadObjectStyle()
	{
		int style = 0;
		
		try 
		{
			style = ByteBuffer.wrap(super.getPart(1)).getInt(); //-- TEIL 1: OBJECTSTYLE
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return style;
	}
	
	public void saveObjectStyle(int style)
	{
		try 
		{
			super.setPart(1, ByteBuffer.allocate(4).putInt(style).array()); //-- TEIL 1: OBJECTSTYLE
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
