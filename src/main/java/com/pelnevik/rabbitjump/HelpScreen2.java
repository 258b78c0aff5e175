/*
 * Keeps HelpScreen's drawing and tap handling and replaces only the page and the next screen:
 * three platform kinds stacked on the left, each labelled to its right, the breaking one's label
 * split over two lines.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Screen;

/** Second help page, the platforms. Its bottom-right arrow moves on to HelpScreen3. */
public class HelpScreen2 extends HelpScreen {

    public HelpScreen2(RabbitJump game) {
        super(game);
    }

    @Override
    Screen next() {
        return new HelpScreen3(game);
    }

    @Override
    void drawPage() {
        game.batcher.draw(Assets.platform, 40, 300, 64, 16);
        game.batcher.draw(Assets.platform, 40, 220, 64, 16);
        game.batcher.draw(Assets.platformChup, 40, 140, 64, 16);

        game.batcher.setShader(Assets.fontShader);
        Assets.font.draw(game.batcher, "PLATFORMS", 80, 450);
        Assets.font.draw(game.batcher, "plain", 130, 318);
        Assets.font.draw(game.batcher, "moving", 130, 238);
        Assets.font.draw(game.batcher, "breaks when", 130, 168);
        Assets.font.draw(game.batcher, "landed on", 130, 148);
        game.batcher.setShader(null);
    }
}
