/*
 * Lets the player choose one of nine object styles, locking any whose unlock score is above
 * HighscoreScreen.highscore. create lays out six narrow sprites in a row and three wide ones
 * stacked below inside a panel, dims locked ones and shows their unlock score from a Stage table
 * centred on them, then lights the style in DualControlScreen.objectStyle. Taps inside the panel
 * select an unlocked style, save it through Databank and set the static style; taps outside return
 * to MenuScreen. skinStyle and label are parallel arrays: index i of both describes the same
 * style.
 */
package com.quatato.dualcontrol.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.quatato.dualcontrol.utility.Core;
import com.quatato.dualcontrol.utility.Databank;
import com.quatato.dualcontrol.utility.ScaleInput;

public class SettingScreen extends DualControlScreen {

    /**
     * Hides the inherited skin; the label initialisers below read this field, so it must stay
     * declared above them.
     */
    public Skin skin = new Skin(Gdx.files.internal("uiskin.json"));
    /**
     * Hides the inherited atlas; every region lookup in this class, including the background,
     * reads this one.
     */
    public TextureAtlas textureAtlas = new TextureAtlas("dc_resources.atlas");
    public Sprite[] sprite = new Sprite[2];
    /**
     * The array index is the value saved and stored as objectStyle: 0 to 5 come from the object
     * regions, 6 to 8 from the three named wide regions.
     */
    public Sprite[] skinStyle = new Sprite[9];
    public Stage stage = new Stage();
    // highscore needed to unlock each object style
    Label[] label = {
            new Label("0", skin, "Lucida20Black"),
            new Label("10", skin, "Lucida20Black"),
            new Label("15", skin, "Lucida20Black"),
            new Label("20", skin, "Lucida20Black"),
            new Label("25", skin, "Lucida20Black"),
            new Label("30", skin, "Lucida20Black"),
            new Label("40", skin, "Lucida20Black"),
            new Label("50", skin, "Lucida20Black"),
            new Label("60", skin, "Lucida20Black"),
    };

    @Override
    public void create()
    {
        super.create();
        background = createSprite(textureAtlas, "menu_background", Core.WIDTH, Core.HEIGHT, 0f, 0f);

        // Loaded from its own file rather than the atlas, so dispose has to free its texture
        // separately.
        sprite[0] = new Sprite(new Texture("background.png"));
        sprite[0].setSize(Core.WIDTH, Core.HEIGHT);

        sprite[1] = new Sprite(textureAtlas.findRegion("settings_background"));
        sprite[1].setSize(280f, 320f);
        // With the panel at x 260, the loop below places the six narrow sprites at 291, 331, 371,
        // 411, 451 and 491.
        sprite[1].setPosition(260f, 80f);

        // Only the six narrow sprites share this layout; indices 6 to 8 are set up individually
        // after it.
        for (int i = 0; i < 6; i++) {
            skinStyle[i] = new Sprite(textureAtlas.findRegion("object_" + i));
            skinStyle[i].setSize(18f, 55f);
            skinStyle[i].setPosition(sprite[1].getX() + 31f + i*40, 235f);
            // Alpha levels: 0.2 for unlocked but unselected, 0.05 for locked, 1 for the current
            // choice.
            skinStyle[i].setAlpha(0.2f);

            // The threshold is parsed from the label's own text. With a highscore of 12, indices 0
            // and 1 stay unlocked and 2 onward lock; the comparison is strict, so a highscore of
            // exactly 15 unlocks index 2.
            if (HighscoreScreen.highscore < Integer.parseInt(label[i].getText().toString())) {
                label[i].setAlignment(Align.center);
                Table table = new Table();
                // Centres the table on the sprite, for index 0 at 300 across and 262.5 up.
                table.setPosition(skinStyle[i].getX() + skinStyle[i].getWidth()/2, skinStyle[i].getY() + skinStyle[i].getHeight()/2);
                // A fixed 100-unit cell with centred text keeps the number centred over a sprite
                // only 18 units wide.
                table.add(label[i]).width(100f);
                stage.addActor(table);

                skinStyle[i].setAlpha(0.05f);
            }
        }

        skinStyle[6] = new Sprite(textureAtlas.findRegion("random"));
        skinStyle[6].setSize(110f, 30f);
        // The three wide sprites share x 345 (260 plus 85) and stack at y 180, 140 and 100.
        skinStyle[6].setPosition(sprite[1].getX() + 85f, 180f);
        skinStyle[6].setAlpha(0.2f);
        if (HighscoreScreen.highscore < Integer.parseInt(label[6].getText().toString())) {
            label[6].setAlignment(Align.center);
            Table table = new Table();
            table.setPosition(skinStyle[6].getX() + skinStyle[6].getWidth()/2, skinStyle[6].getY() + skinStyle[6].getHeight()/2);
            table.add(label[6]).width(100f);
            stage.addActor(table);

            skinStyle[6].setAlpha(0.05f);
        }

        skinStyle[7] = new Sprite(textureAtlas.findRegion("chaos"));
        skinStyle[7].setSize(110f, 30f);
        skinStyle[7].setPosition(sprite[1].getX() + 85f, 140f);
        skinStyle[7].setAlpha(0.2f);
        if (HighscoreScreen.highscore < Integer.parseInt(label[7].getText().toString())) {
            label[7].setAlignment(Align.center);
            Table table = new Table();
            table.setPosition(skinStyle[7].getX() + skinStyle[7].getWidth()/2, skinStyle[7].getY() + skinStyle[7].getHeight()/2);
            table.add(label[7]).width(100f);
            stage.addActor(table);

            skinStyle[7].setAlpha(0.05f);
        }

        skinStyle[8] = new Sprite(textureAtlas.findRegion("refined"));
        skinStyle[8].setSize(110f, 30f);
        skinStyle[8].setPosition(sprite[1].getX() + 85f, 100f);
        skinStyle[8].setAlpha(0.2f);
        if (HighscoreScreen.highscore < Integer.parseInt(label[8].getText().toString())) {
            label[8].setAlignment(Align.center);
            Table table = new Table();
            table.setPosition(skinStyle[8].getX() + skinStyle[8].getWidth()/2, skinStyle[8].getY() + skinStyle[8].getHeight()/2);
            table.add(label[8]).width(100f);
            stage.addActor(table);

            skinStyle[8].setAlpha(0.05f);
        }

        // objectStyle is used directly as an index, so it must lie in 0 to 8 when this screen is
        // created.
        skinStyle[DualControlScreen.objectStyle].setAlpha(1f);

        Gdx.input.setInputProcessor(new GestureDetector(new GestureDetector.GestureListener() {
            @Override
            public boolean touchDown(float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public boolean tap(float x, float y, int count, int button) {
                ScaleInput si = new ScaleInput();
                float X = si.getX(x);
                float Y = si.getY(y);

                // Any tap outside the panel rectangle falls to the else branch and returns to the
                // menu.
                if (sprite[1] != null && X >= sprite[1].getX() && X <= sprite[1].getX() + sprite[1].getWidth() && Y >= sprite[1].getY() && Y <= sprite[1].getY() + sprite[1].getHeight()) {
                    for (int i = 0; i < skinStyle.length; i++) {
                        // The horizontal range is padded by 10 on each side, so index 0 accepts
                        // 281 to 319 and index 1 accepts 321 to 359, leaving no overlap; the
                        // vertical range is not padded, and locked styles fail the final score
                        // test and ignore the tap.
                        if (skinStyle[i] != null && X >= skinStyle[i].getX() - 10f && X <= skinStyle[i].getX() + skinStyle[i].getWidth() + 10f && Y >= skinStyle[i].getY() && Y <= skinStyle[i].getY() + skinStyle[i].getHeight() && HighscoreScreen.highscore >= Integer.parseInt(label[i].getText().toString())) {
                            // Dimming the old choice before lighting the new one matters when the
                            // same style is tapped again: it goes to 0.2 and straight back to 1.
                            skinStyle[DualControlScreen.objectStyle].setAlpha(0.2f);
                            skinStyle[i].setAlpha(1f);
                            new Databank().saveObjectStyle(i);
                            DualControlScreen.objectStyle = i;
                        }
                    }
                } else ScreenManager.setScreen(new MenuScreen());

                return false;
            }

            @Override
            public boolean longPress(float x, float y) {
                return false;
            }

            @Override
            public boolean fling(float velocityX, float velocityY, int button) {
                return false;
            }

            @Override
            public boolean pan(float x, float y, float deltaX, float deltaY) {
                return false;
            }

            @Override
            public boolean panStop(float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public boolean zoom(float initialDistance, float distance) {
                return false;
            }

            @Override
            public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                return false;
            }

            @Override
            public void pinchStop() {
            }
        }));

        // Run last so the stage that holds the lock labels is pointed at the shared viewport
        // before the first frame.
        resize(Core.WIDTH, Core.HEIGHT);
    }

    @Override
    public void render(SpriteBatch sb)
    {
        super.render(sb);
        sb.begin();
        super.drawSprite(sprite[0], sb);
        super.drawSprite(sprite[1], sb);
        // Drawn with Sprite.draw so each sprite's own alpha sets how dim it appears; the null
        // check skips any slot not filled in create.
        for (int i = 0; i < skinStyle.length; i++) if (skinStyle[i] != null) skinStyle[i].draw(sb);
        sb.end();

        // The stage's lock labels are drawn after the batch ends, so they sit on top of the dimmed
        // sprites.
        stage.draw();
        stage.act();
    }

    @Override
    public void update()
    {
        super.update();
    }

    @Override
    public void resize(int width, int height)
    {
        super.resize(width, height);
        stage.setViewport(viewport);
        // Same integer division as in the other screens, so odd sizes round the centre down.
        stage.getCamera().position.set(width/2, height/2, 0);
    }

    @Override
    public void dispose()
    {
        // the base class disposes its own skin; these are the ones this screen made
        super.dispose();
        skin.dispose();
        textureAtlas.dispose();
        // The panel background texture does not belong to any atlas, so it is freed here on its
        // own.
        sprite[0].getTexture().dispose();
        stage.dispose();
    }

}
