/*
 * Main menu: shows the best score, the logo and PLAY, RATE and HELP labels over the background,
 * plus sound and more-apps buttons at the bottom left. Each frame it first handles a tap, mapping
 * it into a 320x480 view and testing it against five rectangles that do not overlap, so at most
 * one action runs; then it draws. Play opens GameScreen, Help opens HelpScreen, the more-apps
 * button opens OurApps, Rate stores the glasuvano flag and opens a store URI, and the sound button
 * toggles music.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen extends ScreenAdapter {

    RabbitJump game;
    OrthographicCamera guiCam;
    Rectangle soundBounds;
    Rectangle morefunBounds;
    Rectangle playBounds;
    Rectangle rateBounds;
    Rectangle helpBounds;
    Vector3 touchPoint;

    public MainMenuScreen(RabbitJump game) {
        this.game = game;
        guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(320 / 2, 480 / 2, 0);
        // Bottom row: more-apps at x 0..64 and sound at x 64..128, both 64 units tall; the three
        // text buttons are stacked above them.
        soundBounds = new Rectangle(64, 0, 64, 64);
        morefunBounds = new Rectangle(0, 0, 64, 64);
        playBounds = new Rectangle(86, 196, 148, 64);
        rateBounds = new Rectangle(102, 135, 116, 48);
        helpBounds = new Rectangle(102, 68, 116, 48);
        touchPoint = new Vector3();
    }

    public void update() {

        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // PLAY switches without the click sound, unlike the other buttons.
            if (playBounds.contains(touchPoint.x, touchPoint.y)) {
                game.setScreen(new GameScreen(game));
                return;
            }
            if (rateBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                game.glasuvano = true;
                // Written under the same "glasuvano" key RabbitJump reads in create; flush writes
                // it to storage right away.
                game.prefs.putBoolean("glasuvano", game.glasuvano);
                game.prefs.flush();
                Gdx.net.openURI("market://details?id=com.example.rabbitjump");
                return;
            }
            if (morefunBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                game.setScreen(new OurApps(game));
                return;
            }
            if (helpBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                game.setScreen(new HelpScreen(game));
                return;
            }

            if (soundBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                // The flag flips and the music follows it; the new value reaches storage only
                // through Settings.save in pause.
                Settings.soundEnabled = !Settings.soundEnabled;
                if (Settings.soundEnabled){
                    Assets.music.play();}
                else {Assets.music.pause();}
                return;
            }
        }
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        game.batcher.setProjectionMatrix(guiCam.combined);

        game.batcher.disableBlending();
        game.batcher.begin();
        game.batcher.draw(Assets.backgroundRegion, 0, 0, 320, 480);
        game.batcher.end();

        game.batcher.enableBlending();
        game.batcher.begin();

        //text
        game.batcher.setShader(Assets.fontShader);
        // Text scale lives in the shared Assets.font data, so each change comes right before its
        // label, and the scale returns to 1.0 before the shader is reset so other screens draw
        // text at normal size.
        Assets.font.draw(game.batcher, "Best:  " + game.bestScoreRabbit, 90, 459);

        Assets.font.getData().setScale(1.5f);
        // Labels are placed relative to their rectangles, e.g. PLAY at (86+20, 196+62) = (106,
        // 258), so moving a rectangle moves its label with it.
        Assets.font.draw(game.batcher, "PLAY", playBounds.x+20 , playBounds.y+62);

        Assets.font.getData().setScale(1.1f);
        Assets.font.draw(game.batcher, "RATE", rateBounds.x+16, rateBounds.y+46);

        Assets.font.draw(game.batcher, "HELP", helpBounds.x+19, helpBounds.y + 46);

        Assets.font.getData().setScale(1.0f);

        game.batcher.setShader(null);

        game.batcher.draw(Assets.logo, 32, 285, 256, 128);

        game.batcher.draw(Settings.soundEnabled ? Assets.soundOn : Assets.soundOff, soundBounds.x, soundBounds.y, 64, 64);
        game.batcher.draw(Assets.moreFun, morefunBounds.x, morefunBounds.y - 1, 64, 64);


        game.batcher.end();


    }

    @Override
    public void render(float delta) {
        update();

        draw();
    }

    @Override
    public void pause() {
        Settings.save();
    }
}
