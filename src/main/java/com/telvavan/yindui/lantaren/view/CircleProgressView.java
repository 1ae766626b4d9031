/*
 * Draws a filled disc with a ring and an arc that shrinks while a millisecond countdown runs down,
 * and keeps itself redrawing by invalidating from onDraw. Each frame subtracts the wall-clock time
 * since the previous frame from restTime. It then turns restTime/countDown into a 0–100 percentage
 * and that into an arc angle, and reports ticks and completion through the two callbacks.
 * setCountDown, setRestTime and resetTimer clear lastTickTime, so the next frame restarts timing
 * from its own clock reading.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.yindui.R;

/**
 * 圆圈进度view
 */
public class CircleProgressView extends View {
    private int progressColor;
    private int backgroundColor;
    private int accentColor;
    /**
     * The start values of 40 percent and 144 degrees agree (40 * 360 / 100) and hold until the
     * first frame recomputes them.
     */
    private int progress = 40, strokeWidth, sweepAngle = 144;
    private Paint paint;
    private Context context;

    public interface OnTickCallback {
        void onTick(long tick);
    }

    public interface OnFinishCallback {
        void onFinish();
    }

    private OnTickCallback onTimerCallback;
    private OnFinishCallback callback;
    /**
     * countDown is the full duration in ms and the divisor for the percentage, so it must not be
     * zero; restTime is the time left.
     */
    private int countDown = 5 * 1000;
    private int restTime = 5 * 1000;

    private static int maxProgress = 100;
    private boolean reverse;
    private long lastTickTime = 0;

    public CircleProgressView(Context context) {
        this(context, null, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        //初始化自定义属性
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        paint = new Paint();
        //获取自定义属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // Attributes are read by raw index: 0 background, 1 stroke width (default 20 px), 2
        // progress colour, 3 accent colour, 4 reverse. The order of the CircleProgressView
        // styleable must match these indices.
        progressColor = typedArray.getColor(2, getResources().getColor(R.color.colorPrimary));
        backgroundColor = typedArray.getColor(0, getResources().getColor(R.color.colorPrimaryDark));
        accentColor = typedArray.getColor(3, getResources().getColor(R.color.colorAccent));
        strokeWidth = typedArray.getDimensionPixelOffset(1, 20);
        reverse = typedArray.getBoolean(4, false);
        //回收
        typedArray.recycle();
    }

    private void setProgress(int progress) {
        // With reverse set, the arc grows instead of shrinking: 40 percent remaining becomes 60,
        // which gives a 216-degree sweep.
        if (reverse) progress = 100 - progress;
        // Values above 100 occur when setRestTime is given more than countDown; they are clamped
        // to a full circle.
        if (progress > maxProgress) {
            this.progress = maxProgress;
            this.sweepAngle = 360;
        } else {
            this.progress = progress;
            //角度
            this.sweepAngle = progress * 360 / maxProgress;
        }
        //主线程通知重绘方法，子线程调用为postInvalidate
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圆圈底色
        int width = getWidth() / 2;
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width, width, width - strokeWidth, paint);

        // The ring's stroke is centred on mRadius. With width 100 and stroke 20, the disc has
        // radius 80 and the ring spans 80 to 100, just reaching the view edge.
        int mRadius = width - strokeWidth + strokeWidth / 2;

        paint.setStrokeWidth(strokeWidth);
        //空心圆
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(progressColor);
        //抗锯齿
        paint.setAntiAlias(true);
        canvas.drawCircle(width, width, mRadius, paint);

        // The first frame only records the clock; later frames subtract the elapsed ms. onFinish
        // runs when restTime reaches zero or goes below it.
        if (lastTickTime == 0) {
            lastTickTime = System.currentTimeMillis();
        } else {
            restTime -= System.currentTimeMillis() - lastTickTime;
            lastTickTime = System.currentTimeMillis();
            if (restTime <= 0) {
                restTime = 0;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }
        // Example: countDown 5000 and restTime 2000 give 2000 * 100 / 5000 = 40 percent, which is
        // a 144-degree arc.
        setProgress(restTime * 100 / countDown);

        paint.setColor(accentColor);
        RectF oval = new RectF(width - mRadius, width - mRadius, width + mRadius, width + mRadius);
        // An angle of -90 starts the arc at twelve o'clock, and the arc sweeps clockwise.
        canvas.drawArc(oval, -90, sweepAngle, false, paint); //根据进度画圆弧
        // Ticks are skipped on frames where the remaining ms is an exact multiple of 100, zero
        // included.
        if (onTimerCallback != null && restTime%100>0) {
            onTimerCallback.onTick(restTime);
        }
        if (restTime > 0) {
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void resetTimer() {
        // With both values cleared, the next frame only records the clock and draws an empty arc.
        restTime = 0;
        lastTickTime = 0;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
        lastTickTime = 0;
    }

    public void setCountDown(int time) {
        this.countDown = time;
        // Setting the duration also refills the remaining time, so the following frames count down
        // from a full circle.
        restTime = countDown;
        lastTickTime = 0;
    }

    public void setCallback(OnFinishCallback callback) {
        this.callback = callback;
    }

    public void setOnTimerCall(OnTickCallback callback) {
        this.onTimerCallback = callback;
    }
}
