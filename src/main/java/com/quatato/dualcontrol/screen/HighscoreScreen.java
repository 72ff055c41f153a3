/*
 * Runs the endless two-oval dodge game: the ovals sweep in mirror image across the left and right
 * halves while barriers fall from the top, and holding a touch slows both ovals until a brake
 * gauge runs out. create() builds the sprites, score and help tables and the input chain. Each
 * frame, update() moves ovals, barriers and buttons, checks hits, spawns and scores, and render()
 * draws the scene, the top overlay with its gauge, the stage and a red flash. The tap handler and
 * the per-frame methods share game flags such as gameIsRunning, isPause and showHelp. The first
 * hit saves a new best score and shows a game-over panel whose two invisible hit areas restart the
 * game or return to the menu.
 */
package com.quatato.dualcontrol.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.quatato.dualcontrol.engine.Barrier;
import com.quatato.dualcontrol.utility.Core;
import com.quatato.dualcontrol.utility.Databank;
import com.quatato.dualcontrol.utility.ScaleInput;

public class HighscoreScreen extends DualControlScreen {
 
    /**
     * Index 0 is the left oval and index 1 the right one; after a loss, gameOver sets the oval
     * that was not hit to null.
     */
    public Sprite[] object;
    /**
     * Ring of 100 reused slots; barrierNumber is the newest one, and updateScore empties a slot
     * once its barrier has passed.
     */
    public Barrier[] barrier;
    public Sprite[] help;
    /**
     * objectSpeed falls while braking and climbs back to objectMaxSpeed; progressPercent is
     * objectSpeed as an integer percent of the maximum, drives the gauge, and must be at least 100
     * to arm a brake.
     */
    public int barrierStyle, barrierNumber, objectMaxSpeed, objectSpeed, score, progressPercent;
    /**
     * Seconds the current brake has lasted; used as the exponent of the speed decay and reset on
     * release.
     */
    public float elapsed;
    /**
     * Move step per barrier style 0 to 5; the help labels name them in the same order: 40 normal,
     * 50 quickly, 36 slowly, 32 slowest, 60 fastest, 45 faster.
     */
    public int[] barrierStyleSpeed;
    // vertical spawn offset per barrier style
    private int[] spawnPad;
    /**
     * brakePossible is armed by touchDown only at a full gauge and cleared on release or when the
     * brake runs out; the moveButtons and moveHelpRight flags keep an animation running until its
     * target is reached; isPause picks which button animation update drives.
     */
    public boolean brakePossible, gameIsRunning, alreadyLost, moveToMid, showGameContents, showHelp, moveButtonsUp, moveButtonsDown, moveHelpRight, isPause;
    public Sprite redShape;
    public Sprite[] gameOverlay;
    public NinePatch progressBarEmpty;
    public Stage stage;
    public Table tableHelpBarrier, tableScore, tableHelp;
    public Label labelScore, labelBest, labelHelpTitle, labelHelpText;
    public Label[] labelHelp;
    public Sprite gameOverSprite, gameOverAgainSprite, gameOverMenuSprite;
    public Sprite helpButton, exitButton, newButton, pauseButton;
    /**
     * Static, so the best score outlives each new HighscoreScreen; the constructor reads it to
     * fill labelBest.
     */
    public static int highscore;
    
    public HighscoreScreen(){
        // Index 0 is the top bar, 1 the full progress bar, 2 the brake light whose region swaps
        // between green and red, and 3 the bottom strip.
        gameOverlay     = new Sprite[] { super.createSprite(textureAtlas, "gameOverlay_0",    Core.WIDTH, 75,    0,   405),
                                         super.createSprite(textureAtlas, "progressBarFull",  354, 33,    223, 428),
                                         super.createSprite(textureAtlas, "green",             20, 20,    163, 434),
                                         super.createSprite(textureAtlas, "gameOverlay_1",    Core.WIDTH, 15,    0,   0)};
        // The empty bar keeps 19 pixels on the left and 2 on the right unstretched when render
        // resizes it.
        progressBarEmpty = new NinePatch(new TextureRegion(textureAtlas.findRegion("progressBarEmpty")), 19, 2, 0, 0);
        stage = new Stage();
        tableScore = new Table();
        tableHelp = new Table();
        tableHelpBarrier = new Table();
        labelBest = new Label("" + highscore, skin, "DualControl30");
        labelScore = new Label("0", skin, "DualControl30");
        labelHelpTitle = new Label("Help", skin, "Ubuntu48Black");
        labelHelpText = new Label("While touching the screen\nthe ovals slow down.", skin, "Lucida20Black");
        labelHelp = new Label[]{new Label("normal", skin, "Lucida20Black"), new Label("quickly", skin, "Lucida20Black"), new Label("slowly", skin, "Lucida20Black"), new Label("slowest", skin, "Lucida20Black"), new Label("fastest", skin, "Lucida20Black"), new Label("faster", skin, "Lucida20Black")};
        object          = new Sprite[2];
        barrier         = new Barrier[100];
        help            = new Sprite[10];
        barrierNumber   = 0;
        barrierStyle    = 0;
        score           = 0;
        objectMaxSpeed  = 500;
        objectSpeed     = objectMaxSpeed;
        brakePossible   = false;
        gameIsRunning   = false;
        alreadyLost     = false;
        showGameContents= false;
        showHelp        = false;
        moveButtonsUp   = false;
        moveButtonsDown = false;
        moveHelpRight   = false;
        // Starting at 100 means the gauge is full and a brake can be armed at once.
        progressPercent = 100;
        barrierStyleSpeed = new int[]{40, 50, 36, 32, 60, 45};
        spawnPad        = new int[]{0, 100, -70, -20, 280, -70};
    }
    
    public void create() {
        super.create();
        
        background = createSprite(textureAtlas, "game_background", Core.WIDTH, Core.HEIGHT, 0, 0);
        
        redShape = super.createSprite(textureAtlas, "red_shape", Core.WIDTH, Core.HEIGHT, 0, 0);
        // The red flash stays invisible until a brake runs out.
        redShape.setAlpha(0);
        
        gameIsRunning = true;
        showGameContents    = true;
        alreadyLost         = false;
        moveToMid           = false;
        showHelp            = false;
        isPause             = false;
        // Slides the help button out of the stack of buttons at startup.
        moveHelpRight       = true;
        
        // These calls must run before the first update: automaticallyBarrierSpawn reads
        // barrier[barrierNumber].sprite, which would throw on an empty slot, and moveHelpRight
        // reads helpButton from setUI.
        setObjects();
        setScore();
        spawnRandomBarrier(false);
        setUI();
        initializeHelp();
        
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        // The stage gets each event first; both gesture callbacks return false.
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(new GestureDetector(new GestureDetector.GestureListener() {
            public boolean touchDown(float x, float y, int pointer, int button) {
                // A brake can start only from a fully recovered gauge, never from a partly
                // refilled one.
                if (gameIsRunning && progressPercent >= 100) {
                    brakePossible = true;
                }
		return false;
            }
            public boolean tap(float x, float y, int count, int button) {
                // The tap point goes through ScaleInput before it is compared with sprite bounds.
                ScaleInput si = new ScaleInput();
                x = si.getX(x);
                y = si.getY(y);
                
                if (!alreadyLost) {
                    // Pause is tested first because new and exit start at the same spot as pause
                    // (20, 425) and stay under it until they slide down, so a tap there pauses
                    // instead of leaving.
                    if (x >= pauseButton.getX() && x <= pauseButton.getX() + pauseButton.getWidth() && y >= pauseButton.getY() && y <= pauseButton.getY() + pauseButton.getHeight()) {
                        // Reads the current icon by comparing its atlas origin with the "pause"
                        // region; showing "pause" means the game is running and this tap pauses
                        // it.
                        if (pauseButton.getRegionX() == textureAtlas.findRegion("pause").getRegionX() && pauseButton.getRegionY() == textureAtlas.findRegion("pause").getRegionY()) {
                            pauseButton.setRegion(textureAtlas.findRegion("play"));
                            isPause = true;
                            moveButtonsDown = true;
                            gameIsRunning = false;
                        }
                        else {
                            // Resuming also closes help and brings the game view back.
                            pauseButton.setRegion(textureAtlas.findRegion("pause"));
                            isPause = false;
                            moveButtonsUp = true;
                            if (showHelp) {
                                removeHelp();
                                showGameContents = true;
                            }
                            gameIsRunning = true;
                        }
                    }
                    else if (x >= helpButton.getX() && x <= helpButton.getX() + helpButton.getWidth() && y >= helpButton.getY() && y <= helpButton.getY() + helpButton.getHeight()) {
                        // Closing help shows the game again but leaves gameIsRunning false and the
                        // icon on "play", so the pause button's resume branch restarts play;
                        // opening help pauses just as the pause button does.
                        if (showHelp) {
                            removeHelp();
                            showGameContents = true;
                            isPause = false;
                        }
                        else {
                            pauseButton.setRegion(textureAtlas.findRegion("play"));
                            gameIsRunning = false;
                            isPause = true;
                            moveButtonsDown = true;
                            showHelp();
                        }
                    }
                    else if (x >= newButton.getX() && x <= newButton.getX() + newButton.getWidth() && y >= newButton.getY() && y <= newButton.getY() + newButton.getHeight()) {
                        // A fresh instance restarts with reset state; only the static highscore
                        // carries over.
                        ScreenManager.setScreen(new HighscoreScreen());
                    }
                    else if (x >= exitButton.getX() && x <= exitButton.getX() + exitButton.getWidth() && y >= exitButton.getY() && y <= exitButton.getY() + exitButton.getHeight()) {
                        ScreenManager.setScreen(new MenuScreen());
                    }
                }
                else {
                    // After a loss, only the two invisible areas laid over the game-over panel
                    // react.
                    if (x >= gameOverAgainSprite.getX() && x <= gameOverAgainSprite.getX() + gameOverAgainSprite.getWidth() && y >= gameOverAgainSprite.getY() && y <= gameOverAgainSprite.getY() + gameOverAgainSprite.getHeight()) {
                        ScreenManager.setScreen(new HighscoreScreen());
                    }
                    else if (x >= gameOverMenuSprite.getX() && x <= gameOverMenuSprite.getX() + gameOverMenuSprite.getWidth() && y >= gameOverMenuSprite.getY() && y <= gameOverMenuSprite.getY() + gameOverMenuSprite.getHeight()) {
                        ScreenManager.setScreen(new MenuScreen());
                    }
                }
		return false;
            }
            public boolean longPress(float x, float y) {
		return false;
            }
            public boolean fling(float velocityX, float velocityY, int button) {
		return false;
            }
            public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
            }
            public boolean panStop(float x, float y, int pointer, int button) {
		return false;
            }
            public boolean zoom(float initialDistance, float distance) {
		return false;
            }
            public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
            }
            public void pinchStop() {
            }
	}));
        Gdx.input.setInputProcessor(inputMultiplexer);
        
        // Makes the stage adopt the screen's viewport once everything exists.
        resize(Core.WIDTH, Core.HEIGHT);

    }
    
    @Override
    public void render(SpriteBatch sb) {
        super.render(sb);
        sb.begin();
        // The game view and the help page are drawn in place of each other.
        if (showGameContents) {
            for (int i = 0; i < barrier.length; i++) {
                if (barrier[i] != null) {
                    drawSprite(barrier[i].sprite, sb);
                }
            }
            drawSprite(object[0], sb);
            drawSprite(object[1], sb);
        } else if (showHelp){
            for (int i = 0; i < help.length; i++) {
                drawSprite(help[i], sb);
            }
        }
        // The full bar is drawn first so the empty patch can cover its used-up part.
        drawSprite(gameOverlay[1], sb);
        // The patch covers the bar from its left edge to the right end; at 100 percent x is 557
        // and the width is 380 - 358 = 22, at 50 percent x is 382.5 and the width is 380 - 179 =
        // 201 (integer division), at 0 it spans 208 with width 380.
        progressBarEmpty.draw(sb, progressPercent * 349f / 100f + 208, 428f, 380 - progressPercent * 358 / 100, 35f);
        drawSprite(gameOverlay[0], sb);
        drawSprite(gameOverlay[2], sb);
        drawSprite(gameOverlay[3], sb);
        drawSprite(exitButton, sb);
        drawSprite(newButton, sb);
        drawSprite(helpButton, sb);
        drawSprite(pauseButton, sb);
        drawSprite(gameOverSprite, sb);
        drawSprite(gameOverMenuSprite, sb);
        drawSprite(gameOverAgainSprite, sb);
        sb.end();
        // sb is ended first because the stage draws with its own batch; act advances actor actions
        // after the frame is drawn.
        stage.draw();
        stage.act();
        sb.begin();
        // The red flash is drawn last so it tints the stage labels too.
        drawSprite(redShape, sb);
        sb.end();
    }

    /**
     * Hits are tested after both kinds of movement, so they use this frame's positions; spawning
     * and scoring then see the same state.
     */
    @Override
    public void update() {
        super.update();
        moveObjects();
        moveBarrier();
        collisionDetector();
        automaticallyBarrierSpawn();
        updateScore();
        moveHelpRight();
        // Both slides are stepped only while their own flag is set, so calling one each frame does
        // nothing once it has finished.
        if (isPause) {
            moveButtonsDown();
        } else {
            moveButtonsUp();
        }
    }

    public void resize(int width, int height) {
        super.resize(width, height);
        stage.setViewport(viewport);
        // Centers the camera, using integer halves of the size.
        stage.getCamera().position.set(width / 2, height / 2, 0);
    }
    
    public void setObjects(){
        int objectSkin = 0;
        // objectStyle comes from the base screen: 0 to 5 pick that skin, 6 or 7 pick a random one
        // of 0 to 5, and any other value keeps skin 0.
        if (objectStyle <= 5){
            objectSkin = objectStyle;
        } else if (objectStyle == 6 || objectStyle == 7)
            objectSkin = (int)(Math.random()*6);
        object[0] = super.createSprite(textureAtlas, "object_" + objectSkin, 18, 55, 0, 100);
        // The two ovals start 30 pixels either side of the center line, in mirror image.
        object[0].setCenterX(Core.WIDTH/2 - 30);
        object[1] = super.createSprite(textureAtlas, "object_" + objectSkin, 18, 55, 0, 100);
        object[1].setCenterX(Core.WIDTH/2 + 30);
    }
    
    public void setScore(){
        labelBest.setAlignment(Align.right);
        labelScore.setAlignment(Align.right);
        
        // Best score on the left, current score on the right, both right-aligned.
        tableScore.add(labelBest).width(100).height(45);
        tableScore.add(labelScore).width(110).height(45);
        tableScore.setPosition(682, 442);
        stage.addActor(tableScore);
    }
    
    public void setUI(){
        // All four buttons start stacked at (20, 425); help later slides to x 70, and new and exit
        // slide down on pause.
        pauseButton = super.createSprite(textureAtlas, "pause", 40, 40, 20, 425);
        helpButton = super.createSprite(textureAtlas, "info", 40, 40, 20, 425);
        exitButton = super.createSprite(textureAtlas, "exit", 40, 40, 20, 425);
        newButton = super.createSprite(textureAtlas, "new", 40, 40, 20, 425);
    }
    
    public void gameOver(int side){
        gameIsRunning = false;
        alreadyLost = true;
        // side is the index of the oval that hit; side 0 puts the panel at x 407 over the right
        // half, side 1 at x 17 over the left, and the oval on that half is removed.
        gameOverSprite = super.createSprite(textureAtlas, "gameover", 376, 303, 407 - side*390, 60);
        
        gameOverMenuSprite = super.createSprite(textureAtlas, "barrier_1", 65, 110, 532 - side*390, 140);
        // Invisible barrier-shaped hit areas over the panel's two buttons, 65 pixels apart; tap
        // tests their bounds.
        gameOverMenuSprite.setAlpha(0);
        
        gameOverAgainSprite = super.createSprite(textureAtlas, "barrier_0", 65, 110, 597 - side*390, 140);
        gameOverAgainSprite.setAlpha(0);
        
        object[1-side] = null;
    }
    
    public void initializeHelp(){
        labelHelpTitle.setAlignment(Align.center);
        
        tableHelp.add(labelHelpTitle).width(400).height(50).pad(20).row();
        tableHelp.add(labelHelpText).width(300);
        tableHelp.setVisible(false);
        stage.addActor(tableHelp);
        
        for (int i = 0; i < 6; i++) {
            // Two rows of three icons: i = 0 to 2 give x 457, 577, 697 at y 220, and i = 3 to 5
            // subtract 360 and 120, giving the same x values at y 100.
            help[i] = super.createSprite(textureAtlas, "barrier_" + i, 45, 45, (i*120 + 457 - i/3*360), 220 - i/3*120);
            labelHelp[i].setAlignment(Align.center);
        }
        tableHelpBarrier.add(labelHelp[0]).width(120);
        tableHelpBarrier.add(labelHelp[1]).width(120);
        tableHelpBarrier.add(labelHelp[2]).width(120).row();
        // padTop 95 drops the second row of labels below the second row of icons.
        tableHelpBarrier.add(labelHelp[3]).width(120).padTop(95);
        tableHelpBarrier.add(labelHelp[4]).width(120).padTop(95);
        tableHelpBarrier.add(labelHelp[5]).width(120).padTop(95);
        tableHelpBarrier.setVisible(false);
        stage.addActor(tableHelpBarrier);
    }
    
    public void showHelp(){
        showGameContents = false;
        showHelp = true;
        
        tableHelp.setPosition(200, 220);
        tableHelp.setVisible(true);
        
        tableHelpBarrier.setPosition(600, 150);
        tableHelpBarrier.setVisible(true);
    }
    
    public void removeHelp(){
        showHelp = false;
        tableHelp.setVisible(false);
        tableHelpBarrier.setVisible(false);
    }
    
    public void updateScore(){
        if (gameIsRunning){ 
            for (int i = 0; i < barrier.length; i++){
                // A barrier whose top has sunk to y 20 or below has been passed; its slot is freed
                // and it scores one point.
                if (barrier[i] != null && barrier[i].sprite.getY() + barrier[i].sprite.getHeight() <= 20){
                    barrier[i] = null;
                    score++;
                    labelScore.setText("" + score);
                    if (objectStyle >= 7){
                        // Every fifth point swaps the skin of both ovals: style 7 picks at random,
                        // and higher styles copy the current barrier style.
                        if (score % 5 == 0) {
                            int objectSkin;
                            if (objectStyle == 7)
                                objectSkin = (int)(Math.random()*6);
                            else
                                objectSkin = barrierStyle;
                            object[0].setRegion(textureAtlas.findRegion("object_" + objectSkin));
                            object[1].setRegion(textureAtlas.findRegion("object_" + objectSkin));
                        }
                    }
                 }
            }
        }
    }
    
    public void moveObjects(){
        if (gameIsRunning){
            // The left oval turns back toward the middle once its center reaches 36 and turns
            // outward at WIDTH/2 - 24; in between it keeps its direction, and the right oval
            // always mirrors it.
            if (getCenter(object[0]).x <= 36)
                moveToMid = true;
            else if (getCenter(object[0]).x >= (Core.WIDTH / 2 - 24))
                moveToMid = false;
            if (moveToMid){
                moveX(object[0], objectSpeed);
                moveX(object[1], -objectSpeed);
            } else {
                moveX(object[0], -objectSpeed);
                moveX(object[1], objectSpeed);
            }
            // Braking needs a held touch below the top overlay line at 405 and an armed brake.
            if (Gdx.input.isTouched() && (new ScaleInput().getY(Gdx.input.getY()) <= 405) && brakePossible){
                if (objectSpeed > 5){
                    elapsed += Gdx.graphics.getDeltaTime();
                    // Speed decays as 500 * 0.25^elapsed: 250 after 0.5 s, 125 after 1 s, and it
                    // drops to 5 after about 3.3 s.
                    objectSpeed = (int)(objectMaxSpeed * Math.pow(0.25, elapsed));
                } else {
                    // The brake is used up: a full red flash appears and the light turns red until
                    // the gauge is full again.
                    brakePossible = false;
                    redShape.setAlpha(1);
                    gameOverlay[2].setRegion(textureAtlas.findRegion("red"));
                }
            } else {
                // Releasing disarms the brake, so it cannot resume until the gauge refills.
                brakePossible = false;
                gameOverlay[2].setRegion(textureAtlas.findRegion("red"));
                elapsed = 0;
                if (objectSpeed < objectMaxSpeed){
                    elapsed = 0;
                    // The compound assignment truncates to int, e.g. a 0.0167 s frame adds 5.8 and
                    // keeps 5; the last step can overshoot the maximum, which the else branch
                    // clamps on the next frame.
                    objectSpeed += 350 * Gdx.graphics.getDeltaTime();
                } else {
                    objectSpeed = objectMaxSpeed;
                }
            }
            // Integer percent, e.g. 250 gives 50; an overshoot to 505 gives 101 for one frame, so
            // the green reset waits for the clamp.
            progressPercent = objectSpeed * 100 / objectMaxSpeed;
            // The flash fades only after a used-up brake has set it; at 40 percent its alpha is
            // 0.6.
            if (redShape.getColor().a > 0)
                redShape.setAlpha((100f - progressPercent) / 100f); 
            if (progressPercent == 100){
                gameOverlay[2].setRegion(textureAtlas.findRegion("green"));
                redShape.setAlpha(0);
            }
        }
    }
    
    public void moveBarrier(){
        if (gameIsRunning) {
            for (int i = 0; i < barrier.length; i++) {
                // Each live barrier falls by its style's speed.
                if (barrier[i] != null) 
                    super.moveY(barrier[i].sprite, - barrier[i].speed);
            }
        }
    }
    
    public void moveHelpRight(){
        if (moveHelpRight){
            // Predicts the next step as deltaTime * 200 and snaps to 70 rather than passing it.
            if (helpButton.getX() + Gdx.graphics.getDeltaTime() * 200 < 70)
                super.moveX(helpButton, 200);
            else {
                helpButton.setX(70);
                moveHelpRight = false;
            }
        }
    }
    
    public void moveButtonsDown(){
        if (moveButtonsDown){
            // New stops at 375 and exit at 325, stacking them below pause 50 pixels apart.
            if (newButton.getY() - Gdx.graphics.getDeltaTime() * 200 > 375)
                super.moveY(newButton, -200);
            else
                newButton.setY(375);
            if (exitButton.getY() - Gdx.graphics.getDeltaTime() * 200 > 325)
                super.moveY(exitButton, -200);
            else {
                exitButton.setY(325);
                // Exit has twice as far to travel as new, so new has already arrived when the flag
                // is cleared here.
                moveButtonsDown = false;
            }
        }
    }
    
    public void moveButtonsUp(){
        if (moveButtonsUp){
            if (newButton.getY() + Gdx.graphics.getDeltaTime() * 200 < 425)
                super.moveY(newButton, 200);
            else
                newButton.setY(425);
            // Both return to 425, back under the pause button; the flag is cleared when exit, the
            // farther one, arrives.
            if (exitButton.getY() + Gdx.graphics.getDeltaTime() * 200 < 425)
                super.moveY(exitButton, 200);
            else {
                exitButton.setY(425);
                moveButtonsUp = false;
            }
        }
    }
    
    public void spawnRandomBarrier(boolean pad){
        boolean side;
        if (Math.random() < 0.5)
            side = true;
        else
            side = false;
        int maxLeftPx, maxRightPx;
        // Picks the left range 30 to 325 or the right range 430 to 725 with equal chance, keeping
        // each barrier in one oval's half.
        if (side){
            maxLeftPx = 30;
            maxRightPx = 325;
        } else {
            maxLeftPx = 430;
            maxRightPx = 725;
        }
        // An integer x in [min, max); e.g. random 0.5 on the left gives 30 + 147.5, truncated to
        // 177.
        int x = (int) (Math.random() * (maxRightPx - maxLeftPx) + maxLeftPx);
        barrier[barrierNumber] = new Barrier();
        if (pad){
            // Only the first barrier of a style group gets the full spawn offset; the rest get a
            // fifth, using integer division, e.g. 280 becomes 56 and -70 becomes -14.
            barrier[barrierNumber].sprite = super.createSprite(textureAtlas, "barrier_" + barrierStyle, 45, 45, x, spawnPad[barrierStyle] + Core.HEIGHT);
        } else {
            barrier[barrierNumber].sprite = super.createSprite(textureAtlas, "barrier_" + barrierStyle, 45, 45, x, spawnPad[barrierStyle] / 5 + Core.HEIGHT);
        }
        barrier[barrierNumber].speed = barrierStyleSpeed[barrierStyle];
    }
    
    public void automaticallyBarrierSpawn(){
        // The next barrier spawns once the newest falls below y 250; during a pause or after a
        // loss, barriers stop moving, so no new slot is taken.
        if (barrier[barrierNumber].sprite.getY() < 250){
            // the slots are used again in turn; 100 is a multiple of 5, so the styles keep their turn
            barrierNumber = (barrierNumber + 1) % barrier.length;
            // Slots 5, 10 and so on, and slot 0 after the wrap, advance the style through 0 to 5
            // and back.
            if (barrierNumber % 5 == 0){
                if (barrierStyle == 5)
                    barrierStyle = 0;
                else
                    barrierStyle++;
                spawnRandomBarrier(true);
            } else
                spawnRandomBarrier(false);
        }
    }
    
    public void collisionDetector(){
        if (gameIsRunning){
            for (int i = 0; i < barrier.length; i++){
                if (gameIsRunning && barrier[i] != null) {
                    int side = collisionWithBarrier(i);
                    if (side >= 0){
                        // The best score is saved before gameOver, and break stops the loop at the
                        // first hit; gameOver sets gameIsRunning false, so the nulled oval is
                        // never tested.
                        if (score > highscore){
                            highscore = score;
                            labelBest.setText("" + highscore);
                            new Databank().saveHighscore(highscore);
                        }
                        gameOver(side);
                        break;
                    }
                }
            }
        }
    }
    
    // returns the index of the object hitting barrier i, or -1 if none does
    public int collisionWithBarrier(int i){
        // Horizontal overlap counts touching edges, while the vertical test trims 5 pixels from
        // each end of the oval; with y 100 and height 55 only 105 to 150 counts. Oval 0 is tested
        // first.
        if (object[0].getX() + object[0].getWidth() >= barrier[i].sprite.getX() && object[0].getX() <= barrier[i].sprite.getX() + barrier[i].sprite.getWidth())
            if (object[0].getY() + object[0].getHeight() - 5 >= barrier[i].sprite.getY() && object[0].getY() + 5 <= barrier[i].sprite.getY() + barrier[i].sprite.getHeight())
                return 0;
        if (object[1].getX() + object[1].getWidth() >= barrier[i].sprite.getX() && object[1].getX() <= barrier[i].sprite.getX() + barrier[i].sprite.getWidth())
            if (object[1].getY() + object[1].getHeight() - 5 >= barrier[i].sprite.getY() && object[1].getY() + 5 <= barrier[i].sprite.getY() + barrier[i].sprite.getHeight())
                return 1;
        return -1;
    }

}
