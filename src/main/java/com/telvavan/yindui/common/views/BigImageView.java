package com.telvavan.yindui.common.views;

import androidx.annotation.Nullable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen picture view. The picture is fitted into the view, then moved and scaled by an
 * outer matrix, and shown only inside a mask rect; both can be animated, which gives the
 * zoom from a thumbnail's place to full screen and back.
 */
public class BigImageView extends AppCompatImageView {

    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private RectF mask;
    private ValueAnimator matrixAnimator;
    private ValueAnimator maskAnimator;

    public BigImageView(Context context) {
        super(context);
    }

    public BigImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves the visible area to rect over duration ms; 0 sets it at once. The animation starts
     * from the current mask, or from the whole view when there is none.
     */
    public void animateRect(RectF rect, long duration) {
        if (maskAnimator != null) {
            maskAnimator.cancel();
            maskAnimator = null;
        }
        if (duration <= 0 || rect == null) {
            mask = rect == null ? null : new RectF(rect);
            invalidate();
            return;
        }
        final RectF from = mask != null ? new RectF(mask) : new RectF(0, 0, getWidth(), getHeight());
        final RectF to = new RectF(rect);
        mask = new RectF(from);
        maskAnimator = ValueAnimator.ofFloat(0f, 1f);
        maskAnimator.setDuration(duration);
        maskAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            mask.set(from.left + (to.left - from.left) * f, from.top + (to.top - from.top) * f,
                    from.right + (to.right - from.right) * f, from.bottom + (to.bottom - from.bottom) * f);
            invalidate();
        });
        maskAnimator.start();
    }

    /**
     * Moves the outer matrix to matrix over duration ms, value by value; 0 sets it at once, and a
     * null matrix (none stored yet) resets it at once.
     */
    public void animateMatrix(Matrix matrix, long duration) {
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
            matrixAnimator = null;
        }
        if (duration <= 0 || matrix == null) {
            outerMatrix.set(matrix);
            invalidate();
            return;
        }
        final float[] from = new float[9];
        final float[] to = new float[9];
        final float[] now = new float[9];
        outerMatrix.getValues(from);
        matrix.getValues(to);
        matrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        matrixAnimator.setDuration(duration);
        matrixAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                now[i] = from[i] + (to[i] - from[i]) * f;
            }
            outerMatrix.setValues(now);
            invalidate();
        });
        matrixAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        if (mask != null) {
            canvas.clipRect(mask);
        }
        RectF fitted = new RectF();
        MatrixUtils.calcCropRect(new RectF(0, 0, getWidth(), getHeight()), drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), ScaleType.FIT_CENTER, fitted);
        drawMatrix.reset();
        MatrixUtils.setRectMatrix(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), fitted, drawMatrix);
        drawMatrix.postConcat(outerMatrix);
        canvas.concat(drawMatrix);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
        }
        if (maskAnimator != null) {
            maskAnimator.cancel();
        }
    }

    /**
     * Rect and matrix helpers for the picture's place in a container.
     */
    public static class MatrixUtils {

        /**
         * Puts into result the rect that content of contentWidth x contentHeight takes in
         * container under scaleType (CENTER_CROP fills and overflows, FIT_CENTER fits inside,
         * CENTER keeps the size, FIT_XY fills exactly); the content is centred.
         */
        public static void calcCropRect(RectF container, float contentWidth, float contentHeight,
                                        ImageView.ScaleType scaleType, RectF result) {
            float containerWidth = container.width();
            float containerHeight = container.height();
            if (contentWidth <= 0 || contentHeight <= 0 || scaleType == ImageView.ScaleType.FIT_XY) {
                result.set(container);
                return;
            }
            float scale;
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                scale = Math.max(containerWidth / contentWidth, containerHeight / contentHeight);
            } else if (scaleType == ImageView.ScaleType.CENTER) {
                scale = 1f;
            } else {
                scale = Math.min(containerWidth / contentWidth, containerHeight / contentHeight);
            }
            float width = contentWidth * scale;
            float height = contentHeight * scale;
            float left = container.left + (containerWidth - width) / 2;
            float top = container.top + (containerHeight - height) / 2;
            result.set(left, top, left + width, top + height);
        }

        /**
         * Sets matrix to the mapping that takes src exactly onto dst.
         */
        public static void setRectMatrix(RectF src, RectF dst, Matrix matrix) {
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        }
    }
}
