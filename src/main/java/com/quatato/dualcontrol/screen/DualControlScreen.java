/*
 * A shared base for the game's screens: render draws only the background sprite, and the lifecycle
 * hooks are empty for subclasses to override. Helpers build sprites from an atlas region, move
 * them by speed times frame time and find their centers.
 */
package com.quatato.dualcontrol.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

public abstract class DualControlScreen extends Screen {

    // chosen object style (skin) of the ovals
    public static int objectStyle;
    /**
     * Drawn by render, and may stay null because drawSprite skips null sprites.
     */
    public Sprite background;

    @Override
    public void create()
    {
    }

    @Override
    public void render(SpriteBatch sb)
    {
        sb.begin();
        drawSprite(background, sb);
        sb.end();
    }

    @Override
    public void update()
    {
    }

    @Override
    public void resize(int width, int height)
    {
    }

    @Override
    public void pause()
    {
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void dispose()
    {
        // the skin disposes its atlas too
        skin.dispose();
    }

    public Sprite createSprite(TextureAtlas atlas, String regionName, float width, float height, float x, float y)
    {
        Sprite sprite = new Sprite(atlas.findRegion(regionName));
        // Setting the size and position after construction replaces the region's own size and the
        // origin placement.
        sprite.setSize(width, height);
        sprite.setPosition(x, y);
        return sprite;
    }

    public void drawSprite(Sprite sprite, SpriteBatch batch)
    {
        if (sprite != null) sprite.draw(batch);
    }

    public void moveX(Sprite sprite, float speed)
    {
        // Speed is in world units per second, so 200 at a frame time of 1/60 s moves the sprite
        // about 3.3 units at any frame rate.
        sprite.translateX(speed * Gdx.graphics.getDeltaTime());
    }

    public void moveY(Sprite sprite, float speed)
    {
        sprite.translateY(speed * Gdx.graphics.getDeltaTime());
    }

    public Vector2 getCenter(Sprite sprite)
    {
        // A sprite at (100, 50) sized 40 by 20 gives (120, 60), and each call returns a new
        // vector.
        return new Vector2(sprite.getX() + sprite.getWidth()/2, sprite.getY() + sprite.getHeight()/2);
    }

}
