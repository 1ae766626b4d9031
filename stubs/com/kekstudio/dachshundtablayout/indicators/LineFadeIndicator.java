package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for DachshundTabLayout's indicators (com.kekstudio.dachshundtablayout, not served by any
 * registry). A line under the old tab that fades out while one under the new tab fades in.
 */
public class LineFadeIndicator extends BaseIndicator {

    public LineFadeIndicator(View tabLayout) {
        super(tabLayout);
    }

    @Override
    public void draw(Canvas canvas) {
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * (1 - fraction)));
        canvas.drawRect(startLeft, bottom() - height, startRight, bottom(), paint);
        paint.setAlpha((int) (alpha * fraction));
        canvas.drawRect(endLeft, bottom() - height, endRight, bottom(), paint);
        paint.setAlpha(alpha);
    }
}
