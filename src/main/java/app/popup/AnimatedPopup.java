/*
 * A PopupWindow whose content is a view binding's root, faded in when shown and faded out before
 * it really closes. The constructor measures the root once to record its natural size, and sets
 * two 200 ms alpha animations that setAnimations can replace. showAt places the popup at screen
 * coordinates taken from an anchor view and plays the show animation. dismiss plays the dismiss
 * animation and closes the window only when it ends, while dismissPopup closes at once.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

public class AnimatedPopup<T extends ViewBinding> extends PopupWindow {
    private Context context;
    public T contentHolder;
    public int popupWidth;
    public int popupHeight;
    public Animation showAnimation;
    public Animation dismissAnimation;

    public AnimatedPopup(Context context, T contentHolder) {
        super(context);
        this.contentHolder = contentHolder;
        initView(context);
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(200);
        dismissAnimation = new AlphaAnimation(1.0f, 0.0f);
        dismissAnimation.setDuration(200);
        this.context = context;
    }

    private void initView(Context context) {
        setContentView(contentHolder.getRoot());
        // A spec of 0 is UNSPECIFIED with size 0, so the root reports the size it wants;
        // popupWidth and popupHeight are captured only here and do not follow later content
        // changes.
        contentHolder.getRoot().measure(0, 0);
        popupWidth = contentHolder.getRoot().getMeasuredWidth();
        popupHeight = contentHolder.getRoot().getMeasuredHeight();
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Skips the fade-out by calling PopupWindow.dismiss directly.
     */
    public void dismissPopup() {
        super.dismiss();
    }

    public Context getContext() {
        return context;
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    /**
     * Takes effect on the next showAt or dismiss call.
     */
    public void setAnimations(Animation showAnimation, Animation dismissAnimation) {
        this.showAnimation = showAnimation;
        this.dismissAnimation = dismissAnimation;
    }

    public void showAt(View view, int xOffset, int yOffset) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Gravity 0 makes x and y absolute screen positions, e.g. an anchor at (100, 300) with
        // offsets (10, -50) puts the popup at (110, 250).
        showAtLocation(view, 0, x + xOffset, y + yOffset);
        contentHolder.getRoot().startAnimation(showAnimation);
    }

    @Override
    public void dismiss() {
        // Each call replaces the listener, so the window closes once the fade-out finishes instead
        // of cutting it short.
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                AnimatedPopup.super.dismiss();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        contentHolder.getRoot().startAnimation(dismissAnimation);
    }
}
