/*
 * Adds a velocity that starts at zero; World changes it in place and moves position by it each
 * step.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.math.Vector2;

/** GameObject that moves. */
public class DynamicGameObject extends GameObject {
    public final Vector2 velocity;

    public DynamicGameObject(float x, float y, float width, float height) {
        super(x, y, width, height);
        velocity = new Vector2();
    }
}
