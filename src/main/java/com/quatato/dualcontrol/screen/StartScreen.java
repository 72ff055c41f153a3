/*
 * Shows a loading background and text for a fixed delay, then replaces itself with MenuScreen.
 * update adds each frame's delta time to time and checks the threshold; render draws the text
 * between begin and end on the batch it is given, after the parent's render. The stage here is
 * only pointed at the shared viewport in resize.
 */
package com.quatato.dualcontrol.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.quatato.dualcontrol.utility.Core;

public class StartScreen extends DualControlScreen {

    /**
     * Starts at zero by Java's default and counts seconds since this screen began updating.
     */
    public float time;
    public Stage stage = new Stage();
    public Sprite loading = new Sprite();

    @Override
    public void create()
    {
        super.create();
        background = createSprite(textureAtlas, "loading_background", Core.WIDTH, Core.HEIGHT, 0f, 0f);

        loading = super.createSprite(textureAtlas, "loading_text", 450f, 92f, 175f, 50f);

        resize(Core.WIDTH, Core.HEIGHT);
    }

    @Override
    public void render(SpriteBatch sb)
    {
        super.render(sb);
        sb.begin();
        super.drawSprite(loading, sb);
        sb.end();
    }

    @Override
    public void update()
    {
        super.update();
        // switch to the menu after two seconds
        time += Gdx.graphics.getDeltaTime();
        // At 60 frames per second each delta is about 0.0167 s, so the switch happens after
        // roughly 120 update calls.
        if (time >= 2f) {
            ScreenManager.setScreen(new MenuScreen());
        }
    }

    @Override
    public void resize(int width, int height)
    {
        super.resize(width, height);
        stage.setViewport(viewport);
        stage.getCamera().position.set(width/2, height/2, 0);
    }

}
