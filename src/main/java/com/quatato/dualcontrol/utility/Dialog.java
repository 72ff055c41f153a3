/*
 * Base for a modal overlay drawn on top of a screen. show takes over input and draws a full-screen
 * background, and hide gives input back to the screen's processor and releases the background and
 * the sprites. Subclasses fill the sprite and skinStyle arrays and set inputProcessorScreen before
 * showing.
 */
package com.quatato.dualcontrol.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Dialog {
	/**
	 * The skin supplies the "Lucida20Black" style used by the labels below, so it has to be
	 * created before them.
	 */
	public Skin			skin			= new Skin(Gdx.files.internal("uiskin.json"));
	
	/**
	 * Disposed and set to null in hide, after which show stops drawing a background.
	 */
	private Texture		background		= new Texture(Gdx.files.internal("background.png"));

	public Sprite[]		sprite			= new Sprite[10];
	/**
	 * Nine slots, one for each label, so index a pairs a style sprite with label[a].
	 */
	public Sprite[]		skinStyle		= new Sprite[9];

	public Stage		stage			= new Stage();
	
	/**
	 * Rebuilt on each show to cover Core.WIDTH by Core.HEIGHT from the origin; a subclass can test
	 * taps against it as the whole-screen area.
	 */
	public TextureRegion backgroundRegion;

	/**
	 * Each label's text is a number that Settings parses as the highscore needed to unlock the
	 * style with the same index, so the texts must stay valid integers.
	 */
	Label[]				label			= {
			new Label("0", skin, "Lucida20Black"), new Label("1", skin, "Lucida20Black"), new Label("2", skin, "Lucida20Black"), new Label("3", skin, "Lucida20Black"), new Label("4", skin, "Lucida20Black"),
			new Label("5", skin, "Lucida20Black"), new Label("6", skin, "Lucida20Black"), new Label("7", skin, "Lucida20Black"),
			new Label("8", skin, "Lucida20Black") };

	/**
	 * inputProcessorScreen is the processor to restore on hide; inputProcessorDialog is the one
	 * show installs.
	 */
	InputProcessor		inputProcessorScreen, inputProcessorDialog;
	
	public void setInputProcessor(InputProcessor inputProcessor)
	{
		inputProcessorDialog = inputProcessor;
	}
	
	public void show(SpriteBatch sb)
	{
		// Installs the dialog's processor, so taps stop reaching the underlying screen while the
		// dialog is shown.
		Gdx.input.setInputProcessor(inputProcessorDialog);
		
		if(background != null) {
			backgroundRegion = new TextureRegion(background, 0, 0, Core.WIDTH, Core.HEIGHT);
			
			sb.draw(backgroundRegion, 0, 0);
		}
	}
	
	public void hide()
	{
		Gdx.input.setInputProcessor(inputProcessorScreen);
		
		if (background != null)
			background.dispose();
		background = null;
		
		// Clearing the arrays makes the null checks in subclass draw and tap code skip these
		// sprites from then on.
		for (int a = 0; a < sprite.length; a++) {
			if (sprite[a] != null)
				sprite[a] = null;
		}

		for (int a = 0; a < skinStyle.length; a++){
			if (skinStyle[a] != null)
				skinStyle[a] = null;
		}
	}
	
	public void resize(int width, int height, Viewport viewport)
	{
		stage.setViewport(viewport);
		// Centres the camera on the given size with integer halves; 800 by 480 puts it at (400,
		// 240).
		stage.getCamera().position.set(width / 2, height / 2, 0);
	}
}
