/*
 * Flips a two-child FrameLayout like a card by running two chained 3D rotation animations on the
 * layout itself. A posted setup step takes the first child as the front and the second as the
 * back, and shows the side chosen by showFront. reset starts the flip. The first FlipRunnable
 * shows the back child and turns the layout away, and its animation listener posts the next step,
 * which shows the front child and turns the layout back with an overshoot. Both halves pivot on
 * the center stored by onSizeChanged.
 */
package com.telvavan.yindui.userCenter.view.giftDetail.animation;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import animation3.Rotate3dAnimation;

import app.util3.Logger;

public class Rotate3dFrameLayout extends FrameLayout {
    private static final String TAG = "Rotate3dFrameLayout_";
    private static final float CAMERA_DISTANCE = 400;

    /**
     * Step values for FlipRunnable: 0 runs the first half and 1 runs the second; flipIndex counts
     * up through them.
     */
    private static final short STATE_FRONT = 0;
    private static final short STATE_BACK = 1;

    private View frontView;
    private View backView;
    private float centerX;
    private float centerY;

    /**
     * Which child the posted setup shows; it is false by default, so the back child is shown
     * unless showFront runs first.
     */
    private boolean frontVisible;
    /**
     * Current flip step; reset sets it to 0, and the end of the first half pre-increments it to
     * choose the next step.
     */
    private short flipIndex;

    public Rotate3dFrameLayout(@NonNull Context context) {
        this(context, null);
        setupViews();
    }

    public Rotate3dFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        setupViews();
    }

    public Rotate3dFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    /**
     * The child lookup is posted so it runs after construction, once the inflater has added the
     * children. Exactly two children are required; otherwise the Runnable throws
     * IllegalArgumentException on the main thread.
     */
    private void setupViews() {
        post(new Runnable() {
            @Override
            public void run() {
                int count = getChildCount();
                Logger.log(TAG, "子View数量：" + count);
                if (count != 2) {
                    throw new IllegalArgumentException("Rotate3dFrameLayout的子View数量必须为2");
                } else {
                    frontView = getChildAt(0);
                    backView = getChildAt(1);
                    if (frontVisible) {
                        frontView.setVisibility(VISIBLE);
                        backView.setVisibility(GONE);
                    } else {
                        frontView.setVisibility(GONE);
                        backView.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sets the flag that the posted setup reads and, if the children are already resolved, applies
     * it at once.
     */
    public void showFront() {
        frontVisible = true;
        if (frontView != null && backView != null) {
            frontView.setVisibility(VISIBLE);
            backView.setVisibility(GONE);
        }
    }

    /**
     * Posted, so it also runs after the setup runnable queued by the constructor. Only the first
     * half has a listener, so the chain stops after step 1 with the front child visible.
     */
    public void reset() {
        flipIndex = 0;
        post(new FlipRunnable(STATE_FRONT));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before the conversion to float: a width of 301 gives a pivot x
        // of 150.0.
        centerX = w / 2;
        centerY = h / 2;
    }

    /**
     * Runs one step of the flip; a step other than 0 or 1 builds no animation and does nothing,
     * which ends the chain.
     */
    public class FlipRunnable implements Runnable {
        private int step;

        public FlipRunnable(int step) {
            this.step = step;
        }

        @Override
        public void run() {
            Animation animation = null;
            switch (step) {
                case STATE_FRONT: {
                    // First half: the back child is shown while the layout turns between the
                    // angles 0 and -90 around the stored center.
                    frontView.setVisibility(GONE);
                    backView.setVisibility(VISIBLE);
                    animation = new Rotate3dAnimation(0, -90, centerX, centerY, CAMERA_DISTANCE, true);
                    animation.setDuration(200);
                    animation.setAnimationListener(new FlipAnimationListener());
                    break;
                }
                case STATE_BACK: {
                    frontView.setVisibility(VISIBLE);
                    backView.setVisibility(GONE);
                    // Second half: the front child is shown and the layout turns from 90 back to
                    // 0, overshooting the end. No listener is set here, so nothing follows.
                    animation = new Rotate3dAnimation(90, 0, centerX, centerY, CAMERA_DISTANCE, false);
                    animation.setDuration(200);
                    animation.setInterpolator(new OvershootInterpolator());
                    break;
                }
            }
            if (animation != null) {
                // Keeps the final transform after each half ends, so the layout holds its last
                // angle between and after the halves.
                animation.setFillAfter(true);
                startAnimation(animation);
            }
        }
    }

    public final class FlipAnimationListener implements Animation.AnimationListener {
        private FlipAnimationListener() {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Pre-increment: after reset, the first end posts step 1. Posting runs the next half
            // outside this animation callback.
            post(new FlipRunnable(++flipIndex));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
