package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for DachshundTabLayout's indicators (com.kekstudio.dachshundtablayout, not served by any
 * registry). A dot under the old tab that fades out while one under the new tab fades in.
 */
public class PointFadeIndicator extends BaseIndicator {

    public PointFadeIndicator(View tabLayout) {
        super(tabLayout);
    }

    @Override
    public void draw(Canvas canvas) {
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * (1 - fraction)));
        canvas.drawCircle(startCenter, bottom() - height / 2f, height / 2f, paint);
        paint.setAlpha((int) (alpha * fraction));
        canvas.drawCircle(endCenter, bottom() - height / 2f, height / 2f, paint);
        paint.setAlpha(alpha);
    }
}
