/*
 * Third help page: draws a still scene of platforms, the bobFall sprite and springs, plus a
 * caption about springs, over the background, then waits for a tap on the bottom-right arrow to
 * open HelpScreen4. Render draws before it checks input, so each frame is fully drawn before any
 * screen switch.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class HelpScreen3 extends ScreenAdapter {
    RabbitJump game;
    OrthographicCamera guiCam;
    Rectangle nextBounds;
    Vector3 touchPoint;
    TextureRegion helpRegion;


    public HelpScreen3(RabbitJump game) {
        this.game = game;
        // A 320x480 view centered at (160, 240) makes coordinates run 0..320 by 0..480 with y up,
        // which the rectangles and draw positions below assume.
        guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(320 / 2, 480 / 2, 0);
        nextBounds = new Rectangle(320 - 64, 0, 64, 64);
        touchPoint = new Vector3();

        helpRegion = new TextureRegion(Assets.backgroundRegion, 0, 0, 320, 480);
    }

    public void update() {
        if (Gdx.input.justTouched()) {
            // unproject maps the pixel position, whose y grows downward, into that view, so a tap
            // near the window's bottom-right corner lands inside nextBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (nextBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                game.setScreen(new HelpScreen4(game));
                return;
            }

        }
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        game.batcher.setProjectionMatrix(guiCam.combined);

        // The opaque background is drawn with blending off, then the batch restarts with blending
        // on for the sprites and text that need transparency.
        game.batcher.disableBlending();
        game.batcher.begin();

        game.batcher.draw(helpRegion, 0, 0);

        game.batcher.end();

        game.batcher.enableBlending();
        game.batcher.begin();

        game.batcher.draw(Assets.platform, 200, 80, 64, 16);
        game.batcher.draw(Assets.bobFall, 200, 80+14, 64, 64);

        game.batcher.draw(Assets.platform, 120, 140, 64, 16);
        game.batcher.draw(Assets.spring1, 136, 148, 32, 32);

        game.batcher.draw(Assets.platformChup, 40, 200, 64, 16);

        game.batcher.draw(Assets.platform, 230, 280, 64, 16);
        game.batcher.draw(Assets.spring1, 246, 288, 32, 32);

        //text
        game.batcher.setShader(Assets.fontShader);
        Assets.font.draw(game.batcher, "USE SPRINGS", 72, 450);
        Assets.font.draw(game.batcher, "for higher jump", 60, 410);
        Assets.font.draw(game.batcher, "and 100 points", 68, 370);
        game.batcher.setShader(null);

        // Negative width mirrors the arrow, so drawing from x=320 fills x 256..320, the same area
        // as nextBounds.
        game.batcher.draw(Assets.arrow, 320, 0, -64, 64);

       game.batcher.end();
        gl.glDisable(GL20.GL_BLEND);
    }

    @Override
    public void render(float delta) {
        draw();
        update();
    }

    @Override
    public void hide() {

    }
}
