/*
 * Last help page: over the background it draws a platform scene, a column of four item icons with
 * their point values, and the mirrored arrow. A tap on the arrow plays the click sound and returns
 * to the main menu. Camera, blending passes and draw-then-update order follow the previous help
 * page.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class HelpScreen4 extends ScreenAdapter {
    RabbitJump game;
    OrthographicCamera guiCam;
    Rectangle nextBounds;
    Vector3 touchPoint;
    TextureRegion helpRegion;


    public HelpScreen4(RabbitJump game) {
        this.game = game;
        guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(320 / 2, 480 / 2, 0);
        nextBounds = new Rectangle(320 - 64, 0, 64, 64);
        touchPoint = new Vector3();

        helpRegion = new TextureRegion(Assets.backgroundRegion, 0, 0, 320, 480);
    }

    public void update() {
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (nextBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                // A fresh MainMenuScreen is built each time, so the menu starts from its
                // constructor state.
                game.setScreen(new MainMenuScreen(game));
                return;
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

        game.batcher.draw(Assets.platform, 200, 80, 64, 16);
        game.batcher.draw(Assets.bobFall, 200, 80+14, 64, 64);

        game.batcher.draw(Assets.platform, 120, 140, 64, 16);

        game.batcher.draw(Assets.platformChup, 40, 200, 64, 16);

        game.batcher.draw(Assets.platform, 230, 280, 64, 16);


        //points
        game.batcher.draw(Assets.coin1, 60, 370, 32, 32);
        game.batcher.draw(Assets.cabbage, 60, 330, 32, 32);
        game.batcher.draw(Assets.carrot, 60, 290, 32, 32);
        game.batcher.draw(Assets.star, 60, 250, 32, 32);



        //text
        game.batcher.setShader(Assets.fontShader);
        Assets.font.draw(game.batcher, "COLLECT:", 85, 460);
        Assets.font.draw(game.batcher, "50 points", 105, 407);
        Assets.font.draw(game.batcher, "200 points", 105, 366);
        Assets.font.draw(game.batcher, "300", 105, 325);
        Assets.font.draw(game.batcher, "500", 105, 284);

        game.batcher.setShader(null);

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
