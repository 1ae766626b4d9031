/*
 * Measuring happens once in the constructor, so getSize and draw always use that fixed size. A
 * view whose content changes later keeps its old width and height in the text.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * 把一个View当作文字的一部分绘制。View按不超过maxWidth和maxHeight的大小测量和布局，
 * 底部与文字基线对齐。
 */
public class ViewSpan extends ReplacementSpan {
    private final View view;
    private final int maxWidth;
    private final int maxHeight;

    public ViewSpan(View view, int maxWidth, int maxHeight) {
        this.view = view;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        measure();
    }

    private void measure() {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            int height = view.getMeasuredHeight();
            // The whole height is reserved above the baseline and none below it. A view 40 pixels
            // tall gives ascent and top -40 and descent and bottom 0, so the line grows to fit it.
            fm.ascent = -height;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return view.getMeasuredWidth();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // y is the baseline, so shifting up by the measured height puts the view's bottom on it.
        // Save and restore keep this shift from reaching later text.
        canvas.translate(x, y - view.getMeasuredHeight());
        view.draw(canvas);
        canvas.restore();
    }
}
