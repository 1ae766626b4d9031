package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for DachshundTabLayout's indicators (com.kekstudio.dachshundtablayout, not served by any
 * registry). A dot under the tab centre that slides between the two tabs.
 */
public class PointMoveIndicator extends BaseIndicator {

    public PointMoveIndicator(View tabLayout) {
        super(tabLayout);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(lerp(startCenter, endCenter, fraction), bottom() - height / 2f, height / 2f, paint);
    }
}
