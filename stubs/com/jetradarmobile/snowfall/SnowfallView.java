package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Stand-in for the snowfall library's view: white flakes fall over the content, made when the view
 * gets its size; a flake whose shouldRecycleFalling is false stops once it has fallen out.
 */
public class SnowfallView extends View {

    private static final int FLAKES = 60;

    public Snowflake[] snowflakes;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    /**
     * Unlike the library, its snowflake XML attributes are ignored, so the flake count and look
     * are fixed.
     */
    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        snowflakes = new Snowflake[FLAKES];
        for (int i = 0; i < FLAKES; i++) {
            snowflakes[i] = new Snowflake(random, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (snowflakes == null) {
            return;
        }
        boolean falling = false;
        for (Snowflake flake : snowflakes) {
            if (flake.fall(getWidth(), getHeight())) {
                canvas.drawCircle(flake.x, flake.y, flake.radius, paint);
                falling = true;
            }
        }
        if (falling) {
            postInvalidateDelayed(16);
        }
    }
}
