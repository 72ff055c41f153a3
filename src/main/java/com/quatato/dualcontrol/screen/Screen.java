/*
 * Declares the lifecycle every screen implements: create, per-frame update and render with a
 * passed-in SpriteBatch, resize, pause, resume and dispose. Viewport and camera are static, so all
 * screens share one pair.
 */
package com.quatato.dualcontrol.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class Screen {
    public static Viewport viewport;
    public static OrthographicCamera camera;
    /**
     * Initialisers run in declaration order on construction, so the atlas is loaded before the
     * skin on the next line uses it.
     */
    public TextureAtlas textureAtlas = new TextureAtlas("dc_resources.atlas");
    public Skin skin = new Skin(Gdx.files.internal("uiskin.json"), textureAtlas);

    public abstract void create();
    public abstract void render(SpriteBatch sb);
    public abstract void update();
    public abstract void resize(int width, int height);
    public abstract void pause();
    public abstract void resume();
    public abstract void dispose();
}
