/*
 * Shows a top banner in the window manager with a title, text and picture, which drops in from
 * above and can be swiped up or down to close. initView wires a SwipeDismissListener to the
 * content frame with this view as its callback. When the swipe finishes, onDismissed removes the
 * view at once, while dismiss(false) slides the content up by its height and removes the view
 * after the 500 ms animation. The setters only fill the bound views and store the user id for
 * callers to read back.
 */
package app.banner;

import androidx.annotation.NonNull;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.brarito.echat.R;

import app.http.ConfigCache;
import app.swipe.SwipeDismissListener;
import app.ui.binding.ChatTopTipBinding;
import app.util3.ImageUtils;
import app.util3.Logger;

public class PopupBannerView extends FrameLayout implements SwipeDismissListener.SwipeCallback {
    private static final long ANIM_DURATION = 500;
    public static final long DISPLAY_DURATION = 3000;
    public ChatTopTipBinding binding;
    private String userId;
    private boolean slideInStarted;

    public PopupBannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = ChatTopTipBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // The listener translates and fades contentFrame itself and calls back here through
        // isSwipeable and onDismissed.
        binding.contentFrame.setOnTouchListener(new SwipeDismissListener(binding.contentFrame, this));
    }

    @Override
    public void onDismissed(View view) {
        // The swipe animation has already taken the content off, so no exit slide is played.
        dismiss(true);
    }

    @Override
    public void onTouchStateChanged(View view, Boolean touching) {
    }

    public void dismiss(boolean isImmediate) {
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (isImmediate) {
            try {
                // Logged rather than thrown if removal fails, for example when the view is already
                // detached.
                windowManager.removeViewImmediate(this);
            } catch (Exception e) {
                Logger.logException("Catch-e:" + e.getLocalizedMessage());
            }
        } else {
            binding.contentFrame.setClickable(false);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.contentFrame, "translationY", 0f, -getMeasuredHeight());
            translationY.setInterpolator(new AnticipateOvershootInterpolator());
            translationY.setDuration(ANIM_DURATION);
            translationY.start();
            // Removal waits the same 500 ms as the slide so the exit is seen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        windowManager.removeViewImmediate(PopupBannerView.this);
                    } catch (Exception e) {
                        Logger.logException("Catch-e:" + e.getLocalizedMessage());
                    }
                }
            }, ANIM_DURATION);
        }
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean isSwipeable() {
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Later measure passes must not restart the drop-in; the first pass slides contentFrame
        // from minus its measured height to 0, for example from -180 px to its resting place.
        if (slideInStarted) {
            return;
        }
        slideInStarted = true;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.contentFrame, "translationY", -getMeasuredHeight(), 0f);
        translationY.setInterpolator(new OvershootInterpolator());
        translationY.setDuration(ANIM_DURATION);
        translationY.start();
    }

    public void setContent(String content) {
        binding.contentText.setText(content);
    }

    public void setPic(String url) {
        ImageUtils.loadUrlWith(binding.picImage, ConfigCache.resolveImageUrl(url), R.mipmap.ic_pic_default_oval);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setType(int type) {
        switch (type) {
            // Type 6 hides the call-back layout; every other value shows it.
            case 6:
                binding.callBackLayout.setVisibility(GONE);
                break;
            default:
                binding.callBackLayout.setVisibility(VISIBLE);
                break;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
