/*
 * Plays the game end to end through GameHost: each test starts the app, runs 2.1 s of frames to
 * pass the start screen, then taps world coordinates or sprite centres and reads what the screens
 * expose. The showing screen comes from ScreenManager.getScreen, so each assertion after a tap
 * sees the screen that tap set. State outlives a screen in the save file, read and written through
 * Databank, and in static fields such as HighscoreScreen.highscore and
 * DualControlScreen.objectStyle.
 */
package com.quatato.dualcontrol.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.quatato.dualcontrol.engine.Barrier;
import com.quatato.dualcontrol.screen.DualControlScreen;
import com.quatato.dualcontrol.screen.HighscoreScreen;
import com.quatato.dualcontrol.screen.MenuScreen;
import com.quatato.dualcontrol.screen.ScreenManager;
import com.quatato.dualcontrol.screen.SettingScreen;
import com.quatato.dualcontrol.utility.Databank;
import com.quatato.dualcontrol.utility.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job of the game, played through AndroidLauncher as a person plays it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Casts the current screen, so it throws ClassCastException unless a round is showing; callers
     * use it only after a tap that opens one.
     */
    private static HighscoreScreen round() {
        return (HighscoreScreen) ScreenManager.getScreen();
    }

    /** Starts the app with this best score in the save file, and waits for the menu. */
    private static GameHost menuWithBest(int best) {
        // The first start makes the save file; the best written after it is what the second start
        // loads while its start screen runs.
        new GameHost();
        new Databank().saveHighscore(best);
        return new GameHost().run(2.1f);
    }

    /**
     * Steps frames of 1/50 s with no touch until the round reports a loss; the loop has no frame
     * limit.
     */
    private static void loseRound(GameHost host) {
        HighscoreScreen round = round();
        while (!round.alreadyLost) host.frame(0.02f);
    }

    @Test
    public void menuOpensRoundAndSettings() {
        GameHost host = new GameHost().run(2.1f);
        host.tap(600, 200);
        assertTrue(ScreenManager.getScreen() instanceof MenuScreen);
        host.tap(350, 200);
        assertTrue(ScreenManager.getScreen() instanceof SettingScreen);
        host.tap(50, 50);
        assertTrue(ScreenManager.getScreen() instanceof MenuScreen);
        host.tap(450, 200);
        assertTrue(ScreenManager.getScreen() instanceof HighscoreScreen);
    }

    /**
     * Every round starts alike, so the left oval turns at the same heights of the first barrier.
     * Braking as it turns at its left end, the barrier just above, holds it right of a barrier near
     * the left end; braking as it turns at its right end holds it left of any other. The right oval
     * mirrors the left one.
     */
    @Test
    public void roundScoresPassedBarrierAndSavesNewBestOnHit() {
        GameHost host = new GameHost().run(2.1f);
        host.tap(450, 200);
        HighscoreScreen round = round();
        Barrier barrier = round.barrier[0];
        float x = barrier.sprite.getX(), startX = round.object[0].getX();
        host.frame(0.02f);
        assertTrue(round.object[0].getX() != startX);
        // Measures the barrier from the nearer side, x below 400 as it is and otherwise as 755 -
        // x: x = 100 gives 100 and x = 700 gives 55, both under 130, so the brake waits for the
        // turn toward the middle; x = 500 gives 255 and waits for the other turn.
        boolean turnAtLeft = (x < 400 ? x : 755 - x) < 130;
        while (round.score == 0) {
            boolean movingToMid = round.moveToMid;
            host.frame(0.02f);
            float y = barrier.sprite.getY();
            // Brakes only on the frame the oval changes direction, at the end turnAtLeft picks,
            // while the barrier's y lies between 150 and 210, and then holds the brake for 3.5 s.
            if (round.moveToMid != movingToMid && round.moveToMid == turnAtLeft && y > 150 && y < 210) {
                host.press(400, 200);
                host.run(0.5f);
                assertTrue(round.objectSpeed < 250);
                host.run(3f);
                host.release(400, 200);
            }
            assertFalse(round.alreadyLost);
        }
        assertEquals("1", round.labelScore.getText().toString());
        // Half a second later the score is still 1, so the passed barrier is counted once.
        host.run(0.5f);
        assertEquals(1, round.score);

        loseRound(host);
        assertNotNull(round.gameOverSprite);
        // After the loss exactly one of the two ovals is null, checked by exclusive or.
        assertTrue(round.object[0] == null ^ round.object[1] == null);
        // The 1 becomes the best in the static field, the label and the save file alike.
        assertEquals(1, HighscoreScreen.highscore);
        assertEquals("1", round.labelBest.getText().toString());
        assertEquals(1, new Databank().loadHighscore());
    }

    @Test
    public void roundButtonsPausePlayHelpNewAndExit() {
        GameHost host = new GameHost().run(2.1f);
        host.tap(450, 200);
        HighscoreScreen round = round();
        host.run(0.5f);
        host.tap(round.pauseButton);
        // While paused the first barrier keeps its y over 0.6 s of frames, and the new and exit
        // buttons stand at 375 and 325.
        float y = round.barrier[0].sprite.getY();
        host.run(0.6f);
        assertEquals(y, round.barrier[0].sprite.getY(), 0f);
        assertEquals(375f, round.newButton.getY(), 0f);
        assertEquals(325f, round.exitButton.getY(), 0f);
        host.tap(round.pauseButton);
        host.run(0.6f);
        assertTrue(round.barrier[0].sprite.getY() < y);
        assertEquals(425f, round.exitButton.getY(), 0f);

        host.tap(round.helpButton);
        assertTrue(round.showHelp && round.tableHelp.isVisible());
        host.run(0.6f);
        host.tap(round.helpButton);
        assertFalse(round.showHelp || round.tableHelp.isVisible());
        assertTrue(round.showGameContents);

        // New replaces the round with a fresh HighscoreScreen instance.
        host.tap(round.newButton);
        assertNotSame(round, round());
        // Exit is tapped on the new round only after pausing and 0.6 s of frames, the state in
        // which exit stood at 325 before.
        host.tap(round().pauseButton);
        host.run(0.6f);
        host.tap(round().exitButton);
        assertTrue(ScreenManager.getScreen() instanceof MenuScreen);
    }

    @Test
    public void gameOverAgainAndMenuKeepTheUnbeatenBest() {
        // A round lost without input does not beat a saved best of 5, so label and save file keep
        // 5.
        GameHost host = menuWithBest(5);
        host.tap(450, 200);
        HighscoreScreen round = round();
        loseRound(host);
        assertEquals("5", round.labelBest.getText().toString());
        assertEquals(5, new Databank().loadHighscore());
        host.tap(round.gameOverAgainSprite);
        assertNotSame(round, round());
        assertFalse(round().alreadyLost);
        loseRound(host);
        host.tap(round().gameOverMenuSprite);
        assertTrue(ScreenManager.getScreen() instanceof MenuScreen);
    }

    @Test
    public void settingsRefuseLockedSkinAndSaveUnlockedOne() {
        // With a saved best of 12, skin 1 is taken, shown at full alpha and saved, while skin 2 is
        // refused and style 1 stays.
        GameHost host = menuWithBest(12);
        host.tap(350, 200);
        SettingScreen settings = (SettingScreen) ScreenManager.getScreen();
        host.tap(settings.skinStyle[1]);
        assertEquals(1, DualControlScreen.objectStyle);
        assertEquals(1f, settings.skinStyle[1].getColor().a, 0f);
        host.tap(settings.skinStyle[2]);
        assertEquals(1, DualControlScreen.objectStyle);
        assertEquals(1, new Databank().loadObjectStyle());
        // The screen's sprite texture, atlas texture and font texture are kept so they can be
        // checked after the screen is gone.
        Texture[] own = {settings.sprite[0].getTexture(), settings.textureAtlas.getTextures().first(),
                settings.skin.getFont("font20").getRegion().getTexture()};
        host.tap(700, 400);
        assertTrue(ScreenManager.getScreen() instanceof MenuScreen);
        // leaving the settings releases the textures they made
        for (Texture texture : own) assertEquals(0, texture.getTextureObjectHandle());

        // the dialog form of the settings releases its atlas when it is hidden
        Settings dialog = new Settings();
        // skinStyle[8] is the dialog's last skin sprite; both handles read 0 once hide has run.
        Texture first = dialog.sprite[0].getTexture(), last = dialog.skinStyle[8].getTexture();
        dialog.hide();
        assertEquals(0, first.getTextureObjectHandle());
        assertEquals(0, last.getTextureObjectHandle());
    }

    @Test
    public void chosenSkinShowsOnTheOvals() {
        // A saved best of 60 lets skin 3 be chosen; back through the menu into a round, both ovals
        // show object_3.
        GameHost host = menuWithBest(60);
        host.tap(350, 200);
        host.tap(((SettingScreen) ScreenManager.getScreen()).skinStyle[3]);
        host.tap(700, 400);
        host.tap(450, 200);
        assertTrue(GameHost.shows(round().object[0], round().textureAtlas, "object_3"));
        assertTrue(GameHost.shows(round().object[1], round().textureAtlas, "object_3"));
    }

    @Test
    public void saveFileKeepsBestAndSkinAcrossStarts() {
        new GameHost();
        new Databank().saveHighscore(12);
        new Databank().saveObjectStyle(1);
        // a new start of the app begins with nothing loaded
        HighscoreScreen.highscore = 0;
        DualControlScreen.objectStyle = 0;
        // The second start loads the 12 and style 1 from the save file during its 2.1 s, and the
        // round then shows both.
        GameHost host = new GameHost().run(2.1f);
        assertEquals(12, HighscoreScreen.highscore);
        assertEquals(1, DualControlScreen.objectStyle);
        host.tap(450, 200);
        assertEquals("12", round().labelBest.getText().toString());
        assertTrue(GameHost.shows(round().object[0], round().textureAtlas, "object_1"));
    }
}
