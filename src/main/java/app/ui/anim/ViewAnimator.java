/*
 * Plays a pulse on one view: scaleX and scaleY go from 1 to the given scale and back while alpha
 * goes from 1 to 0 and back, all together over one duration. Builder collects target, duration and
 * scale, and build creates the AnimatorSet. setAnimationCallback disables the view while the
 * animation runs and reports its start and end.
 */
package app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private View view;

    private AnimatorSet animatorSet;

    public void setAnimationCallback(AnimationCallback callback) {
        // Each call adds a further listener, so repeated calls make every callback run on each
        // start and end.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is enabled again on end, so taps are blocked only while the pulse runs.
                view.setEnabled(true);
                callback.stop();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setEnabled(false);
                callback.start();
            }
        });
    }

    public void start() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public interface AnimationCallback {
        void stop();

        void start();
    }

    public static class Builder {

        private View target;
        /**
         * Defaults are a 0 ms duration and a scale of 0, which would shrink the view to nothing
         * and back.
         */
        private long duration = 0;
        private float scale = 0f;

        public static Builder create() {
            return new Builder();
        }

        /**
         * Uses the builder's values at build time, so setters may be called in any order before
         * build.
         */
        private AnimatorSet buildAnimatorSet() {
            AnimatorSet set = new AnimatorSet();
            List<Animator> animatorList = new ArrayList<>();
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(null, "scaleY", 1f, scale, 1f);
            animatorList.add(scaleY);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(null, "scaleX", 1f, scale, 1f);
            animatorList.add(scaleX);
            ObjectAnimator alphaDisappear = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f, 1f);
            animatorList.add(alphaDisappear);
            set.playTogether(animatorList);
            set.setTarget(target);
            set.setDuration(duration);
            return set;
        }

        public ViewAnimator build() {
            ViewAnimator viewAnimator = new ViewAnimator();
            viewAnimator.view = target;
            viewAnimator.animatorSet = buildAnimatorSet();
            return viewAnimator;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setTarget(View v) {
            this.target = v;
            return this;
        }

        public Builder setScale(float s) {
            this.scale = s;
            return this;
        }
    }
}
