/*
 * Holds a sprite and an integer speed in public fields, with no behaviour.
 */
package com.quatato.dualcontrol.engine;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Barrier {
	public Sprite sprite;
	public int speed;
}
