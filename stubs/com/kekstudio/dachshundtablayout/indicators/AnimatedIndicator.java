package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;

/**
 * Stand-in for DachshundTabLayout's indicators (com.kekstudio.dachshundtablayout, not served by any
 * registry). An indicator under the selected tab; the tab layout feeds it the tab edges and the scroll
 * progress as a play time within getDuration.
 */
public interface AnimatedIndicator {
    void draw(Canvas canvas);

    void setColor(int color);

    void setHeight(int height);

    long getDuration();

    void setCurrentPlayTime(long currentPlayTime);

    void updatePositions(int startXLeft, int endXLeft, int startXCenter, int endXCenter, int startXRight, int endXRight);
}
