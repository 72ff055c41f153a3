/*
 * Maps a pixel value on the real screen into the Core.WIDTH by Core.HEIGHT space, scaling each
 * axis separately.
 */
package com.quatato.dualcontrol.multipledevice;

import com.badlogic.gdx.Gdx;
import com.quatato.dualcontrol.utility.Core;

public class ScreenSize {
	public static float scaleX, scaleY, width, height;
	// 800 x 480 PIX
	
	public int width(int x)
	{
		// Multiplies before dividing, so integer division truncates only once: with Core.WIDTH 800
		// on a 1600-pixel screen, 300 becomes 150.
		return x * Core.WIDTH/ Gdx.graphics.getWidth();
	}
	
	public float width(float x)
	{
		return ((Core.WIDTH * x) / Gdx.graphics.getWidth());
	}
	
	public int height(int x)
	{
		return x * Core.HEIGHT/ Gdx.graphics.getHeight();
	}
	
	public float height(float x)
	{
		return ((Core.HEIGHT * x) / Gdx.graphics.getHeight());
	}
}
