/*
 * A PopupWindow showing a single TextView inflated from R.layout.pop_text, faded in and out with
 * the same flow as AnimatedPopup. Text set by resource ID is measured so callers can read
 * textWidth and textHeight for offsets before calling showAt. dismiss defers the real close until
 * the dismiss animation ends.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarito.echat.R;

public class TextPopup extends PopupWindow {
    public int textHeight;
    public int textWidth;
    public Animation showAnimation, dismissAnimation;
    public TextView textView;

    public TextPopup(Context context) {
        super(context);
        initView(context);
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(200);
        dismissAnimation = new AlphaAnimation(1.0f, 0.0f);
        dismissAnimation.setDuration(200);
    }

    private void initView(Context context) {
        // The layout's root must be a TextView for this cast; it is inflated with no parent.
        this.textView = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_text, null);
        setContentView(textView);
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * Holds the size from the last setTextResId call, or 0 before any such call.
     */
    public int getTextWidth() {
        return textWidth;
    }

    public int getTextHeight() {
        return textHeight;
    }

    /**
     * 设置文本内容
     *
     * @param text 文本内容
     */
    public void setText(String text) {
        // Unlike setTextResId, this does not re-measure, so the stored width and height keep their
        // old values.
        textView.setText(text);
    }

    /**
     * 设置文本资源ID
     *
     */
    public void setTextResId(int resId) {
        textView.setText(resId);

        // 特别注意：由于是初始化TextView的宽高，所以这里要测量一次
        textView.measure(0, 0);
        // 测量后再获取宽高
        this.textWidth = textView.getMeasuredWidth();
        this.textHeight = textView.getMeasuredHeight();
    }

    /**
     * 设置显示/隐藏的动画
     *
     * @param showAnimation    显示时的动画
     * @param dismissAnimation 隐藏时的动画
     */
    public void setAnimations(Animation showAnimation, Animation dismissAnimation) {
        this.showAnimation = showAnimation;
        this.dismissAnimation = dismissAnimation;
    }

    /**
     * 显示
     *
     * @param anchor  锚点
     * @param offsetX X偏移
     * @param offsetY Y偏移
     */
    public void showAt(View anchor, int offsetX, int offsetY) {
        // With the anchor at (200, 500) and offsets (0, -40), the popup opens at (200, 460).
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + offsetX;
        int y = location[1] + offsetY;

        // Gravity 0 makes x and y absolute screen coordinates.
        showAtLocation(anchor, 0, x, y);

        // 播放显示动画
        textView.startAnimation(showAnimation);
    }

    @Override
    public void dismiss() {
        // 设置隐藏动画监听，动画结束后真正隐藏
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            // Calling the superclass here avoids re-entering this override and replaying the
            // animation.
            public void onAnimationEnd(Animation animation) {
                // 动画结束后，真正隐藏弹窗
                TextPopup.super.dismiss();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });

        // 播放隐藏动画
        textView.startAnimation(dismissAnimation);
    }
}
