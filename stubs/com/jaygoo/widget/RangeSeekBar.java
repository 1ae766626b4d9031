// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry here serves: a bar with one
// thumb between a minimum and a maximum; with steps set, the thumb stops only on them, and each
// step can show its own drawable.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RangeSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final List<Integer> stepsDrawables = new ArrayList<>();
    private float minProgress = 0;
    private float maxProgress = 100;
    private float value = 0;
    private int steps;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // Attributes reach only View here; the library reads its mode, range, steps and colours
        // from them. So this bar always starts at 0 to 100 with no steps until the setters are
        // called.
        super(context, attrs);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(thumbRadius / 2);
        progressPaint.setColor(Color.parseColor("#FF7A5CFF"));
        progressPaint.setStrokeWidth(thumbRadius / 2);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        // A max below min is raised to min and accepted, which leaves the thumb fixed at min; the
        // library throws IllegalArgumentException when max is not above min.
        minProgress = min;
        maxProgress = Math.max(min, max);
        setValue(value, false);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setSteps(int steps) {
        this.steps = Math.max(0, steps);
        setValue(value, false);
    }

    public void setStepsDrawable(List<Integer> drawableIds) {
        stepsDrawables.clear();
        if (drawableIds != null) {
            stepsDrawables.addAll(drawableIds);
        }
        invalidate();
    }

    public void setProgress(float progress) {
        setValue(progress, false);
    }

    public SeekBarState[] getRangeSeekBarState() {
        SeekBarState left = new SeekBarState();
        left.value = value;
        SeekBarState right = new SeekBarState();
        right.value = maxProgress;
        return new SeekBarState[]{left, right};
    }

    private void setValue(float newValue, boolean fromUser) {
        float v = Math.max(minProgress, Math.min(maxProgress, newValue));
        if (steps > 0 && maxProgress > minProgress) {
            float stepSize = (maxProgress - minProgress) / steps;
            v = minProgress + Math.round((v - minProgress) / stepSize) * stepSize;
        }
        value = v;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, maxProgress, fromUser);
        }
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float v) {
        float span = maxProgress - minProgress;
        return left() + (span <= 0 ? 0 : (v - minProgress) / span) * (right() - left());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(left(), cy, right(), cy, trackPaint);
        canvas.drawLine(left(), cy, xOf(value), cy, progressPaint);
        if (steps > 0) {
            for (int i = 0; i <= steps && i < stepsDrawables.size(); i++) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), stepsDrawables.get(i));
                if (drawable == null) {
                    continue;
                }
                float x = xOf(minProgress + (maxProgress - minProgress) * i / steps);
                int r = (int) (thumbRadius / 2);
                drawable.setBounds((int) x - r, (int) cy - r, (int) x + r, (int) cy + r);
                drawable.draw(canvas);
            }
        }
        canvas.drawCircle(xOf(value), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float span = right() - left();
        float v = minProgress + (span <= 0 ? 0 : (event.getX() - left()) / span) * (maxProgress - minProgress);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                setValue(v, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(v, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValue(v, true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
