/*
 * Fixed placement values for a toast style: centred, with zero x and y offsets and zero margins.
 * Every method ignores the style it is given.
 */
package app.toast.style;

import android.view.Gravity;

import com.hjq.toast.config.IToastStyle;

public final class ToastStyleDefaults {

    public static int getGravity(IToastStyle style) {
        return Gravity.CENTER;
    }

    public static int getXOffset(IToastStyle style) {
        return 0;
    }

    public static int getYOffset(IToastStyle style) {
        return 0;
    }

    public static float getHorizontalMargin(IToastStyle style) {
        return 0f;
    }

    public static float getVerticalMargin(IToastStyle style) {
        return 0f;
    }
}
