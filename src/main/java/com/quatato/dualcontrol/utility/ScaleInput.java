/*
 * Maps screen touch coordinates into the Core.WIDTH by Core.HEIGHT game space, flipping y because
 * touch y grows downward.
 */
package com.quatato.dualcontrol.utility;

import com.badlogic.gdx.Gdx;

public class ScaleInput {
	public float getX(float x) {
		return Core.WIDTH * x / Gdx.graphics.getWidth();
	}

	public float getY(float y) {
		return (Gdx.graphics.getHeight() - y)
				* Core.HEIGHT
				/ Gdx.graphics.getHeight();
	}
}
