package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for DachshundTabLayout's indicators (com.kekstudio.dachshundtablayout, not served by any
 * registry). A line under the tab that slides between the two tabs.
 */
public class LineMoveIndicator extends BaseIndicator {

    public LineMoveIndicator(View tabLayout) {
        super(tabLayout);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(lerp(startLeft, endLeft, fraction), bottom() - height, lerp(startRight, endRight, fraction), bottom(), paint);
    }
}
