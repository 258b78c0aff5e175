/*
 * Runs one game: each frame it advances the World, moves between ready, running and over on taps
 * or when the World reports a fall, and draws the world and the score. The World holds every rule
 * of play and reports events through a listener that only plays sounds; this screen only reads its
 * lists, score, state and heightSoFar. One camera in world units follows the climb and another in
 * fixed 320 by 480 units places the text. A game over records a new best score and counts towards
 * the next ad.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import java.util.Random;

/**
 * The game: ready until a tap, then running until the rabbit falls, then game over until a tap
 * returns to MainMenuScreen.
 */
public class GameScreen extends ScreenAdapter {
    static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
    static final int GAME_OVER = 2;

    RabbitJump game;
    int state;
    OrthographicCamera guiCam;
    OrthographicCamera cam;
    World world;
    /**
     * Indexed by Pickup.type, so its order must match PICKUP_SCORES: coin 0, cabbage 1, carrot 2,
     * star 3.
     */
    TextureRegion[] pickupRegions = {Assets.coin1, Assets.cabbage, Assets.carrot, Assets.star};

    public GameScreen(RabbitJump game) {
        this.game = game;
        state = GAME_READY;
        // Centred on half its size, so its origin is the bottom left and the text positions count
        // from there.
        guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(320 / 2, 480 / 2, 0);
        cam = new OrthographicCamera(World.WORLD_WIDTH, World.WORLD_HEIGHT);
        world = new World(new World.WorldListener() {
            public void jump() {
                Assets.playSound(Assets.jumpSound);
            }

            public void highJump() {
                Assets.playSound(Assets.highJumpSound);
            }

            public void pickup() {
                Assets.playSound(Assets.coinSound);
            }

            public void fall() {
                Assets.playSound(Assets.hitSound);
            }
        }, new Random());
    }

    public void update(float deltaTime) {
        if (state == GAME_RUNNING) {
            // The arrow keys stand in for tilting the phone.
            float accelX = Gdx.input.getAccelerometerX();
            // LEFT gives 5, which World turns into 10 units a second leftwards; RIGHT is checked
            // last, so it wins when both are held.
            if (Gdx.input.isKeyPressed(Keys.LEFT)) accelX = 5;
            if (Gdx.input.isKeyPressed(Keys.RIGHT)) accelX = -5;
            // A long frame is cut short so that the rabbit cannot pass through a platform.
            world.update(Math.min(deltaTime, 0.1f), accelX);
            // Only the running branch calls world.update, so once this switches to GAME_OVER the
            // fall sound has played once and the world stops.
            if (world.state == World.WORLD_STATE_GAME_OVER) gameOver();
        } else if (Gdx.input.justTouched()) {
            if (state == GAME_READY) state = GAME_RUNNING;
            else game.setScreen(new MainMenuScreen(game));
        }
    }

    void gameOver() {
        state = GAME_OVER;
        // Strictly greater, so tying the best score writes nothing.
        if (world.score > game.bestScoreRabbit) {
            game.bestScoreRabbit = world.score;
            game.prefs.putInteger("bestScoreRabbit", world.score);
            game.prefs.flush();
        }
        game.adsCycle++;
        // Asks for an ad each time the count reaches a multiple of 3, so once in every three game
        // overs.
        if (game.adsCycle % 3 == 0) game.adHandler.showAds();
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        cam.position.set(World.WORLD_WIDTH / 2, world.heightSoFar, 0);
        cam.update();
        game.batcher.setProjectionMatrix(cam.combined);

        game.batcher.disableBlending();
        game.batcher.begin();
        // Starts half a screen below heightSoFar, so with the camera centred there it covers
        // exactly the visible 10 by 15 units; blending is off since nothing lies under it.
        game.batcher.draw(Assets.backgroundRegion, 0, world.heightSoFar - World.WORLD_HEIGHT / 2,
                World.WORLD_WIDTH, World.WORLD_HEIGHT);
        game.batcher.end();

        game.batcher.enableBlending();
        game.batcher.begin();
        for (Platform platform : world.platforms)
            draw(platform.type == Platform.PLATFORM_TYPE_CHUPESHTI ? Assets.platformChup : Assets.platform, platform.bounds);
        for (Spring spring : world.springs) draw(Assets.spring1, spring.bounds);
        for (Pickup pickup : world.pickups) draw(pickupRegions[pickup.type], pickup.bounds);
        // Drawn last so the rabbit stays on top of platforms, springs and pickups.
        draw(Assets.bobFall, world.bob.bounds);
        game.batcher.end();

        guiCam.update();
        game.batcher.setProjectionMatrix(guiCam.combined);
        game.batcher.begin();
        game.batcher.setShader(Assets.fontShader);
        Assets.font.draw(game.batcher, "Score: " + world.score, 16, 470);
        if (state == GAME_READY) Assets.font.draw(game.batcher, "Tap to start", 118, 250);
        if (state == GAME_OVER) Assets.font.draw(game.batcher, "GAME OVER", 122, 250);
        game.batcher.setShader(null);
        game.batcher.end();
    }

    void draw(TextureRegion region, Rectangle bounds) {
        game.batcher.draw(region, bounds.x, bounds.y, bounds.width, bounds.height);
    }

    @Override
    public void render(float delta) {
        update(delta);
        draw();
    }
}
