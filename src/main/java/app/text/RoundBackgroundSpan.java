/*
 * Replaces a run of text with a fixed label drawn over a filled rounded rectangle, and its Builder
 * converts dp and sp values to pixels and copies them into a new span. Layout calls getSize first,
 * which settles the text size and builds both paints, and draw then paints the background and the
 * centered label, so draw depends on getSize having run. The label drawn is always the builder's
 * string, while getSize measures the spanned characters.
 */
package app.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.widget.TextView;

public class RoundBackgroundSpan extends ReplacementSpan {

    /**
     * All values are in pixels and are set only by Builder.build, which maps builder fields onto
     * span fields with different names.
     */
    private float paddingLeft, paddingStart, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight;
    private float lineSpacing, cornerRadius;
    private float textSize;
    /**
     * width is set only by buildWithText and read only by getWidth, and measuredWidth keeps the
     * last result of getSize.
     */
    private int textColor, backgroundColor, measuredWidth, width;
    private Typeface typeface;
    private String text;
    private Paint backgroundPaint;
    private TextPaint textPaint;

    private RoundBackgroundSpan() {

    }


    /**
     * Background width is the label's tight glyph bounds at textSize plus paddingLeft and
     * marginRight. For example, a 40px label with both at 6px gives 52px. It measures with a fresh
     * default Paint, so the span's typeface does not affect it.
     */
    private float getBackgroundWidth() {
        Rect rect = new Rect();
        Paint mPaint = new Paint();
        mPaint.setTextSize(textSize);
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return (rect.width() +
                paddingLeft +
                marginRight);
    }
    /**
     * Tight glyph-bound width of the label at textSize, measured with a default Paint. drawText
     * uses half of it to find the label's center.
     */
    private float getTextWidth(){
        Rect rect = new Rect();
        Paint mPaint = new Paint();
        mPaint.setTextSize(textSize);
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * The rectangle starts paddingRight past x and is getBackgroundWidth wide. Its top is the host
     * paint's ascent line moved down by paddingBottom, and its bottom is the descent line moved up
     * by paddingStart, both relative to baseline y.
     */
    private void drawBackground(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        textPaint.descent();
        paint.ascent();
        textPaint.getTextSize();
        RectF rectF = new RectF(x + paddingRight,
                y + paint.ascent() + paddingBottom,
                x +
                        paddingRight +
                        getBackgroundWidth(),
                y +
                        paint.descent() - paddingStart
        );
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, backgroundPaint);
    }

    /**
     * fy is the top of a box one label text size high, centered between the host paint's ascent
     * and descent. The baseline is set so the label's full top-to-bottom height is centered in
     * that box, with -fmt.top converting that top to a baseline. textPaint aligns text on its
     * center, so the x passed is the label's midpoint: paddingRight plus paddingLeft plus half the
     * glyph width.
     */
    private void drawText(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float fy = (y + ((fm.descent - fm.ascent - textPaint.getTextSize()) / 2f) + fm.ascent);
        Paint.FontMetrics fmt = textPaint.getFontMetrics();
        float textH = (fmt.bottom - fmt.top);
        canvas.drawText(this.text,
                x + paddingRight + paddingLeft + (getTextWidth() / 2f),
                fy + ((textPaint.getTextSize() - textH) / 2) - fmt.top,
                textPaint);
    }

    /**
     * Rebuilt on every getSize call, so the label paint picks up textSize after it may have been
     * taken from the host paint. The center alignment set here is what drawText's x position
     * relies on.
     */
    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setDither(true);
    }

    /**
     * Returns the value given to buildWithText, or 0 for spans made by build. Nothing in this
     * class reads it for layout.
     */
    public int getWidth() {
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        drawBackground(canvas, text, start, end, x, top, y, bottom, paint);
        drawText(canvas, text, start, end, x, top, y, bottom, paint);
    }

    /**
     * The advance width is the spanned characters measured with the label paint plus paddingLeft,
     * marginRight, paddingRight and paddingTop. fm is left untouched, so the line keeps the host
     * paint's metrics.
     */
    @Override
    public int getSize(@NonNull Paint paint,
                       CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // A zero textSize means the builder set none, so the label adopts the host paint's size.
        // That value then sticks for later calls.
        if (textSize == 0)
            textSize = paint.getTextSize();
        initPaints();
        measuredWidth = (int) (textPaint.measureText(text, start, end) +
                paddingLeft + marginRight + paddingRight + paddingTop);
        return measuredWidth;
    }

    @NonNull
    @Override
    public String toString() {
        return text != null ? text : "";
    }

    /**
     * Collects colors, typeface and sizes, with sizes converted to pixels when each setter is
     * called. One builder can build many spans, and copy gives a shallow copy to vary settings
     * from.
     */
    public static class Builder implements Cloneable {

        /**
         * Resolves color resources and the display metrics for dp and sp conversion.
         */
        private Context context;
        private float textSize, cornerRadius, paddingLeft, paddingRight, paddingTop, paddingBottom,
                paddingStart, paddingEnd, marginLeft, marginRight, inset, lineSpacing;
        private int textColor, backgroundColor;
        private Typeface typeface;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Span bottom padding takes paddingEnd, span right padding takes paddingTop, span top
         * padding takes paddingBottom, and paddingStart keeps its name. A positive paddingRight
         * replaces all four. A positive inset likewise replaces paddingLeft, both margins and
         * lineSpacing, so inset 4px with paddingLeft 8px builds a span with paddingLeft 4px.
         */
        public RoundBackgroundSpan build(String text) {
            RoundBackgroundSpan span = new RoundBackgroundSpan();
            span.text = text;
            span.textSize = textSize;
            span.cornerRadius = cornerRadius;
            span.backgroundColor = backgroundColor;
            span.textColor = textColor;
            span.typeface = typeface;
            span.paddingBottom = paddingEnd;
            span.paddingRight = paddingTop;
            span.paddingTop = paddingBottom;
            span.paddingStart = paddingStart;
            if (paddingRight > 0) {
                span.paddingBottom = paddingRight;
                span.paddingRight = paddingRight;
                span.paddingTop = paddingRight;
                span.paddingStart = paddingRight;
            }
            span.paddingLeft = paddingLeft;
            span.marginRight = marginRight;
            span.marginLeft = marginLeft;
            span.lineSpacing = lineSpacing;
            if (inset > 0) {
                span.paddingLeft = inset;
                span.marginRight = inset;
                span.marginLeft = inset;
                span.lineSpacing = inset;
            }
            return span;
        }

        /**
         * Same as build, but also records width for getWidth.
         */
        public RoundBackgroundSpan buildWithText(int width, String text) {
            RoundBackgroundSpan span = build(text);
            span.width = width;
            return span;
        }

        @NonNull
        @Override
        public Builder clone() throws CloneNotSupportedException {
            return (Builder) super.clone();
        }

        /**
         * Builder implements Cloneable, so super.clone succeeds and the catch is not taken. The
         * copy shares the context and typeface references.
         */
        public Builder copy() {
            Builder builder = null;
            try {
                builder = clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return builder;
        }

        /**
         * Color.parseColor throws IllegalArgumentException on a string it cannot parse, for
         * example one that is not a known name or a #RRGGBB or #AARRGGBB form.
         */
        public Builder setBackgroundColorString(String color) {
            backgroundColor = Color.parseColor(color);
            return this;
        }

        public Builder setBackgroundColorRes(int id) {
            backgroundColor = context.getApplicationContext().getResources().getColor(id);
            return this;
        }

        /**
         * dp setters convert with the current display density, so 4dp at density 2.0 stores 8px.
         */
        public Builder setCornerRadius(float radius) {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                    context.getResources().
                            getDisplayMetrics());
            return this;
        }

        public Builder setMarginRight(float margin) {
            marginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                    context.getResources().
                            getDisplayMetrics());
            return this;
        }

        public Builder setLineSpacing(float line) {
            lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, line,
                    context.getResources().
                            getDisplayMetrics());
            return this;
        }

        public Builder setPaddingLeft(float padding) {
            paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                    context.getResources().
                            getDisplayMetrics());
            return this;
        }

        /**
         * In build, a positive value replaces the span's top, bottom, right and start padding.
         */
        public Builder setPaddingRight(float padding) {
            paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                    context.getResources().
                            getDisplayMetrics());
            return this;
        }

        /**
         * In build, a positive inset replaces paddingLeft, both margins and lineSpacing.
         */
        public Builder setInset(float inset) {
            this.inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inset,
                    context.getResources().
                            getDisplayMetrics());
            return this;
        }

        public Builder setTextColorString(String color) {
            textColor = Color.parseColor(color);
            return this;
        }

        public Builder setTextColorRes(int id) {
            textColor = context.getApplicationContext().getResources().getColor(id);
            return this;
        }

        public Builder setMarginLeft(float margin) {
            marginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * Converted as sp, so the user's font scale applies. Leaving it at 0 makes the span adopt
         * the host text size in getSize.
         */
        public Builder setTextSize(float size) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().
                    getDisplayMetrics());
            return this;
        }

        public Builder setTypeface(android.graphics.Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Uses the view's current pixel size times ratio with no further conversion, so 42px and
         * 0.5 give 21px.
         */
        public Builder setTextSizeRatio(TextView view, float ratio) {
            textSize = view.getTextSize() * ratio;
            return this;
        }

        /**
         * build copies this into the span's paddingRight, which shifts both the background and the
         * label right from x and adds to the width.
         */
        public Builder setPaddingTop(float top) {
            paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * build copies this into the span's paddingTop, which only adds to the width reported by
         * getSize.
         */
        public Builder setPaddingBottom(float bottom) {
            paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom,
                    context.getResources().
                            getDisplayMetrics());
            return this;
        }

        /**
         * Moves the background's bottom edge up from the descent line.
         */
        public Builder setPaddingStart(float start) {
            paddingStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, start, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * build copies this into the span's paddingBottom, which moves the background's top edge
         * down from the ascent line.
         */
        public Builder setPaddingEnd(float end) {
            paddingEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, end, context.getResources().getDisplayMetrics());
            return this;
        }
    }
}
