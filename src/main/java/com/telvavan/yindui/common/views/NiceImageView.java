/*
 * Clips the normal image drawing to a rounded rectangle over the whole view: setCornerRadius turns
 * a dp value into pixels, and onDraw rebuilds the clip path from the current size on every draw,
 * falling back to plain drawing when the radius is zero or less.
 */
package com.telvavan.yindui.common.views;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners. The corner radius is given in dp.
 */
public class NiceImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the radius of all four corners, in dp, and redraws.
     */
    public void setCornerRadius(int cornerRadiusDp) {
        // The dp value is scaled by the screen density, so 8 dp at a density of 2 gives a 16 px
        // radius.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp, getResources().getDisplayMetrics());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The rect covers the full view, ignoring padding, and is rebuilt on every draw so size
        // changes are picked up.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving before the clip and restoring after keeps the rounded clip from affecting
        // anything drawn later on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
