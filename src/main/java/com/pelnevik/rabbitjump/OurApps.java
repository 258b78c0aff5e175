/*
 * Screen listing other apps as eight tappable tiles in a two-column, four-row grid, with a
 * mirrored arrow at the top right that returns to the main menu. The constructor loads a texture
 * atlas and cuts regions for the tile background and eight icons; draw lays out tiles, icons and
 * labels, and update opens a store URI for the tapped tile. Hide disposes the atlas, and every
 * visit from the menu builds a new instance that loads it again.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class OurApps extends ScreenAdapter {

    private static final float GAME_WIDTH = 320;
    private static final float GAME_HEIGHT = 480;
    RabbitJump game;
    private OrthographicCamera guiCam;
    Vector3 touchPoint;
    /**
     * These regions are static but reassigned in every constructor from that instance's atlas, so
     * they point into the most recently loaded atlas.
     */
    private static TextureRegion sivaOsnova;
    private static TextureRegion jewelsCombo;
    private static TextureRegion fifteenPuzzle;
    private static TextureRegion memoryMatch;
    private static TextureRegion eightPuzzle;
    private static TextureRegion airHorn;
    private static TextureRegion gemrows;
    private static TextureRegion tinyHelicopter;
    private static TextureRegion bounceBall;
    /**
     * Owned by this screen: created in the constructor and disposed in hide.
     */
    private TextureAtlas textureAtlasOurApps;

    Rectangle rectHome;
    Rectangle rectButOne;
    Rectangle rectButTwo;
    Rectangle rectButThree;
    Rectangle rectButFour;
    Rectangle rectButFive;
    Rectangle rectButSix;
    Rectangle rectButSeven;
    Rectangle rectButEight;


    public OurApps(RabbitJump game) {
        this.game = game;

        guiCam = new OrthographicCamera(GAME_WIDTH, GAME_HEIGHT);
        guiCam.position.set(GAME_WIDTH / 2, GAME_HEIGHT / 2, 0);
        touchPoint = new Vector3();

        textureAtlasOurApps = new TextureAtlas(Gdx.files.internal("data/ourApps.pack"));
        sivaOsnova = new TextureRegion(textureAtlasOurApps.findRegion("back"));
        jewelsCombo = new TextureRegion(textureAtlasOurApps.findRegion("jewelscombo"));
        fifteenPuzzle = new TextureRegion(textureAtlasOurApps.findRegion("fifteenpuzzle"));
        memoryMatch = new TextureRegion(textureAtlasOurApps.findRegion("memorymatch"));
        eightPuzzle = new TextureRegion(textureAtlasOurApps.findRegion("eightpuzzle"));
        airHorn = new TextureRegion(textureAtlasOurApps.findRegion("airhorn"));
        gemrows = new TextureRegion(textureAtlasOurApps.findRegion("gemrows"));
        tinyHelicopter = new TextureRegion(textureAtlasOurApps.findRegion("tinyhelicopter"));
        bounceBall = new TextureRegion(textureAtlasOurApps.findRegion("bounceball"));

        // Home button fills the top-right 64x64 corner, x 256..320 and y 416..480.
        rectHome = new Rectangle(256, 416, 64, 64);
        // Tiles are 145x85, with columns at x=10 and x=165 (10 + 145 + a 10 gap) and rows 95 apart
        // at y=300, 205, 110 and 15, leaving 10 units between rows.
        rectButOne = new Rectangle(10, 300, 145, 85);
        rectButTwo = new Rectangle(165, 300, 145, 85);
        rectButThree = new Rectangle(10, 205, 145, 85);
        rectButFour = new Rectangle(165, 205, 145, 85);
        rectButFive = new Rectangle(10, 110, 145, 85);
        rectButSix = new Rectangle(165, 110, 145, 85);
        rectButSeven = new Rectangle(10, 15, 145, 85);
        rectButEight = new Rectangle(165, 15, 145, 85);
    }

    public void update() {

        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // Home is tested first and is the only target that plays the click sound; no two
            // targets overlap, so the else-if chain matches at most one.
            if (rectHome.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                game.setScreen(new MainMenuScreen(game));
            } else if (rectButOne.contains(touchPoint.x, touchPoint.y)) {
                // Each tile opens the listing that matches the icon and label drawn on it, e.g.
                // tile one carries the bounceBall icon and the Bounce Ball label.
                Gdx.net.openURI("market://details?id=com.example.bounceball");
            } else if (rectButTwo.contains(touchPoint.x, touchPoint.y)) {
                Gdx.net.openURI("market://details?id=com.example.helicopter");
            } else if (rectButThree.contains(touchPoint.x, touchPoint.y)) {
                Gdx.net.openURI("market://details?id=com.example.jewelsmatchcombo");
            } else if (rectButFour.contains(touchPoint.x, touchPoint.y)) {
                Gdx.net.openURI("market://details?id=example.com.matchingcards");
            } else if (rectButFive.contains(touchPoint.x, touchPoint.y)) {
                Gdx.net.openURI("market://details?id=com.example.airhorn");
            } else if (rectButSix.contains(touchPoint.x, touchPoint.y)) {
                Gdx.net.openURI("market://details?id=com.sampledev.fifteenpuzzle");
            } else if (rectButSeven.contains(touchPoint.x, touchPoint.y)) {
                Gdx.net.openURI("market://details?id=com.demodev.eightpuzzle");
            }else if (rectButEight.contains(touchPoint.x, touchPoint.y)) {
                Gdx.net.openURI("market://details?id=com.sampledev.gemrows");
            }



        }
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        // Sets its own clear color each frame and resets the viewport to the full backbuffer size
        // before drawing.
        gl.glClearColor(0.439f, 0.635f, 0.984f, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        guiCam.update();

        game.batcher.setProjectionMatrix(guiCam.combined);
        game.batcher.begin();

        // rectHome.x + 64 = 320 with width -64 mirrors the arrow so it covers exactly rectHome, x
        // 256..320.
        game.batcher.draw(Assets.arrow, rectHome.x + 64, rectHome.y, -64, 64);

        game.batcher.draw(sivaOsnova, rectButOne.x, rectButOne.y);
        game.batcher.draw(sivaOsnova, rectButTwo.x, rectButTwo.y);
        game.batcher.draw(sivaOsnova, rectButThree.x, rectButThree.y);
        game.batcher.draw(sivaOsnova, rectButFour.x, rectButFour.y);
        game.batcher.draw(sivaOsnova, rectButFive.x, rectButFive.y);
        game.batcher.draw(sivaOsnova, rectButSix.x, rectButSix.y);
        game.batcher.draw(sivaOsnova, rectButSeven.x, rectButSeven.y);
        game.batcher.draw(sivaOsnova, rectButEight.x, rectButEight.y);

        // Icons are drawn after all tile backgrounds so they sit on top, 64x64 and inset 5 units
        // from the left and 10 from the bottom of their tile.
        game.batcher.draw(bounceBall, rectButOne.x + 5, rectButOne.y + 10, 64, 64);
        game.batcher.draw(tinyHelicopter, rectButTwo.x + 5, rectButTwo.y + 10, 64, 64);
        game.batcher.draw(jewelsCombo, rectButThree.x + 5, rectButThree.y + 10, 64, 64);
        game.batcher.draw(memoryMatch, rectButFour.x + 5, rectButFour.y + 10, 64, 64);
        game.batcher.draw(airHorn, rectButFive.x + 5, rectButFive.y + 10, 64, 64);
        game.batcher.draw(fifteenPuzzle, rectButSix.x + 5, rectButSix.y + 10, 64, 64);
        game.batcher.draw(eightPuzzle, rectButSeven.x + 5, rectButSeven.y + 10, 64, 64);
        game.batcher.draw(gemrows, rectButEight.x + 5, rectButEight.y + 10, 64, 64);

        //text
        Assets.font.getData().setScale(0.8f);
        game.batcher.setShader(Assets.fontShader);
        Assets.font.draw(game.batcher, "Our Free Apps and Games", 31, 425);

        Assets.font.getData().setScale(0.55f);
        Assets.font.setColor(0,0,0, 1.0f);
        Assets.font.draw(game.batcher, "Bounce", 90, 361);
        Assets.font.draw(game.batcher, "Ball", 101, 341);
        Assets.font.draw(game.batcher, "Tiny", 252, 361);
        Assets.font.draw(game.batcher, "Helicopter", 234, 341);
        Assets.font.draw(game.batcher, "Jewels", 90, 266);
        Assets.font.draw(game.batcher, "Combo", 91, 246);
        Assets.font.draw(game.batcher, "Memory", 243, 266);
        Assets.font.draw(game.batcher, "Match", 250, 246);
        Assets.font.draw(game.batcher, "Air Horn", 84, 163);
        Assets.font.draw(game.batcher, "15 Puzzle", 238, 163);
        Assets.font.draw(game.batcher, "8 Puzzle", 87, 68);
        Assets.font.draw(game.batcher, "Gemrows", 238, 68);



        // Shader, scale and color go back to null, 1.0 and white before end, since the batch and
        // font are shared with the other screens.
        game.batcher.setShader(null);
        Assets.font.getData().setScale(1.0f);
        Assets.font.setColor(1,1,1, 1.0f);

        game.batcher.end();
    }

    @Override
    public void render(float delta) {


        // Drawing first means a tap on Home switches screens, which runs hide and disposes the
        // atlas, only after this frame's drawing is done.
        draw();
        update();
    }

    @Override
    public void hide() {
        // Frees the textures behind all nine regions; showing this screen again needs a new
        // OurApps.
        textureAtlasOurApps.dispose();
    }
}
