// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves. Only the
// call the app makes: adapting an activity's density to a design size in dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Sets the activity's density so that its width (or height) spans sizeInDp dp; the user's
     * font scale is kept. A null activity or a size of 0 or less changes nothing.
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity == null || sizeInDp <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int extent = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (extent <= 0) {
            return;
        }
        float density = extent / sizeInDp;
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
