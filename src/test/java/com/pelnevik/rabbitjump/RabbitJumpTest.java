/*
 * Drives the whole game through create() and render() calls, feeding taps and keys from fields and
 * recording links, music calls, ad requests and texture deletions through interface proxies put
 * into Gdx. Each test starts from cleared preferences and a fresh game on the main menu; restarts
 * use dispose() then start() to check what survives on disk. Taps are given in the screens' 320 by
 * 480 units because the mocked window has exactly that size.
 */
package com.pelnevik.rabbitjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs RabbitJump as the launcher does, on the headless backend. Taps, store links and GL are
 * answered by small stand-ins made here; the GL one counts deleted textures.
 */
public class RabbitJumpTest {
    /**
     * Headless preferences are files under this directory, so savedPrefs() reads back what was
     * flushed.
     */
    static final String PREFS_DIR = ".prefs-rabbitjump-test/";
    final List<String> openedLinks = new ArrayList<>();
    final List<String> musicCalls = new ArrayList<>();
    int ads;
    int deletedTextures;
    boolean touched;
    int touchX;
    int touchY;
    int keyDown = -1;
    RabbitJump game;

    @SuppressWarnings("unchecked")
    static <T> T stub(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /**
     * Default answer for proxied calls, false, 0 or null by return type, so calls a test does not
     * handle do nothing.
     */
    static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        return type.isPrimitive() && type != void.class ? 0 : null;
    }

    @Before
    public void setUp() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        config.preferencesDirectory = PREFS_DIR;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Clearing and flushing removes any sound choice, best score or glasuvano left by an
        // earlier test.
        Gdx.app.getPreferences("scoreRabbitJump").clear();
        Gdx.app.getPreferences("scoreRabbitJump").flush();
        // Matches the 320 by 480 camera, so unproject turns a touch pixel into the same numbers in
        // screen units.
        Gdx.graphics = new MockGraphics() {
            public int getWidth() {
                return 320;
            }

            public int getHeight() {
                return 480;
            }
        };
        Gdx.gl = Gdx.gl20 = stub(GL20.class, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glDeleteTexture")) deletedTextures++;
            // Nonzero handles for created textures, buffers, shaders and programs, and status 1
            // for shader and program queries so compiling and linking pass, while the active
            // attribute and uniform counts stay 0.
            if (name.matches("glGen.*|glCreate.*")) return 1;
            if (name.matches("glGet(Shader|Program)iv") && (int) args[1] != GL20.GL_ACTIVE_ATTRIBUTES
                    && (int) args[1] != GL20.GL_ACTIVE_UNIFORMS) ((IntBuffer) args[2]).put(0, 1);
            return zero(method.getReturnType());
        });
        Gdx.input = stub(Input.class, (proxy, method, args) -> switch (method.getName()) {
            case "justTouched" -> touched;
            case "getX" -> touchX;
            case "getY" -> touchY;
            // Only keyDown reads as pressed; accelerometer calls fall through to zero().
            case "isKeyPressed" -> (int) args[0] == keyDown;
            default -> zero(method.getReturnType());
        });
        Gdx.net = stub(Net.class, (proxy, method, args) -> {
            if (method.getName().equals("openURI")) openedLinks.add((String) args[0]);
            return zero(method.getReturnType());
        });
        // Each newMusic call returns a proxy that logs every method name, which is how the tests
        // see play and pause.
        Gdx.audio = stub(Audio.class, (proxy, method, args) -> method.getName().equals("newMusic")
                ? stub(Music.class, (music, call, callArgs) -> {
                    musicCalls.add(call.getName());
                    return zero(call.getReturnType());
                })
                : stub(Sound.class, (sound, call, callArgs) -> zero(call.getReturnType())));
        game = start();
    }

    static HeadlessPreferences savedPrefs() {
        return new HeadlessPreferences("scoreRabbitJump", PREFS_DIR);
    }

    RabbitJump start() {
        // The ad handler only counts requests; one render after create() lets the first screen
        // appear.
        RabbitJump started = new RabbitJump(() -> ads++);
        started.create();
        started.render();
        return started;
    }

    /** A tap at x, y in the screens' 320x480 units, from the bottom left, then one frame. */
    void tap(int x, int y) {
        touchX = x;
        // Input y runs down from the top, so screen y 32 becomes pixel 448.
        touchY = 480 - y;
        touched = true;
        // justTouched is true for exactly one frame; the second frame lets whatever screen the tap
        // opened render once.
        game.render();
        touched = false;
        game.render();
    }

    @Test
    public void menuOpensAndIgnoresTapsAwayFromButtons() {
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        tap(300, 300);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertTrue(openedLinks.isEmpty());
    }

    @Test
    public void soundButtonPausesMusicAndTheChoiceIsKeptAfterRestart() {
        assertTrue(musicCalls.contains("play"));
        // Turning sound off pauses the music; after pause() saves the choice, a restarted game
        // must not start the music, and the next tap starts it again.
        tap(96, 32);
        assertEquals("pause", musicCalls.get(musicCalls.size() - 1));
        game.pause();
        assertFalse(savedPrefs().getBoolean("soundEnabled", true));
        game.dispose();
        musicCalls.clear();
        game = start();
        assertFalse(musicCalls.contains("play"));
        tap(96, 32);
        assertEquals("play", musicCalls.get(musicCalls.size() - 1));
    }

    @Test
    public void rateStoresGlasuvanoAndOpensTheStore() {
        tap(160, 159);
        assertTrue(savedPrefs().getBoolean("glasuvano"));
        assertEquals(List.of("market://details?id=com.example.rabbitjump"), openedLinks);
    }

    @Test
    public void moreFunTilesOpenTheirLinksAndTheArrowFreesTheAtlas() {
        tap(32, 32);
        assertTrue(game.getScreen() instanceof OurApps);
        for (int row = 0; row < 4; row++) {
            // Two columns at x 80 and 240 and four rows from y 340 down in steps of 95: eight
            // tiles, each expected to open a different link.
            tap(80, 340 - 95 * row);
            tap(240, 340 - 95 * row);
        }
        assertEquals(8, openedLinks.size());
        assertEquals(8, openedLinks.stream().distinct().count());
        assertTrue(openedLinks.get(7).endsWith("gemrows"));
        tap(288, 448);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        // Leaving this screen must delete exactly one texture.
        assertEquals(1, deletedTextures);
    }

    @Test
    public void helpLeadsThroughFourPagesBackToTheMenu() {
        tap(160, 90);
        for (Class<?> page : List.of(HelpScreen.class, HelpScreen2.class, HelpScreen3.class, HelpScreen4.class)) {
            assertEquals(page, game.getScreen().getClass());
            // A tap away from the arrow must leave the page as it is; 288, 32 lies inside the
            // arrow's square.
            tap(100, 100);
            assertEquals(page, game.getScreen().getClass());
            tap(288, 32);
        }
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    /**
     * Reaches a game over in one frame: after the score is set, the rabbit goes to -10, below any
     * view bottom since heightSoFar never drops under 7.5.
     */
    GameScreen playUntilFall(int score) {
        tap(160, 228);
        GameScreen screen = (GameScreen) game.getScreen();
        assertEquals(GameScreen.GAME_READY, screen.state);
        tap(160, 300);
        assertEquals(GameScreen.GAME_RUNNING, screen.state);
        screen.world.score = score;
        screen.world.bob.position.y = -10;
        game.render();
        assertEquals(GameScreen.GAME_OVER, screen.state);
        tap(160, 300);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        return screen;
    }

    @Test
    public void playingKeepsTheBestScoreAndEveryThirdGameAsksForAnAd() {
        // 350 becomes the best; 100 is lower, and 0 comes in the third game, which asks for the
        // one ad.
        playUntilFall(350);
        playUntilFall(100);
        assertEquals(0, ads);
        playUntilFall(0);
        assertEquals(1, ads);
        assertEquals(350, savedPrefs().getInteger("bestScoreRabbit"));
        game.dispose();
        game = start();
        assertEquals(350, game.bestScoreRabbit);
    }

    @Test
    public void arrowKeysMoveTheRabbit() {
        tap(160, 228);
        tap(160, 300);
        GameScreen screen = (GameScreen) game.getScreen();
        float x = screen.world.bob.position.x;
        keyDown = Input.Keys.LEFT;
        // LEFT gives a speed of -10, so 0.05 s moves the rabbit half a unit left.
        screen.update(0.05f);
        assertTrue(screen.world.bob.position.x < x);
    }

    @Test
    public void quittingFreesTheAtlasAndFontPages() {
        game.dispose();
        // The atlas page and the font's zafont page.
        assertEquals(2, deletedTextures);
    }
}
