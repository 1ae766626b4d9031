/*
 * Styles a text range with one pixel size and one color, applied to the TextPaint as the text is
 * measured and drawn.
 */
package span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 同时设置文字大小（像素）和颜色的Span
 */
public class SizeColorSpan extends MetricAffectingSpan {
    private final int size;
    private final int color;

    public SizeColorSpan(int size, int color) {
        this.size = size;
        this.color = color;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Color does not affect measurement, so only the size is set here; drawing sets both.
        paint.setTextSize(size);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(size);
        paint.setColor(color);
    }
}
