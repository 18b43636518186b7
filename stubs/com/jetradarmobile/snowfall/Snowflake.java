package g.l.a;

import java.util.Random;

/**
 * Stand-in for the snowfall library's snowflake, under the short name its callers use: it falls
 * and drifts, and while k is true it starts again at the top once it has left the view.
 */
public class d_2 {

    public boolean k = true;

    public float x;
    public float y;
    public float radius;
    private final float speed;
    private final float drift;

    private final Random random;

    public d_2(Random random, int width, int height) {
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
            if (!k) {
                return false;
            }
            y = -radius;
            x = random.nextFloat() * width;
        }
        return true;
    }
}
