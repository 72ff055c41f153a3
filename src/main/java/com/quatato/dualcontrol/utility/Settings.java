/*
 * Settings overlay for choosing the object style. The constructor lays out nine style sprites on a
 * panel. Each style whose label number is above HighscoreScreen.highscore is marked locked: dimmed
 * and labelled. A tap on an unlocked style highlights it, saves it through Databank and sets
 * DualControlScreen.objectStyle. A tap outside the panel hides the dialog. show draws the sprites
 * with the caller's batch, then the stage with the lock labels.
 */
package com.quatato.dualcontrol.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.quatato.dualcontrol.screen.DualControlScreen;
import com.quatato.dualcontrol.screen.HighscoreScreen;

public class Settings extends Dialog {
	/**
	 * Set true at construction and false once a tap closes the dialog; taps while false are
	 * ignored.
	 */
	public boolean isShowing;
	// one atlas for all sprites of the dialog, released when it is hidden
	public TextureAtlas textureAtlas = new TextureAtlas("dc_resources.atlas");

	public Settings() {
		// Keeps the screen's processor so hide can hand input back to it.
		inputProcessorScreen = Gdx.input.getInputProcessor();

		isShowing = true;

		//-- BACKGROUND
		sprite[0] = new Sprite(textureAtlas.findRegion("settings_background"));
		// Panel occupying x 260 to 540 and y 80 to 400; taps inside it never close the dialog.
		sprite[0].setSize(280, 320);
		sprite[0].setPosition(260, 80);

		for (int a = 0; a < 6; a++) {
			skinStyle[a] = new Sprite(textureAtlas.findRegion("object_" + a));
			skinStyle[a].setSize(18, 55);
			// Six objects in a row 40 apart: style 0 at x 291, style 5 at x 491.
			skinStyle[a].setPosition(sprite[0].getX() + 31 + a * 40, 235);
			skinStyle[a].setAlpha(0.2f);

			// Locked when the highscore is below the label's number. With a highscore of 3, styles
			// 0 to 3 stay selectable at alpha 0.2, while 4 to 8 drop to 0.05 and show their number
			// centred on the sprite.
			if (HighscoreScreen.highscore < Integer.parseInt(label[a].getText().toString())) {
				label[a].setAlignment(Align.center);
				Table table = new Table();
				table.setPosition(skinStyle[a].getX() + skinStyle[a].getWidth() / 2, skinStyle[a].getY() + skinStyle[a].getHeight() / 2);

				table.add(label[a]).width(100);

				stage.addActor(table);
				skinStyle[a].setAlpha(0.05f);
			}
		}
		
		// The three wide options stack down the panel at y 180, 140 and 100, using the same lock
		// test as the objects.
		skinStyle[6] = new Sprite(textureAtlas.findRegion("random"));
		skinStyle[6].setSize(110, 30);
		skinStyle[6].setPosition(sprite[0].getX() + 85, 180);
		skinStyle[6].setAlpha(0.2f);

		if (HighscoreScreen.highscore < Integer.parseInt(label[6].getText().toString())) {
			label[6].setAlignment(Align.center);
			Table table = new Table();
			table.setPosition(skinStyle[6].getX() + skinStyle[6].getWidth() / 2, skinStyle[6].getY() + skinStyle[6].getHeight() / 2);

			table.add(label[6]).width(100);

			stage.addActor(table);
			skinStyle[6].setAlpha(0.05f);
		}
		
		skinStyle[7] = new Sprite(textureAtlas.findRegion("chaos"));
		skinStyle[7].setSize(110, 30);
		skinStyle[7].setPosition(sprite[0].getX() + 85, 140);
		skinStyle[7].setAlpha(0.2f);

		if (HighscoreScreen.highscore < Integer.parseInt(label[7].getText().toString())) {
			label[7].setAlignment(Align.center);
			Table table = new Table();
			table.setPosition(skinStyle[7].getX() + skinStyle[7].getWidth() / 2, skinStyle[7].getY() + skinStyle[7].getHeight() / 2);

			table.add(label[7]).width(100);

			stage.addActor(table);
			skinStyle[7].setAlpha(0.05f);
		}

		skinStyle[8] = new Sprite(textureAtlas.findRegion("refined"));
		skinStyle[8].setSize(110, 30);
		skinStyle[8].setPosition(sprite[0].getX() + 85, 100);
		skinStyle[8].setAlpha(0.2f);

		if (HighscoreScreen.highscore < Integer.parseInt(label[8].getText().toString())) {
			label[8].setAlignment(Align.center);
			Table table = new Table();
			table.setPosition(skinStyle[8].getX() + skinStyle[8].getWidth() / 2, skinStyle[8].getY() + skinStyle[8].getHeight() / 2);

			table.add(label[8]).width(100);

			stage.addActor(table);
			skinStyle[8].setAlpha(0.05f);
		}

		// The saved style is shown at full alpha; objectStyle has to lie in 0 to 8 or this index
		// fails.
		skinStyle[DualControlScreen.objectStyle].setAlpha(1f);

		setInputProcessor(new GestureDetector(new GestureDetector.GestureListener() {
			// GUI
			public boolean tap(float x, float y, int count, int button) {
				ScaleInput si = new ScaleInput();
				// Converts to game coordinates so taps compare directly with sprite positions.
				float X = si.getX(x);
				float Y = si.getY(y);

				if (isShowing) {
					//-- ORDNE AUSWAHL VON ORB-STYLES
					if (sprite[0] != null && X >= sprite[0].getX() && X <= sprite[0].getX() + sprite[0].getWidth()
							&& Y >= sprite[0].getY() && Y <= sprite[0].getY() + sprite[0].getHeight()) {
						for (int a = 0; a < skinStyle.length; a++) {
							// Only unlocked styles react, using the same threshold as the
							// constructor.
							if (skinStyle[a] != null && X >= skinStyle[a].getX() && X <= skinStyle[a].getX() + skinStyle[a].getWidth() && Y >= skinStyle[a].getY()
									&& Y <= skinStyle[a].getY() + skinStyle[a].getHeight() && HighscoreScreen.highscore >= Integer.parseInt(label[a].getText().toString())) {
								// Dims the previous choice before the new one is lit, so only one
								// style is ever at full alpha.
								skinStyle[DualControlScreen.objectStyle].setAlpha(0.2f);
								skinStyle[a].setAlpha(1f);

								new Databank().saveObjectStyle(a);
								DualControlScreen.objectStyle = a;
							}
						}
						// A tap anywhere on the panel ends here, so it can never reach the close
						// test below.
						return false;
					}

					//-- WENN DIE SETTINGS GESCHLOSSEN WERDEN SOLLEN
					if (backgroundRegion != null && X >= backgroundRegion.getRegionX() && X <= backgroundRegion.getRegionX() + backgroundRegion.getRegionWidth()
							&& Y >= backgroundRegion.getRegionY() && Y <= backgroundRegion.getRegionY() + backgroundRegion.getRegionHeight()) {
						// Calls the Settings override, which restores the screen's processor and
						// releases the atlas.
						hide();
						isShowing = false;
					}
				}
				return false;
			}

			// IGNORIERE
			public boolean touchDown(float x, float y, int pointer, int button) {return false;}
			public boolean longPress(float x, float y) {return false;}
			public boolean fling(float velocityX, float velocityY, int button) {return false;}
			public boolean pan(float x, float y, float deltaX, float deltaY) {return false;}
			public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {return false;}
			public boolean panStop(float x, float y, int pointer, int button) { return false; }
			public boolean zoom(float initialDistance, float distance) { return false; }
			public void pinchStop() {}
		}));
	}

	@Override
	public void show(SpriteBatch sb) {
		super.show(sb);

		for (int a = 0; a < sprite.length; a++) {
			if (sprite[a] != null)
				sprite[a].draw(sb);
		}

		for (int a = 0; a < skinStyle.length; a++) {
			if (skinStyle[a] != null)
				skinStyle[a].draw(sb);
		}

		// The stage draws with its own batch, so the caller's batch is ended first and begun again
		// to leave it as the caller expects.
		sb.end();
		stage.draw();
		stage.act();
		sb.begin();
	}

	@Override
	public void hide() {
		super.hide();
		// Safe only after super.hide has cleared the sprites, since they draw from regions of this
		// atlas.
		textureAtlas.dispose();
	}
}
