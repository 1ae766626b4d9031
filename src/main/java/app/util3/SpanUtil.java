/*
 * Builds SpannableStrings that carry one foreground color span or one relative size span over a
 * range. The variants that take only a start extend the span to the end of the text.
 * lastNonDigitIndex locates the last character before a trailing run of digits.
 */
package app.util3;

import androidx.annotation.DrawableRes;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtil {

    public static SpannableString colorSpan(String total, @DrawableRes int color, int start) {
        return colorSpanRange(total, color, start, total.length());
    }

    public static SpannableString colorSpanRange(String total, @DrawableRes int color, int start, int end) {
        SpannableString ss = new SpannableString(total);
        // The exclusive flags keep text inserted at either end of the range outside the span.
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Returns the index of the last non-digit character, or 0 when the string is empty or all
     * digits; for "Lv12" it gives 1.
     */
    public static int lastNonDigitIndex(String str) {
        int index = 0;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                index = i;
            }
        }
        return index;
    }

    public static SpannableString sizeSpan(String total, float size, int start) {
        return sizeSpanRange(total, size, start, total.length());
    }

    public static SpannableString sizeSpanRange(String total, float size, int start, int end) {
        SpannableString ss = new SpannableString(total);
        ss.setSpan(new RelativeSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
