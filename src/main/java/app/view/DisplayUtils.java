/*
 * Converts between dp and pixels using the display density, and reads theme colour attributes from
 * a Context. Each colour getter resolves one attribute into a TypedArray, reads the colour and
 * then recycles the array.
 */
package app.view;

import androidx.annotation.DrawableRes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.brarito.echat.R;

public class DisplayUtils {
    public static float dpToPx(Context context, float dpValue) {
        // The factor is densityDpi divided by 160. For example, 480 dpi gives 3.0, so 10 dp
        // becomes 30 px, and pxToDp divides by the same factor.
        float density = (float) context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dpValue * density;
    }
    public static float pxToDp(Context context, float pxValue) {
        float density = (float) context.getResources().getDisplayMetrics().densityDpi / 160f;
        return pxValue / density;
    }
    @DrawableRes
    public static int getAccentColor(Context context){
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorAccent });
        // The second argument 0 is returned when the attribute has no colour. Read the colour
        // before recycle, because a recycled TypedArray must not be used again.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
    public static int getControlHighlightColor(Context context){
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorControlHighlight });
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
    @DrawableRes
    public static int getPrimaryDarkColor(Context context){
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimaryDark });
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
    @DrawableRes
    public static int getPrimaryColor(Context context){
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimary });
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
}
