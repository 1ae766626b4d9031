/*
 * Lets a view be dragged vertically and dismissed. onTouch records the down point and, when the
 * callback allows swiping, opens a VelocityTracker; its presence marks a tracked gesture, so other
 * events arriving without one are ignored. Moves that are mostly vertical and beyond the touch
 * slop cancel the view's own touch handling, then translate and fade it. On release, a drag past
 * half the height or a fast fling in the drag direction slides the view off, collapses its height
 * in animateDismiss and calls onDismissed; otherwise it snaps back. Each release or cancel resets
 * the gesture state.
 */
package app.swipe;

import androidx.annotation.RequiresApi;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.util3.Logger;

/**
 * 可以向上下方向进行滑动控件并使其关闭的Listener
 */
public class SwipeDismissListener implements View.OnTouchListener {

    /**
     * 动画时长
     */
    private long animDuration;
    private float downX;
    private float downY;
    /**
     * 滑动最小速度
     */
    private int minFlingVelocity;
    /**
     * 拖动的View
     */
    private View view;
    /**
     * 开始滑动时从位移中扣除的偏移量
     */
    private int slopSign;
    /**
     * 触摸回调
     */
    private SwipeCallback callback;
    /**
     * 判断滑动距离的系数
     */
    private int touchSlop;
    /**
     * 速度追踪对象
     */
    private VelocityTracker velocityTracker;
    /**
     * Last vertical drag distance; every incoming event is shifted by it, and it is cleared when
     * the gesture ends.
     */
    private float dragOffsetY;
    private boolean swiping;
    /**
     * 该控件的高度
     */
    private int viewHeight = 1;

    public interface SwipeCallback {

        /**
         * 该控件是否可滑动
         */
        boolean isSwipeable();

        /**
         * 控件关闭时调用
         */
        void onDismissed(View view);

        /**
         * 控件触摸状态发生改变时调用
         *
         * @param touching true 手指按下；false 滑动未关闭而复位
         */
        void onTouchStateChanged(View view, Boolean touching);

    }

    public SwipeDismissListener(View view, SwipeCallback callback) {
        this.view = view;
        this.callback = callback;
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // Sixteen times the system minimum, so only a hard flick counts. Example: a system minimum
        // of 50 px/s gives 800 px/s.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        animDuration = this.view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * Shrinks the layout height from its current value to 1 px frame by frame; at the end
     * onDismissed runs first, then alpha, translation and height are restored so the view can be
     * shown again.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateDismiss() {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int originalHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                callback.onDismissed(view);

                // Reset view presentation
                view.setAlpha(1f);
                view.setTranslationY(0);
                lp.height = originalHeight;
                view.setLayoutParams(lp);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        event.offsetLocation(0, dragOffsetY);
        Logger.logValue("ZHANGSANTouch", event.getActionMasked());
        // viewHeight starts at 1 so the alpha division never divides by zero; it is read here
        // while below 2, since the height is 0 until layout, and once set a later size change is
        // not picked up.
        if (viewHeight < 2) {
            viewHeight = this.view.getHeight();
        }

        // Without a tracker no swipeable gesture began, for example when isSwipeable was false on
        // ACTION_DOWN, so the event is left to the view.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN && velocityTracker == null) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                if (callback.isSwipeable()) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                callback.onTouchStateChanged(view, true);
                // False lets the view's own onTouchEvent see the down, so taps still reach it.
                return false;
            }
            case MotionEvent.ACTION_UP: {
                float dy = event.getRawY() - downY;
                velocityTracker.addMovement(event);
                // Velocity is measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = velocityTracker.getYVelocity();
                float absVelocityY = Math.abs(yVelocity);
                float absVelocityX = Math.abs(velocityTracker.getXVelocity());
                boolean dop = false;
                boolean dup = true;
                // Half the height uses integer division: with viewHeight 200, a drag of dy -120
                // dismisses upward and the view slides to -200.
                if (Math.abs(dy) > viewHeight / 2 && swiping) {
                    dop = true;
                    dup = dy > 0;
                } else if (minFlingVelocity <= absVelocityY && absVelocityX < absVelocityY && swiping) {
                    // A fling dismisses only when it is mostly vertical and points the same way as
                    // the drag. Example: dragged down by 30, then flicked up at 900 px/s,
                    // yVelocity < 0 differs from dy < 0, so the view snaps back.
                    dop = yVelocity < 0 == dy < 0;
                    if (yVelocity > 0) {
                        dup = true;
                    } else {
                        dup = false;
                    }
                }
                if (dop) {
                    // dismiss
                    this.view.animate()
                            .translationY(dup ? viewHeight : -viewHeight)
                            .alpha(0)
                            .setDuration(animDuration)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // After the slide-off finishes, the height collapse and the
                                    // onDismissed call follow.
                                    animateDismiss();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                } else {
                    if (swiping) {
                        // cancel
                        this.view.animate()
                                .translationY(0)
                                .alpha(1)
                                .setDuration(animDuration)
                                .setListener(null);
                        // Reported only when a swipe had started; a plain tap sends no false.
                        callback.onTouchStateChanged(view, false);
                    }
                }
                // Recycling and nulling the tracker ends the gesture, so events before the next
                // ACTION_DOWN are ignored.
                velocityTracker.recycle();
                velocityTracker = null;
                dragOffsetY = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancel always snaps the view back but does not call onTouchStateChanged.
                this.view.animate()
                        .translationY(0)
                        .alpha(1)
                        .setDuration(animDuration)
                        .setListener(null);
                velocityTracker.recycle();
                velocityTracker = null;
                dragOffsetY = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(event);
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // 当滑动距离大于系数时并且在垂直方向上，x轴偏移的距离小于y轴偏移的距离一半时
                if (Math.abs(dy) > touchSlop && Math.abs(dx) < Math.abs(dy) / 2) {
                    // Example with touchSlop 16: dy 40 and dx 10 start swiping since 10 < 20,
                    // while dy 40 and dx 25 do not.
                    swiping = true;
                    // The slop is subtracted in the drag direction so the view starts moving from
                    // 0 instead of jumping by the slop: dy 40 gives translation 24, and dy -40
                    // gives -24.
                    slopSign = dy > 0 ? touchSlop : -touchSlop;
                    // Keeps the parent, such as a scrolling container, from intercepting the rest
                    // of the gesture.
                    this.view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    // A cancel copy with the same pointer index clears the view's pressed state so
                    // the drag is not also taken as a click; it is sent on every qualifying move.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (event.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    this.view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();

                    if (swiping) {
                        dragOffsetY = dy;
                        this.view.setTranslationY(dy - slopSign);
                        // Opacity falls twice as fast as the drag: with viewHeight 200, dy 50
                        // gives 0.5, and any dy of 100 or more gives 0.
                        this.view.setAlpha(Math.max(0f, Math.min(1f,
                                1f - 2f * Math.abs(dy)
                                        / viewHeight)));
                        // Returning true keeps the move from reaching the view's own onTouchEvent
                        // while dragging.
                        return true;
                    }
                }
                // A move that fails the test still feeds the tracker but leaves the translation
                // and dragOffsetY as they were.
                break;
            }
        }
        return false;
    }

}
