/*
 * Game entry: create builds the SpriteBatch every screen draws with, reads the best score and the
 * glasuvano flag from preferences, loads Settings and Assets, and opens the main menu; dispose
 * releases the batch and the shared assets.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class RabbitJump extends Game {
    AdHandler adHandler;
    public SpriteBatch batcher;
    public int bestScoreRabbit;
    Preferences prefs;
    boolean glasuvano;

int adsCycle;

    public RabbitJump(AdHandler adHandler) {
        super();
        this.adHandler = adHandler;
    }

    @Override
    public void create() {
        batcher = new SpriteBatch();
        prefs = Gdx.app.getPreferences("scoreRabbitJump");
        bestScoreRabbit = prefs.getInteger("bestScoreRabbit");
        glasuvano = prefs.getBoolean("glasuvano");
        Settings.load();
        // Both loads run before the first screen, because screens draw from Assets and read
        // Settings.
        Assets.load();

        setScreen(new MainMenuScreen(this));

    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void dispose() {
        // super.dispose hides the current screen first, so its own cleanup runs before the shared
        // assets are freed.
        super.dispose();
        batcher.dispose();

        Assets.textureAtlas.dispose();
        Assets.font.dispose();
        Assets.fontShader.dispose();
        Assets.zafont.dispose();
        Assets.music.dispose();
        Assets.jumpSound.dispose();
        Assets.highJumpSound.dispose();
        Assets.hitSound.dispose();
        Assets.coinSound.dispose();
        Assets.clickSound.dispose();


    }

}
