/*
 * Shows the main menu as a full-screen background plus two fully transparent sprites that act as
 * tap targets. create installs a gesture detector whose tap handler converts the touch point with
 * ScaleInput and tests it against each sprite's rectangle, replacing this screen with
 * HighscoreScreen or SettingScreen. resize points the shared static stage at the shared viewport,
 * and create calls it last so the stage is set up before the first frame.
 */
package com.quatato.dualcontrol.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.quatato.dualcontrol.utility.Core;
import com.quatato.dualcontrol.utility.ScaleInput;

public class MenuScreen extends DualControlScreen {

    /**
     * Static, so every MenuScreen instance reuses this one Stage rather than building its own.
     */
    public static Stage stage = new Stage();
    /**
     * Index 0 is the target that opens the highscore screen and index 1 the one that opens
     * settings.
     */
    public Sprite[] sprite = new Sprite[2];

    @Override
    public void create()
    {
        super.create();
        background = createSprite(textureAtlas, "menu_background", Core.WIDTH, Core.HEIGHT, 0f, 0f);

        // invisible touch areas: highscore and settings
        sprite[0] = super.createSprite(textureAtlas, "barrier_1", 100f, 160f, 400f, 125f);
        // Alpha zero only affects drawing; the tap test reads position and size, so the area still
        // responds while invisible.
        sprite[0].setAlpha(0f);
        sprite[1] = super.createSprite(textureAtlas, "barrier_1", 100f, 160f, 300f, 125f);
        sprite[1].setAlpha(0f);

        Gdx.input.setInputProcessor(new GestureDetector(new GestureDetector.GestureListener() {
            @Override
            public boolean touchDown(float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public boolean tap(float x, float y, int count, int button) {
                // X and Y are the converted coordinates, the values compared against the sprite
                // bounds below.
                ScaleInput si = new ScaleInput();
                float X = si.getX(x);
                float Y = si.getY(y);

                // Bounds are inclusive on all four sides, and the highscore area is tested first,
                // so a point lying in both areas opens the highscore screen.
                if (X >= sprite[0].getX() && X <= sprite[0].getX()+sprite[0].getWidth() && Y >= sprite[0].getY() && Y <= sprite[0].getY()+sprite[0].getHeight()) {
                    ScreenManager.setScreen(new HighscoreScreen());
                } else if (X >= sprite[1].getX() && X <= sprite[1].getX()+sprite[1].getWidth() && Y >= sprite[1].getY() && Y <= sprite[1].getY()+sprite[1].getHeight()) {
                    ScreenManager.setScreen(new SettingScreen());
                    resize(Core.WIDTH, Core.HEIGHT);
                }

                // Returning false leaves the tap unconsumed.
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

        // Called after the input processor is set so the stage uses the viewport as configured by
        // the parent's resize.
        resize(Core.WIDTH, Core.HEIGHT);
    }

    @Override
    public void render(SpriteBatch sb)
    {
        super.render(sb);
        sb.begin();
        super.drawSprite(sprite[0], sb);
        super.drawSprite(sprite[1], sb);
        sb.end();

        // Drawn after sb.end so the stage's own batch never runs while this batch is still open;
        // act runs after draw, so actor changes show on the next frame.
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
        // Integer division: an odd width such as 801 centres the camera at 400, not 400.5.
        stage.getCamera().position.set(width/2, height/2, 0);
    }

}
