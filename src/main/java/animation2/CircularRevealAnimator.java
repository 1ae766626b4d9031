/*
 * Plays a circular reveal on a view when its screen opens, and the reverse shrink when it closes,
 * finishing the owning activity afterwards. The constructor reads a saved centre point from the
 * "config" preferences, hides the view and waits for the first layout pass before calling
 * reveal(). hide() runs the same circle from full radius down to zero and finishes the activity
 * when that ends. Both animations share the centre, the 500 ms duration and a radius of 1.1 times
 * the view's larger side. Below API 21 no animation runs.
 */
package animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import app.util3.ScreenUtils;

public class CircularRevealAnimator {

    private final View revealView;
    private Activity activity;
    /**
     * Centre of the circle in the view's own coordinates, set once in the constructor and shared
     * by reveal() and hide().
     */
    private int centerX;
    private int centerY;

    private int duration = 500;

    public CircularRevealAnimator(View view, Activity act) {
        this.revealView = view;
        this.activity = act;
        SharedPreferences preferences = activity.getSharedPreferences("config", 0);
        // The stored value is used as it is, while the fallback and the 40 offset below go through
        // ScreenUtils.dp2px, so the centre is the saved point shifted by that offset on both axes.
        centerX = preferences.getInt("audio_room_view_lastx", ScreenUtils.dp2px(296.0F));
        centerY = preferences.getInt("audio_room_view_lasty", ScreenUtils.dp2px(348.0F));
        centerX += ScreenUtils.dp2px(40.0F);
        centerY += ScreenUtils.dp2px(40.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The view stays hidden until the first layout so it does not appear in full before
            // the circle grows. Its width and height are still zero at this point and would give a
            // zero radius.
            view.setVisibility(View.INVISIBLE);

            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removing the listener right after the first call keeps later
                                // layout passes from starting the reveal again.
                                reveal();
                                CircularRevealAnimator.this.revealView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    //揭露
    public void reveal() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // For a 1080 x 1920 view this is 1920 * 1.1 = 2112 px.
            float radius = (float) (Math.max(revealView.getWidth(), revealView.getHeight()) * 1.1); // 比它大一点
            try {
                Animator animator = ViewAnimationUtils.createCircularReveal(revealView, centerX, centerY, 0, radius);
                animator.setDuration(duration);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // This runs after the try block as well, so the view becomes visible even when
            // creating or starting the animator threw.
            revealView.setVisibility(View.VISIBLE);
        } else {
            activity.finish();

        }

    }

    //隐藏
    public void hide() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity.finish();
            return;
        }

        try {
            float radius = (float) (Math.max(revealView.getWidth(), revealView.getHeight()) * 1.1);
            Animator animator = ViewAnimationUtils.createCircularReveal(revealView, centerX, centerY, radius, 0);
            animator.setDuration(duration);
            // Finishing waits for the shrink to end. overridePendingTransition(0, 0) after
            // finish() stops the default exit transition from playing over the circle.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    revealView.setVisibility(View.INVISIBLE);
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            });
            animator.start();
        } catch (Throwable t) {
            // If the animator cannot be built or started, the same closing steps run at once, and
            // a second failure is only printed.
            try {
                revealView.setVisibility(View.INVISIBLE);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            } catch (Throwable t1) {

                t1.printStackTrace();
            }

            t.printStackTrace();
        }
    }
}
