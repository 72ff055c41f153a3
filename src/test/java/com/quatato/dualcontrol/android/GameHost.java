package com.quatato.dualcontrol.android;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.quatato.dualcontrol.utility.Core;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;

/** The part of the phone that Robolectric lacks: the GL thread, its surface and its frames. */
public class GameHost {
    /**
     * Every GL call on this proxy does nothing and returns null; only glGetString answers, because
     * the graphics setup reads the GL version as a string.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0 stand-in" : null);
    public final AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    /**
     * Gdx.graphics is set while the activity above is set up, so this field must stay below it.
     */
    private final AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;

    /** Starts the app: the surface is created at 800 x 480, which creates the game. */
    public GameHost() {
        // The surface must be created before it is sized, as on a device.
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, Core.WIDTH, Core.HEIGHT);
    }

    /** Draws one frame that lasts the given seconds. */
    public void frame(float seconds) {
        try {
            Field lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            lastFrameTime.setAccessible(true);
            // Moving the last frame back by the given time makes the next frame's delta equal to
            // it: 0.02 s is 20,000,000 ns.
            lastFrameTime.setLong(graphics, System.nanoTime() - (long) (seconds * 1e9));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        graphics.onDrawFrame(gl);
    }

    /** Draws frames of 1/50 s until the given seconds have passed. */
    public GameHost run(float seconds) {
        // 50 frames per second of game time, rounded: 2.1 s gives 105 frames.
        for (int i = 0; i < Math.round(seconds * 50); i++) frame(0.02f);
        return this;
    }

    /** Puts a finger down at world coordinates (y up) and delivers it with one frame. */
    public void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void release(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void tap(float x, float y) {
        press(x, y);
        release(x, y);
    }

    public void tap(Sprite sprite) {
        // Taps the centre of the sprite.
        tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
    }

    /** Whether the sprite shows the atlas region of that name. */
    public static boolean shows(Sprite sprite, TextureAtlas atlas, String region) {
        // Only the region's position in the atlas is compared, not its texture or size.
        return sprite.getRegionX() == atlas.findRegion(region).getRegionX() && sprite.getRegionY() == atlas.findRegion(region).getRegionY();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Android counts y down from the top, so y 200 on a 480 high screen becomes 280.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, Core.HEIGHT - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        // The game handles the queued touch only during the next frame.
        frame(0.02f);
    }
}
