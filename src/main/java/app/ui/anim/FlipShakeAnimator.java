/*
 * Shakes the first view from construction on, then flips it away while the second view flips in.
 * startAnimations stops the shake and runs both flip sets together for 200 ms. Each view changes
 * opacity at the 100 ms midpoint, when it is edge-on, so the swap is hidden. Listeners learn half
 * the flip time after the show set starts, and again when it ends.
 */
package app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.CycleInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FlipShakeAnimator {
    private final Context context;
    private final View firstView;
    private final View secondView;
    private AnimatorSet showSet, hideSet;
    private ObjectAnimator shakeAnimator;
    private long duration = 200;
    private FlipEndListener flipListener;
    private ShakeEndListener shakeListener;

    public FlipShakeAnimator(View firstView, View secondView) {
        this.context = firstView.getContext();
        this.secondView = secondView;
        this.firstView = firstView;
        setupAnimators();
        applyCameraDistance();
    }

    /**
     * Starts at once, so the shake is cancelled right away and no listener can be attached.
     */
    public static void playFlip(View firstView, View secondView) {
        FlipShakeAnimator flipShakeAnimator = new FlipShakeAnimator(firstView, secondView);
        flipShakeAnimator.startAnimations();
    }

    private AnimatorSet createHideAnimator() {
        AnimatorSet hideSet = new AnimatorSet();
        List<Animator> hideAnimators = new ArrayList<>();
        // The target is null here and is set in startAnimations.
        ObjectAnimator rotateHideY = ObjectAnimator.ofFloat(null, "rotationY", 0, 180);
        rotateHideY.setDuration(duration);
        hideAnimators.add(rotateHideY);
        ObjectAnimator alphaHide = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
        // Zero duration with a delay of half the flip makes the alpha jump rather than fade.
        alphaHide.setDuration(0);
        alphaHide.setStartDelay(duration / 2);
        hideAnimators.add(alphaHide);
        hideSet.playTogether(hideAnimators);
        return hideSet;
    }

    private AnimatorSet createShowAnimator() {
        AnimatorSet showSet = new AnimatorSet();
        List<Animator> showAnimators = new ArrayList<>();
        // Hides the incoming view at once, then shows it at the midpoint as its rotation from -180
        // reaches -90.
        ObjectAnimator alphaHide = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
        alphaHide.setDuration(0);
        showAnimators.add(alphaHide);
        ObjectAnimator alphaShow = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        alphaShow.setDuration(0);
        alphaShow.setStartDelay(duration / 2);
        showAnimators.add(alphaShow);
        ObjectAnimator rotateShowY = ObjectAnimator.ofFloat(null, "rotationY", -180f, 0f);
        rotateShowY.setDuration(duration);
        showAnimators.add(rotateShowY);
        showSet.playTogether(showAnimators);
        return showSet;
    }

    @SuppressLint("ResourceType")
    private void setupAnimators() {
        hideSet = createHideAnimator();
        showSet = createShowAnimator();
        //抖动动画
        shakeAnimator = ObjectAnimator.ofFloat(firstView, "translationX", 0f, 3f);
        shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shakeAnimator.setDuration(1000);
        shakeAnimator.setInterpolator(new CycleInterpolator(15));
        shakeAnimator.start();
        showSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // new Handler() uses the looper of the thread that runs this start callback; the
                // shake listener fires duration / 2 = 100 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (shakeListener != null) {
                            shakeListener.stop();
                        }
                    }
                }, duration / 2);
            }
        });

        showSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (flipListener != null) {
                    flipListener.stop();
                }
            }

        });
    }

    private void applyCameraDistance() {
        // Scaled by screen density so the rotation's perspective looks the same across displays.
        float distance = 16000 * context.getResources().getDisplayMetrics().density;
        secondView.setCameraDistance(distance);
        firstView.setCameraDistance(distance);
    }

    public void setFlipListener(FlipEndListener flipListener) {
        this.flipListener = flipListener;
    }

    public void setShakeListener(ShakeEndListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    public void startAnimations() {
        hideSet.setTarget(firstView);
        showSet.setTarget(secondView);
        shakeAnimator.cancel();
        hideSet.start();
        showSet.start();
    }

    public interface ShakeEndListener {
        void stop();
    }

    public interface FlipEndListener {
        void stop();
    }
}
