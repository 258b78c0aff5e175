/*
 * PICKUP_SCORES is indexed by type, so only types 0 to 3 can be scored; World adds the entry when
 * the rabbit touches the pickup.
 */
package com.pelnevik.rabbitjump;

/** Coin, cabbage, carrot or star, by type, worth the points that HelpScreen4 lists. */
public class Pickup extends GameObject {
    public static final int[] PICKUP_SCORES = {50, 200, 300, 500};
    public static final float PICKUP_SIZE = 0.5f;
    public final int type;

    public Pickup(int type, float x, float y) {
        super(x, y, PICKUP_SIZE, PICKUP_SIZE);
        this.type = type;
    }
}
