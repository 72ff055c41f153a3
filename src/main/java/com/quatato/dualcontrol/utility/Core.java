/*
 * Acts as the libGDX application listener. It builds the shared camera, an 800 by 480 stretch
 * viewport and one sprite batch, loads the stored highscore and object style, then passes each
 * lifecycle event to the screen ScreenManager holds. Each frame it clears to black, updates the
 * current screen, and then renders it with the camera's projection.
 */
package com.quatato.dualcontrol.utility;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.quatato.dualcontrol.screen.DualControlScreen;
import com.quatato.dualcontrol.screen.HighscoreScreen;
import com.quatato.dualcontrol.screen.Screen;
import com.quatato.dualcontrol.screen.ScreenManager;
import com.quatato.dualcontrol.screen.StartScreen;

public class Core implements ApplicationListener {
	public static final int WIDTH = 800, HEIGHT = 480;

	private SpriteBatch sb;

	@Override
	public void create()
	{
		//-- DIE WELT (800 x 480) FÜLLT DAS GANZE FENSTER
		Screen.camera = new OrthographicCamera();
		// The static camera and viewport on Screen serve every screen, and a stretch viewport
		// scales the world to the window without keeping the aspect ratio.
		Screen.viewport = new StretchViewport(WIDTH, HEIGHT, Screen.camera);
		sb = new SpriteBatch();

		//-- DATA-DATEI BEIM ERSTEN START ERSTELLEN
		Databank databank = new Databank();
		// The data file is made only on the first start, and later starts just read it.
		if (!Gdx.files.local("data/data.dat").exists())
		{
			Gdx.files.local("data").mkdirs();
			databank.create();
		}
		// Both stored values are loaded before the first screen is created.
		HighscoreScreen.highscore = databank.loadHighscore();
		DualControlScreen.objectStyle = databank.loadObjectStyle();

		ScreenManager.setScreen(new StartScreen());
	}

	@Override
	public void render()
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		//-- UPDATE KANN DEN SCREEN WECHSELN
		ScreenManager.getScreen().update();
		Screen.camera.update();
		// Sprites are then drawn in world coordinates rather than pixels.
		sb.setProjectionMatrix(Screen.camera.combined);
		ScreenManager.getScreen().render(sb);
	}

	@Override
	public void resize(int width, int height)
	{
		// Passing true recenters the camera on the world, at (400, 240).
		Screen.viewport.update(width, height, true);
		//-- DIE SCREENS RECHNEN IN WELT-KOORDINATEN
		ScreenManager.getScreen().resize(WIDTH, HEIGHT);
	}

	@Override
	public void pause()
	{
		ScreenManager.getScreen().pause();
	}

	@Override
	public void resume()
	{
		ScreenManager.getScreen().resume();
	}

	@Override
	public void dispose()
	{
		// The current screen is disposed before the batch it drew with.
		ScreenManager.getScreen().dispose();
		sb.dispose();
	}
}
