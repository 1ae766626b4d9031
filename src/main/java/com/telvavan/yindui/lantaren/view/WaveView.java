/*
 * Draws concentric filled circles that grow from minRadius to maxRadius while fading between the
 * start and end colour and alpha. A Handler tick runs about every 50 ms, posted again from onDraw
 * while any wave exists. Each tick moves the first wave by elapsed time × stepSize, places each
 * later wave a fixed gap behind the one before it, and adds a wave while running and under
 * waveCount. It also drops waves past maxRadius. start() seeds the first wave and starts the
 * ticks. stop() only stops new waves, so existing ones keep expanding and the loop ends when the
 * list empties.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.yindui.R;

import java.util.ArrayList;
import java.util.List;

import app.util3.ScreenUtils;

public class WaveView extends View {
    private Paint paint;
    private int startColor = 0xFFFFFFFF;
    private int endColor = 0xFFFFFFFF;
    private float startAlpha = 0.4f;
    private float endAlpha = 0.0f;
    /**
     * 每毫秒半径增量
     */
    private float stepSize;
    private float minRadius;
    private float maxRadius;
    /**
     * Ordered from outermost to innermost; the tick relies on this order to place each wave behind
     * the previous one.
     */
    private List<WavePoint> waves;
    private long startTime; //上次更新时的系统时间
    private boolean isRunning = false; //标识是否在运行

    /**
     * 波纹个数
     */
    private int waveCount;


    /**
     * 波纹
     */
    public static class WavePoint {
        public float radius = 0.0f; //当前半径
        public int alpha = 0xFF;
        public int color = 0xFFFFFF;
    }

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        // Attributes are read by index from the WaveView styleable array, with fallback radii of
        // 24dp and 40dp.
        minRadius = ta.getDimensionPixelSize(7, ScreenUtils.dp2px(24f));
        maxRadius = ta.getDimensionPixelSize(3, ScreenUtils.dp2px(40f));
        startColor = ta.getColor(6, context.getResources().getColor(R.color.c_3cb2ff));
        endColor = ta.getColor(2, context.getResources().getColor(R.color.c_3cb2ff));
        startAlpha = ta.getFloat(5, 1f);
        endAlpha = ta.getFloat(1, 0f);
        waveCount = ta.getInt(0, 2);
        int duration = ta.getInt(4, 1000);
        ta.recycle();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Radius growth per millisecond. Example: at density 2, radii of 48px and 80px with
        // duration 1000 give 0.032 px/ms, so about 1.6px per 50 ms tick and one second to cross.
        stepSize = (maxRadius - minRadius) / duration;
        waves = new ArrayList<>();

    }


    /**
     * 拟合当前alpha
     *
     * @param factor 系数
     * @return alpha
     */
    private int computeAlpha(float factor) {
        // Linear blend by factor. Example: startAlpha 1, endAlpha 0 and factor 0.25 give 0.75,
        // then 255 × 0.75 = 191.25, cast to 191.
        float alpha = startAlpha + (endAlpha - startAlpha) * factor;
        return (int) (0xFF * alpha);
    }

    /**
     * 按系数在起止颜色之间插值
     */
    private int interpolateColor(float factor) {
        // Each channel is blended separately and truncated by the int cast. Alpha is dropped here
        // because it is applied through the paint.
        int r = Color.red(startColor) + (int) (factor * (Color.red(endColor) - Color.red(startColor)));
        int g = Color.green(startColor) + (int) (factor * (Color.green(endColor) - Color.green(startColor)));
        int b = Color.blue(startColor) + (int) (factor * (Color.blue(endColor) - Color.blue(startColor)));
        return Color.rgb(r, g, b);
    }


    /**
     * 开始波纹动画
     */
    public void start() {
        if (!isRunning) {
            // Seeds a wave only when none remain, so a stop followed quickly by start keeps the
            // waves still expanding. The delayed message starts the tick loop.
            if (waves.size() == 0) { //之前未运行触发动画
                WavePoint waveInit = new WavePoint();
                waveInit.radius = minRadius;
                waveInit.color = startColor;
                waveInit.alpha = (int) (0xFF * startAlpha);
                waves.add(waveInit);
                animHandler.sendEmptyMessageDelayed(0x01, 50);
            }
            // Waves left over from a hidden view resume from now, not from their last tick.
            startTime = System.currentTimeMillis();
            isRunning = true;
        }
    }

    /**
     * 停止波纹动画
     */
    public void stop() {
        // Only clears the flag. The tick keeps growing and removing waves until none are left.
        isRunning = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(getVisibility() == View.VISIBLE){
            for (WavePoint point : waves){
                // A wave still at minRadius is not drawn, so new and trailing waves appear only
                // once they have grown.
                if (point.radius == minRadius) {
                    continue;
                }
                // setColor comes first because it also sets the paint's alpha to opaque; setAlpha
                // then applies the wave's own alpha.
                paint.setColor(point.color);
                paint.setAlpha(point.alpha);
                // Circles are centred at (maxRadius, maxRadius), so they fit only when the view is
                // at least 2 × maxRadius wide and tall.
                canvas.drawCircle(maxRadius, maxRadius, point.radius, paint);
            }
        }

        if(waves.size() > 0) {
            // startTime marks the last tick, so the next tick advances by the time since then.
            animHandler.sendEmptyMessageDelayed(0x01, 50);
        }
    }


    /**
     * Created without a Looper argument, so it runs on the thread that built the view.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(waves.size() <= 0) return;

            long currentTime = System.currentTimeMillis();
            int count = 0;
            List<WavePoint> wavePointsRemove = new ArrayList<>();
            for (WavePoint point : waves) {
                if(count == 0){ //第一个正常的将半径递增到最大，其他仅需与前一个保持固定间距。
                    // Only the leading wave moves with time, which keeps speed the same whatever
                    // the tick length.
                    point.radius += (currentTime - startTime) * stepSize;
                }else {
                    WavePoint standard = waves.get(count - 1);
                    // Followers trail their predecessor by (max − min) / waveCount. Example: 48 to
                    // 80px with 2 waves gives 16px; a leader at 70px puts the next wave at 54px.
                    point.radius = Math.max(minRadius, standard.radius - (maxRadius - minRadius) / waveCount);
                }

                //设置alpha
                float factor = Math.min(1.0f, (point.radius - minRadius) / (maxRadius - minRadius)); //系数
                // The factor is capped at 1, so a wave past maxRadius is drawn at end alpha and
                // colour in the frame before it is removed.
                point.alpha = computeAlpha(factor);
                point.color = interpolateColor(factor);
                if (point.radius > maxRadius) {
                    wavePointsRemove.add(point);
                }
                ++count;
            }

            if(isRunning && waves.size() < waveCount){
                WavePoint standard = waves.get(waves.size() - 1);
                float gap = (maxRadius - minRadius) / waveCount;
                // A new wave is added once the newest wave's radius reaches at least the gap.
                if(standard.radius >= gap){
                    WavePoint waveInit = new WavePoint();
                    waveInit.radius = minRadius;
                    waveInit.color = startColor;
                    waveInit.alpha = (int) (0xFF * startAlpha);
                    waves.add(waveInit);
                }
            }
            // Removed after the loop so the list is not changed while it is being iterated. Once
            // the leader is gone, the next wave becomes index 0 and moves with time.
            waves.removeAll(wavePointsRemove);
            // Recorded as the last tick, so the next tick moves the leader by the time since now.
            startTime = currentTime;
            invalidate();
        }
    };

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding with GONE stops new waves. INVISIBLE does not, although onDraw skips drawing in
        // that state.
        if(visibility == GONE){
            stop();
        }
    }

    /**
     * 波纹颜色
     */
    public void setColor(int color) {
        this.startColor = color;
        this.endColor = color;
    }
}
