package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for DachshundTabLayout's indicators (com.kekstudio.dachshundtablayout, not served by any
 * registry). A line that stretches towards the next tab before its tail follows.
 */
public class DachshundIndicator extends BaseIndicator {

    public DachshundIndicator(View tabLayout) {
        super(tabLayout);
    }

    @Override
    public void draw(Canvas canvas) {
        float head = Math.min(1f, fraction * 2f);
        float tail = Math.max(0f, fraction * 2f - 1f);
        float left = Math.min(lerp(startLeft, endLeft, head), lerp(startLeft, endLeft, tail));
        float right = Math.max(lerp(startRight, endRight, head), lerp(startRight, endRight, tail));
        canvas.drawRect(left, bottom() - height, right, bottom(), paint);
    }
}
