/*
 * Converts between a 400 by 600 design grid and a pixel area of dp2px(360) by dp2px(540),
 * truncating each result to an int.
 */
package app.room.util;

import app.util3.ScreenUtils;

public class ScreenScaler {
    public static final float DESIGN_WIDTH = 400;
    public static final float DESIGN_HEIGHT = 600;

    public static final int BASE_PADDING = ScreenUtils.dp2px(48);
    public static final int SMALL_PADDING = ScreenUtils.dp2px(20);

    public static final float SCREEN_WIDTH_PX = ScreenUtils.dp2px(360);
    public static final float SCREEN_HEIGHT_PX = ScreenUtils.dp2px(540);

    /**
     * Example: if dp2px(360) returns 1080, scaleWidth(200) is 200 / 400 * 1080 = 540, and
     * unscaleWidth(540) returns 200.
     */
    public static int scaleWidth(int value) {
        return (int) (value / DESIGN_WIDTH * SCREEN_WIDTH_PX);
    }

    public static int unscaleWidth(int value) {
        return (int) (value / SCREEN_WIDTH_PX * DESIGN_WIDTH);
    }

    public static int scaleHeight(int value) {
        return (int) (value / DESIGN_HEIGHT * SCREEN_HEIGHT_PX);
    }

    public static int unscaleHeight(int value) {
        return (int) (value / SCREEN_HEIGHT_PX * DESIGN_HEIGHT);
    }
}
