/*
 * Draws a help page in fixed 320 by 480 units and waits for a tap on its arrow to replace itself
 * with the next screen. Subclasses reuse all of this and override only drawPage() for the page's
 * picture and text and next() for the screen that follows. Each frame draws first and handles a
 * tap after that, so the frame that switches screens still shows this page.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * First help page, how to play. A tap on the bottom-right arrow moves on to HelpScreen2, and any
 * other tap is ignored. HelpScreen2 is drawn the same way with its own page and next screen.
 */
public class HelpScreen extends ScreenAdapter {
    RabbitJump game;
    OrthographicCamera guiCam;
    Rectangle nextBounds;
    Vector3 touchPoint;
    TextureRegion helpRegion;

    public HelpScreen(RabbitJump game) {
        this.game = game;
        guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(320 / 2, 480 / 2, 0);
        // Bottom-right 64 by 64 square, x 256 to 320 and y 0 to 64, the same square the arrow is
        // drawn on.
        nextBounds = new Rectangle(320 - 64, 0, 64, 64);
        touchPoint = new Vector3();
        helpRegion = new TextureRegion(Assets.backgroundRegion, 0, 0, 320, 480);
    }

    public void update() {
        if (Gdx.input.justTouched()) {
            // Turns the touch from window pixels, with y counted downwards, into this camera's
            // units, counted up from the bottom left.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (nextBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                game.setScreen(next());
            }
        }
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        game.batcher.setProjectionMatrix(guiCam.combined);

        game.batcher.disableBlending();
        game.batcher.begin();
        game.batcher.draw(helpRegion, 0, 0);
        game.batcher.end();

        game.batcher.enableBlending();
        game.batcher.begin();
        drawPage();
        // A width of -64 from x 320 draws the arrow mirrored across 256 to 320, inside nextBounds.
        game.batcher.draw(Assets.arrow, 320, 0, -64, 64);
        game.batcher.end();
        gl.glDisable(GL20.GL_BLEND);
    }

    Screen next() {
        return new HelpScreen2(game);
    }

    void drawPage() {
        game.batcher.draw(Assets.platform, 60, 120, 64, 16);
        game.batcher.draw(Assets.platform, 180, 200, 64, 16);
        game.batcher.draw(Assets.bobFall, 180, 200 + 14, 64, 64);

        game.batcher.setShader(Assets.fontShader);
        Assets.font.draw(game.batcher, "HOW TO PLAY", 72, 450);
        Assets.font.draw(game.batcher, "Jump up from platform", 30, 410);
        Assets.font.draw(game.batcher, "to platform. Tilt or use", 30, 385);
        Assets.font.draw(game.batcher, "the arrow keys to move.", 30, 360);
        Assets.font.draw(game.batcher, "Don't fall!", 30, 335);
        game.batcher.setShader(null);
    }

    @Override
    public void render(float delta) {
        draw();
        update();
    }
}
