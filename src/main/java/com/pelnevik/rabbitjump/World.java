/*
 * Moves the rabbit under gravity and tilt, wraps it across the sides, bounces it off springs and
 * platforms while it falls, collects pickups, ends the game when it drops below the view, and
 * keeps building level above while discarding what falls below. Each update keeps a fixed order:
 * move, record the highest point, move platforms, land, collect, test the fall against the new
 * bottom, prune, then refill. The Random comes from outside, so tests can seed it for a repeatable
 * level.
 */
package com.pelnevik.rabbitjump;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The rules of play in world units: 10 wide, one screen 15 high. It makes no Gdx calls and tells
 * its listener what happens, so GameScreen plays the sounds.
 */
public class World {
    public interface WorldListener {
        void jump();

        void highJump();

        void pickup();

        void fall();
    }

    public static final float WORLD_WIDTH = 10;
    public static final float WORLD_HEIGHT = 15;
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_GAME_OVER = 1;
    public static final float GRAVITY = -13;
    public static final float BOB_SIZE = 0.8f;
    // Jumps reach 4.65 and 9.8 units, above the widest gap of 3.5 between platforms.
    public static final float BOB_JUMP_VELOCITY = 11;
    public static final float SPRING_JUMP_VELOCITY = 16;
    public static final float BOB_MOVE_VELOCITY = 20;

    public final DynamicGameObject bob;
    public final List<Platform> platforms = new ArrayList<>();
    public final List<Spring> springs = new ArrayList<>();
    public final List<Pickup> pickups = new ArrayList<>();
    final WorldListener listener;
    final Random rand;
    // The camera's centre: it follows the rabbit up and never down.
    public float heightSoFar = WORLD_HEIGHT / 2;
    public int score;
    public int state = WORLD_STATE_RUNNING;
    /**
     * Height of the last generated platform; the constructor puts a static one here at the centre,
     * just under the rabbit's start at height 1.
     */
    float generatedTo = 0.5f;

    public World(WorldListener listener, Random rand) {
        this.listener = listener;
        this.rand = rand;
        bob = new DynamicGameObject(WORLD_WIDTH / 2, 1, BOB_SIZE, BOB_SIZE);
        platforms.add(new Platform(Platform.PLATFORM_TYPE_STATIC, WORLD_WIDTH / 2, generatedTo));
        // Fills the level before the first update: with heightSoFar at 7.5, until generatedTo
        // reaches 22.5.
        generate();
    }

    /** accelX is the accelerometer's x: positive moves the rabbit left. */
    public void update(float deltaTime, float accelX) {
        // Tilt 5 gives -5 / 10 × 20 = -10 units a second; the x speed is replaced every step while
        // the y speed keeps adding gravity.
        bob.velocity.x = -accelX / 10 * BOB_MOVE_VELOCITY;
        bob.velocity.y += GRAVITY * deltaTime;
        bob.position.add(bob.velocity.x * deltaTime, bob.velocity.y * deltaTime);
        // Leaving one side brings the rabbit in at the other.
        if (bob.position.x < 0) bob.position.x += WORLD_WIDTH;
        if (bob.position.x > WORLD_WIDTH) bob.position.x -= WORLD_WIDTH;
        bob.bounds.setCenter(bob.position);
        heightSoFar = Math.max(heightSoFar, bob.position.y);

        for (Platform platform : platforms) platform.update(deltaTime);
        // Only a falling rabbit lands, so one moving up passes through platforms from below.
        if (bob.velocity.y < 0) checkLanding();
        for (Iterator<Pickup> it = pickups.iterator(); it.hasNext(); ) {
            Pickup pickup = it.next();
            if (pickup.bounds.overlaps(bob.bounds)) {
                score += Pickup.PICKUP_SCORES[pickup.type];
                listener.pickup();
                it.remove();
            }
        }

        // Uses heightSoFar as just raised: with heightSoFar 20 the game ends once the rabbit is
        // below 12.5.
        float bottom = heightSoFar - WORLD_HEIGHT / 2;
        if (bob.position.y < bottom) {
            state = WORLD_STATE_GAME_OVER;
            listener.fall();
        }
        // Breaking platforms go once their pulverize time has run out, besides anything below the
        // view.
        platforms.removeIf(platform -> platform.position.y < bottom
                || platform.state == Platform.PLATFORM_STATE_PULVERIZING
                && platform.stateTime > Platform.PLATFORM_PULVERIZE_TIME);
        springs.removeIf(spring -> spring.position.y < bottom);
        pickups.removeIf(pickup -> pickup.position.y < bottom);
        generate();
    }

    /** A falling rabbit above a spring or platform that it touches jumps off it. */
    void checkLanding() {
        for (Spring spring : springs) {
            // Springs are checked first and return at once, so a rabbit over both a spring and its
            // platform gets only the high jump and SPRING_SCORE.
            if (bob.position.y > spring.position.y && bob.bounds.overlaps(spring.bounds)) {
                bob.velocity.y = SPRING_JUMP_VELOCITY;
                score += Spring.SPRING_SCORE;
                listener.highJump();
                return;
            }
        }
        for (Platform platform : platforms) {
            // The rabbit's centre must be above the platform's, so only landing from above counts.
            if (bob.position.y > platform.position.y && bob.bounds.overlaps(platform.bounds)) {
                bob.velocity.y = BOB_JUMP_VELOCITY;
                listener.jump();
                if (platform.type == Platform.PLATFORM_TYPE_CHUPESHTI) platform.pulverize();
                return;
            }
        }
    }

    /** Fills the screen above the top of the view with platforms, springs and pickups. */
    void generate() {
        while (generatedTo < heightSoFar + WORLD_HEIGHT) {
            // Adds a gap of 1.5 + nextFloat() × 2, from 1.5 up to just under 3.5; the loop stops
            // once the level reaches a full screen above the view's centre.
            generatedTo += 1.5f + rand.nextFloat() * 2;
            // Keeps the whole platform inside the width: its centre lies between half a width and
            // WORLD_WIDTH minus half a width.
            float x = Platform.PLATFORM_WIDTH / 2 + rand.nextFloat() * (WORLD_WIDTH - Platform.PLATFORM_WIDTH);
            Platform platform = new Platform(rand.nextInt(3), x, generatedTo);
            platforms.add(platform);
            // Springs stand only on static platforms, which stay under them.
            if (platform.type == Platform.PLATFORM_TYPE_STATIC && rand.nextFloat() < 0.2f)
                springs.add(new Spring(x, generatedTo + (Platform.PLATFORM_HEIGHT + Spring.SPRING_HEIGHT) / 2));
            if (rand.nextFloat() < 0.3f)
                pickups.add(new Pickup(rand.nextInt(4), rand.nextFloat() * WORLD_WIDTH, generatedTo + 1));
        }
    }
}
