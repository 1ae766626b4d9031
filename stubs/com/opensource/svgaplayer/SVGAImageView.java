// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// the view that plays a loaded animation. The stand-in has no frames, so a started animation
// ends on the next message loop turn: each loop is reported, then the end.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private int loops;
    private boolean autoPlay;
    private boolean animating;
    private SVGACallback callback;
    private final Runnable finish = this::finishAnimation;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0 repeats without end; n plays n times. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    /** With autoPlay on, a loaded animation set as the drawable starts at once. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (autoPlay && drawable instanceof SVGADrawable) {
            startAnimation();
        }
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        removeCallbacks(finish);
        animating = true;
        if (loops > 0) {
            post(finish);
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Stops; with clear true the drawable is dropped too. */
    public void stopAnimation(boolean clear) {
        removeCallbacks(finish);
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    private void finishAnimation() {
        animating = false;
        if (callback == null) {
            return;
        }
        for (int i = 1; i < loops; i++) {
            callback.onRepeat();
        }
        callback.onFinished();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
