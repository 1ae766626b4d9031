package com.telvavan.yindui.login.widget;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Slide-puzzle captcha: a square gap is cut at a random place of the picture, and a piece of the
 * same picture is moved along the gap's row by a slider. The check passes when the piece stops
 * within a small distance of the gap; a failed check puts the piece back and makes a new gap.
 */
public class RxSwipeCaptcha extends AppCompatImageView {

    public interface VerifyCallback {
        void onVerifyResult(boolean isVerify);
    }

    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pieceSize;
    private final int matchDeviation;
    private int gapLeft;
    private int gapTop;
    private int swipeValue;
    private VerifyCallback callback;

    public RxSwipeCaptcha(Context context) {
        this(context, null);
    }

    public RxSwipeCaptcha(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxSwipeCaptcha(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pieceSize = dp(48);
        matchDeviation = dp(4);
        gapPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        borderPaint.setColor(Color.WHITE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    /**
     * The largest slider value: the piece then touches the right edge.
     */
    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize);
    }

    /**
     * Moves the piece to value pixels from the left edge.
     */
    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    /**
     * Tells the callback whether the piece sits on the gap; on a miss a new puzzle is made.
     */
    public void checkCaptcha() {
        boolean matched = Math.abs(swipeValue - gapLeft) <= matchDeviation;
        if (!matched) {
            createCaptcha();
        }
        if (callback != null) {
            callback.onVerifyResult(matched);
        }
    }

    private void createCaptcha() {
        swipeValue = 0;
        int width = getWidth();
        int height = getHeight();
        // The gap is kept out of the left third, where the piece starts.
        int minLeft = Math.min(width / 3, Math.max(0, width - pieceSize));
        int range = Math.max(1, width - pieceSize - minLeft);
        gapLeft = minLeft + random.nextInt(range);
        gapTop = Math.max(0, random.nextInt(Math.max(1, height - pieceSize)));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCaptcha();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF gap = new RectF(gapLeft, gapTop, gapLeft + pieceSize, gapTop + pieceSize);
        canvas.drawRect(gap, gapPaint);
        RectF piece = new RectF(swipeValue, gapTop, swipeValue + pieceSize, gapTop + pieceSize);
        Bitmap bitmap = snapshot();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, new Rect(gapLeft, gapTop, gapLeft + pieceSize, gapTop + pieceSize), piece, piecePaint);
        }
        canvas.drawRect(piece, borderPaint);
    }

    /**
     * The picture as drawn at the view's size, from which the piece is cut.
     */
    @Nullable
    private Bitmap snapshot() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && getScaleType() == ScaleType.FIT_XY) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            return source == null ? null : Bitmap.createScaledBitmap(source, getWidth(), getHeight(), true);
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        return bitmap;
    }
}
