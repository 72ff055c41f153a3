/*
 * Checks round rules below the jobs by reaching into HighscoreScreen: besides touches through
 * GameHost, it sets score, barrierStyle and barrier positions and calls automaticallyBarrierSpawn,
 * spawnRandomBarrier and updateScore directly.
 */
package com.quatato.dualcontrol.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatato.dualcontrol.screen.DualControlScreen;
import com.quatato.dualcontrol.screen.HighscoreScreen;
import com.quatato.dualcontrol.screen.ScreenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of a round that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static HighscoreScreen round() {
        return (HighscoreScreen) ScreenManager.getScreen();
    }

    @Test
    public void brakeNeedsFullBarAndTouchBelowTopBarAndRefillsOnRelease() {
        GameHost host = new GameHost().run(2.1f);
        host.tap(450, 200);
        HighscoreScreen round = round();
        // A touch at y 450 does not brake: after 0.5 s the speed is still 500.
        host.press(450, 450);
        host.run(0.5f);
        assertEquals(500, round.objectSpeed);
        host.release(450, 450);

        host.press(400, 200);
        host.run(1f);
        assertTrue(round.objectSpeed < 150 && round.progressPercent < 30);
        host.release(400, 200);
        // Pressed again right after release, the bar is not yet full, so 0.3 s of pressing leaves
        // the speed above 150.
        host.press(400, 200);
        host.run(0.3f);
        assertTrue(round.objectSpeed > 150);
        host.release(400, 200);
        host.run(1.5f);
        assertEquals(500, round.objectSpeed);
        assertEquals(100, round.progressPercent);
    }

    @Test
    public void barrierStyleChangesEveryFiveBarriersWithItsOwnSpeed() {
        new GameHost().run(2.1f).tap(450, 200);
        HighscoreScreen round = round();
        // a long round spawns more barriers than the array has slots
        for (int n = 1; n <= 105; n++) {
            // Before spawn n, the barrier in slot n - 1 is set to y 0, and the new barrier is read
            // from slot n modulo the length.
            round.barrier[(n - 1) % round.barrier.length].sprite.setY(0);
            round.automaticallyBarrierSpawn();
            // The style rises every fifth spawn and wraps after six: n = 4 gives 0, n = 5 gives 1,
            // n = 29 gives 5, n = 30 gives 0.
            int style = n / 5 % 6;
            assertEquals(style, round.barrierStyle);
            assertEquals(round.barrierStyleSpeed[style], round.barrier[n % round.barrier.length].speed);
            assertTrue(GameHost.shows(round.barrier[n % round.barrier.length].sprite, round.textureAtlas, "barrier_" + style));
        }
    }

    /** Refined: the ovals take the barrier style at every fifth point, and only then. */
    @Test
    public void refinedSkinFollowsBarrierStyleAtEveryFifthPoint() {
        GameHost host = new GameHost().run(2.1f);
        DualControlScreen.objectStyle = 8;
        host.tap(450, 200);
        HighscoreScreen round = round();
        assertTrue(GameHost.shows(round.object[0], round.textureAtlas, "object_0"));
        round.score = 4;
        round.barrierStyle = 3;
        round.barrier[0].sprite.setY(-30);
        // Two calls with the same barrier at y -30 raise the score from 4 only to 5, and reaching
        // 5 gives both ovals the style-3 skin.
        round.updateScore();
        round.updateScore();
        assertEquals(5, round.score);
        assertTrue(GameHost.shows(round.object[0], round.textureAtlas, "object_3"));
        assertTrue(GameHost.shows(round.object[1], round.textureAtlas, "object_3"));

        round.barrierStyle = 4;
        // At 6, not a multiple of five, barrierStyle 4 does not reach the ovals.
        round.spawnRandomBarrier(false);
        round.barrier[0].sprite.setY(-30);
        round.updateScore();
        assertEquals(6, round.score);
        assertTrue(GameHost.shows(round.object[0], round.textureAtlas, "object_3"));
    }
}
