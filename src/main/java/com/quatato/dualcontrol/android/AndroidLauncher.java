/*
 * Starts the game on Android: once the activity is created, libGDX runs the shared Core listener
 * with the default Android configuration.
 */
package com.quatato.dualcontrol.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.quatato.dualcontrol.utility.Core;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initialize(new Core(), new AndroidApplicationConfiguration());
	}
}
