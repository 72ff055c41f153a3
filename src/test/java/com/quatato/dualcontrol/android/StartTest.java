/*
 * Follows one start of the app: the app name resource, the start screen shown at once, a 1024-byte
 * save file at data/data.dat, then the switch to the menu.
 */
package com.quatato.dualcontrol.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.quatato.dualcontrol.screen.MenuScreen;
import com.quatato.dualcontrol.screen.ScreenManager;
import com.quatato.dualcontrol.screen.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsLoadingScreenThenMenuAndMakesSaveFile() {
        GameHost host = new GameHost();
        assertEquals("DualControl", host.activity.getString(R.string.app_name));
        assertTrue(ScreenManager.getScreen() instanceof StartScreen);
        assertEquals(1024, Gdx.files.local("data/data.dat").length());

        // The start screen still shows after 1.8 s and has given way to the menu by 2.2 s.
        host.run(1.8f);
        assertTrue(ScreenManager.getScreen() instanceof StartScreen);
        host.run(0.4f);
        assertTrue(ScreenManager.getScreen() instanceof MenuScreen);
    }
}
