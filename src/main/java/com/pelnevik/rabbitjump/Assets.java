/*
 * Loads every shared texture region, the font with its page and shader, the looping music and five
 * sound effects into static fields that screens read directly. Nothing is usable until load() has
 * run: GameScreen copies four regions into an array as it is built, so a screen made earlier would
 * hold nulls. Effects go through playSound(), which checks Settings.soundEnabled on every call,
 * while the music is started or left stopped once, at load time.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Art, font, music and sounds shared by every screen. load() runs once in RabbitJump.create(),
 * and RabbitJump.dispose() frees what it creates.
 */
public class Assets {
    public static TextureAtlas textureAtlas;
    public static TextureRegion backgroundRegion;
    public static TextureRegion logo;
    public static TextureRegion soundOn;
    public static TextureRegion soundOff;
    public static TextureRegion moreFun;
    public static TextureRegion arrow;
    public static TextureRegion platform;
    public static TextureRegion platformChup;
    public static TextureRegion bobFall;
    public static TextureRegion spring1;
    public static TextureRegion coin1;
    public static TextureRegion cabbage;
    public static TextureRegion carrot;
    public static TextureRegion star;

    public static BitmapFont font;
    public static Texture zafont;
    public static ShaderProgram fontShader;

    public static Music music;
    public static Sound jumpSound;
    public static Sound highJumpSound;
    public static Sound hitSound;
    public static Sound coinSound;
    public static Sound clickSound;

    public static void load() {
        // Every region below is cut from this one atlas, so it is created first; findRegion gives
        // null for a name that the pack does not contain.
        textureAtlas = new TextureAtlas(Gdx.files.internal("data/rabbitJump.pack"));
        backgroundRegion = textureAtlas.findRegion("background");
        logo = textureAtlas.findRegion("logo");
        soundOn = textureAtlas.findRegion("soundOn");
        soundOff = textureAtlas.findRegion("soundOff");
        moreFun = textureAtlas.findRegion("moreFun");
        arrow = textureAtlas.findRegion("arrow");
        platform = textureAtlas.findRegion("platform");
        platformChup = textureAtlas.findRegion("platformChup");
        bobFall = textureAtlas.findRegion("bobFall");
        spring1 = textureAtlas.findRegion("spring1");
        coin1 = textureAtlas.findRegion("coin1");
        cabbage = textureAtlas.findRegion("cabbage");
        carrot = textureAtlas.findRegion("carrot");
        star = textureAtlas.findRegion("star");

        // The font keeps its page in zafont, which RabbitJump.dispose() frees on its own.
        zafont = new Texture(Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.png"));
        // Built from a region over zafont rather than from the page named in the file, so the font
        // uses that texture instead of loading one of its own.
        font = new BitmapFont(Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.fnt"),
                new TextureRegion(zafont), false);
        // Screens set this shader on the batch around every text draw and then set null, which
        // puts the batch back on its own default shader.
        fontShader = SpriteBatch.createDefaultShader();

        music = Gdx.audio.newMusic(Gdx.files.internal("data/music.wav"));
        music.setLooping(true);
        // The choice is read only here, so Settings.load() must already have run; the field starts
        // true, so otherwise the music always starts.
        if (Settings.soundEnabled) music.play();
        jumpSound = Gdx.audio.newSound(Gdx.files.internal("data/jump.wav"));
        highJumpSound = Gdx.audio.newSound(Gdx.files.internal("data/highjump.wav"));
        hitSound = Gdx.audio.newSound(Gdx.files.internal("data/hit.wav"));
        coinSound = Gdx.audio.newSound(Gdx.files.internal("data/coin.wav"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("data/click.wav"));
    }

    /**
     * Every effect goes through here, so turning sound off silences effects without touching the
     * music.
     */
    public static void playSound(Sound sound) {
        if (Settings.soundEnabled) sound.play();
    }
}
