/*
 * Checks World's rules directly, with a listener that records event names and a seeded Random so
 * generated levels repeat. Most tests empty the lists and push generatedTo far up so generate()
 * adds nothing, then place the rabbit and objects by hand and run single short updates.
 */
package com.pelnevik.rabbitjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;

public class WorldTest {
    final List<String> events = new ArrayList<>();
    World world;

    @Before
    public void setUp() {
        world = new World(new World.WorldListener() {
            public void jump() {
                events.add("jump");
            }

            public void highJump() {
                events.add("highJump");
            }

            public void pickup() {
                events.add("pickup");
            }

            public void fall() {
                events.add("fall");
            }
        }, new Random(7));
        world.platforms.clear();
        world.springs.clear();
        world.pickups.clear();
        // heightSoFar + 15 stays well under 1000 in these tests, so the loop in generate() never
        // runs.
        world.generatedTo = 1000;
    }

    /**
     * Sets centre and y speed only; the bounds follow on the next update's setCenter.
     */
    void placeBob(float x, float y, float velocityY) {
        world.bob.position.set(x, y);
        world.bob.velocity.y = velocityY;
    }

    @Test
    public void rabbitJumpsOffPlatformOnlyWhenFallingOntoIt() {
        world.platforms.add(new Platform(Platform.PLATFORM_TYPE_STATIC, 5, 3));
        // Rising at 5 stays rising after 0.01 s of gravity, 5 − 0.13, so no landing is checked.
        placeBob(5, 2.9f, 5);
        world.update(0.01f, 0);
        assertTrue(events.isEmpty());

        // Falling with its centre above the platform's, the rabbit jumps; a plain landing adds no
        // score.
        placeBob(5, 3.5f, -1);
        world.update(0.01f, 0);
        assertEquals(World.BOB_JUMP_VELOCITY, world.bob.velocity.y, 0);
        assertEquals(List.of("jump"), events);
        assertEquals(0, world.score);
    }

    @Test
    public void movingPlatformMovesAndBreakingOneGoesAfterPulverizeTime() {
        Platform moving = new Platform(Platform.PLATFORM_TYPE_MOVING, 5, 8);
        Platform breaking = new Platform(Platform.PLATFORM_TYPE_CHUPESHTI, 5, 3);
        world.platforms.add(moving);
        world.platforms.add(breaking);
        placeBob(5, 3.5f, -1);
        world.update(0.01f, 0);
        assertEquals(Platform.PLATFORM_STATE_PULVERIZING, breaking.state);
        assertTrue(moving.position.x > 5);

        // 0.5 s later the breaking platform is still there; after 0.2 s more it has been pruned.
        world.update(0.5f, 0);
        assertTrue(world.platforms.contains(breaking));
        world.update(0.2f, 0);
        assertEquals(List.of(moving), world.platforms);
    }

    @Test
    public void springGivesHigherJumpAndPoints() {
        world.platforms.add(new Platform(Platform.PLATFORM_TYPE_STATIC, 5, 3));
        world.springs.add(new Spring(5, 3.5f));
        // At 3.9 the rabbit overlaps both spring and platform, but only the spring's jump happens.
        placeBob(5, 3.9f, -1);
        world.update(0.01f, 0);
        assertEquals(World.SPRING_JUMP_VELOCITY, world.bob.velocity.y, 0);
        assertEquals(Spring.SPRING_SCORE, world.score);
        assertEquals(List.of("highJump"), events);
    }

    @Test
    public void pickupsScoreCoinCabbageCarrotStar() {
        int[] points = {50, 200, 300, 500};
        // Rising, so checkLanding is skipped, and each pickup placed at the rabbit's centre
        // overlaps it.
        placeBob(5, 5, 5);
        for (int type = 0; type < 4; type++) {
            int before = world.score;
            world.pickups.add(new Pickup(type, 5, 5));
            world.update(0.001f, 0);
            assertEquals(points[type], world.score - before);
            assertTrue(world.pickups.isEmpty());
        }
        assertEquals(4, events.size());
    }

    @Test
    public void tiltMovesRabbitAndItComesInAtTheOtherSide() {
        placeBob(0.1f, 5, 0);
        // -10 units a second for 0.1 s takes x from 0.1 to -0.9, wrapped to 9.1; the reverse tilt
        // takes 9.1 to 10.1, wrapped to 0.1.
        world.update(0.1f, 5);
        assertEquals(World.WORLD_WIDTH - 0.9f, world.bob.position.x, 0.001f);
        world.update(0.1f, -5);
        assertEquals(0.1f, world.bob.position.x, 0.001f);
    }

    @Test
    public void fallingBelowTheScreenEndsTheGame() {
        world.heightSoFar = 20;
        // The bottom is 20 − 7.5 = 12.5: 12.6 stays above it after sinking 0.0013, while 12.4 is
        // below.
        placeBob(5, 12.6f, 0);
        world.update(0.01f, 0);
        assertEquals(World.WORLD_STATE_RUNNING, world.state);
        placeBob(5, 12.4f, 0);
        world.update(0.01f, 0);
        assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
        assertEquals(List.of("fall"), events);
    }

    @Test
    public void climbingFillsTheScreenAboveWithReachablePlatformsAndDropsOnesBelow() {
        world = new World(world.listener, new Random(3));
        // Each step puts the rabbit one unit higher, raising heightSoFar towards 40 so generate()
        // and pruning run as in play.
        for (int y = 1; y <= 40; y++) {
            placeBob(5, y, 0);
            world.update(0.001f, 0);
        }
        float last = 0;
        for (Platform platform : world.platforms) {
            assertTrue(platform.position.y >= world.heightSoFar - World.WORLD_HEIGHT / 2);
            // Platforms stay in height order because generate() appends rising heights and
            // removeIf keeps order; last == 0 skips the first platform.
            assertTrue(platform.position.y - last <= 3.5f || last == 0);
            last = platform.position.y;
        }
        assertTrue(last >= world.heightSoFar + World.WORLD_HEIGHT);
    }
}
