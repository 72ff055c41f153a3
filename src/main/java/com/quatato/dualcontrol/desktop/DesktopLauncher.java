/*
 * Starts the game in a desktop window through the LWJGL3 backend, running the same Core listener
 * as the Android launcher.
 */
package com.quatato.dualcontrol.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quatato.dualcontrol.utility.Core;

public class DesktopLauncher {
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("DualControl");
		// The window opens at the world size, so the stretch viewport starts unscaled.
		config.setWindowedMode(Core.WIDTH, Core.HEIGHT);
		new Lwjgl3Application(new Core(), config);
	}
}
