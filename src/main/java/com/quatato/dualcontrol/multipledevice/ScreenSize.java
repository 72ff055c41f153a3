package com.quatato.dualcontrol.multipledevice;

import com.badlogic.gdx.Gdx;

public class ScreenSize {
	public static float scaleX, scaleY, width, height;
	// 800 x 480 PIX
	
	public int width(int x)
	{
		return x * 800/ Gdx.graphics.getWidth();
	}
	
	public float width(float x)
	{
		return ((800 * x) / Gdx.graphics.getWidth());
	}
	
	public int height(int x)
	{
		return x * 480/ Gdx.graphics.getHeight();
	}
	
	public float height(float x)
	{
		return ((480 * x) / Gdx.graphics.getHeight());
	}
}
