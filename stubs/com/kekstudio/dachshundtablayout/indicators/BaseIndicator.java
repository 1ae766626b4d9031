/*
 * Turns the play time into a linear fraction of a fixed 500 ms, and each subclass interpolates the
 * tab edges by it. The library drives its indicators with ValueAnimators and their interpolators
 * instead.
 */
package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for DachshundTabLayout's indicators (com.kekstudio.dachshundtablayout, not served by any
 * registry). Shared state: the paint, the height, the tab edges to move between and the progress (0 to 1)
 * derived from the play time.
 */
abstract class BaseIndicator implements AnimatedIndicator {

    static final long DURATION = 500;

    final View tabLayout;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int height = 6;
    int startLeft, endLeft, startCenter, endCenter, startRight, endRight;
    float fraction;

    BaseIndicator(View tabLayout) {
        this.tabLayout = tabLayout;
    }

    static float lerp(int from, int to, float fraction) {
        return from + (to - from) * fraction;
    }

    float bottom() {
        return tabLayout.getHeight();
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
        tabLayout.invalidate();
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
        tabLayout.invalidate();
    }

    @Override
    public long getDuration() {
        return DURATION;
    }

    @Override
    public void setCurrentPlayTime(long currentPlayTime) {
        fraction = Math.max(0f, Math.min(1f, currentPlayTime / (float) DURATION));
        tabLayout.invalidate();
    }

    @Override
    public void updatePositions(int startXLeft, int endXLeft, int startXCenter, int endXCenter, int startXRight, int endXRight) {
        startLeft = startXLeft;
        endLeft = endXLeft;
        startCenter = startXCenter;
        endCenter = endXCenter;
        startRight = startXRight;
        endRight = endXRight;
    }

    @Override
    public abstract void draw(Canvas canvas);
}
