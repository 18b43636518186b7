package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import g.l.a.d_2;

/**
 * Stand-in for the snowfall library's view: white flakes J fall over the content, made when the view
 * gets its size; a flake whose k is false stops once it has fallen out.
 */
public class SnowfallView extends View {

    private static final int FLAKES = 60;

    public d_2[] J;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        J = new d_2[FLAKES];
        for (int i = 0; i < FLAKES; i++) {
            J[i] = new d_2(random, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (J == null) {
            return;
        }
        boolean falling = false;
        for (d_2 flake : J) {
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
