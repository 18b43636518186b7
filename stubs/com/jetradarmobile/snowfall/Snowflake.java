package com.jetradarmobile.snowfall;

import java.util.Random;

/**
 * Stand-in for the snowfall library's snowflake: it falls and drifts, and while
 * shouldRecycleFalling is true it starts again at the top once it has left the view.
 */
public class Snowflake {

    public boolean shouldRecycleFalling = true;

    public float x;
    public float y;
    public float radius;
    private final float speed;
    private final float drift;

    private final Random random;

    public Snowflake(Random random, int width, int height) {
        this.random = random;
        radius = 2 + random.nextFloat() * 6;
        speed = 2 + random.nextFloat() * 6;
        drift = random.nextFloat() * 2 - 1;
        x = random.nextFloat() * width;
        y = random.nextFloat() * height;
    }

    /**
     * Moves one frame; false once the flake is out of the view and does not start again.
     */
    public boolean fall(int width, int height) {
        y += speed;
        x += drift;
        if (y - radius > height) {
            if (!shouldRecycleFalling) {
                return false;
            }
            y = -radius;
            x = random.nextFloat() * width;
        }
        return true;
    }
}
