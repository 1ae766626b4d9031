/*
 * Shows a gift broadcast as a horizontal banner hosted in the window manager. showBanner hands the
 * marker to bindMessage, which fills the text and images or reports false when no goods match,
 * leaving every view unchanged. The first measure pass with a real width slides the content in
 * from the right. setAutoPlay takes the view out of the window, either at once or after sliding it
 * off to the left, and onDismissed, the swipe callback, uses the immediate form.
 */
package app.banner;

import androidx.annotation.NonNull;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.push.banner.view.BaseTopBannerView;

import app.http.ConfigCache;
import app.manager.GoodsManager;
import app.message.GiftMessage;
import app.swipe.SwipeDismissListener;
import app.ui.binding.ViewGlobalNotifyHighBinding;
import app.util3.AppUtils;
import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.ScreenUtils;

public class ChatBannerView extends BaseTopBannerView implements SwipeDismissListener.SwipeCallback {
    private static final long ANIM_DURATION = 500;
    private ViewGlobalNotifyHighBinding binding;
    /**
     * Set on the first measure pass with a non-zero width, so later layout passes never restart
     * the slide-in.
     */
    private boolean enterStarted;

    public ChatBannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = ViewGlobalNotifyHighBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    @Override
    public void onDismissed(View view) {
        // The swipe has already moved the view away, so it is removed without the exit animation.
        setAutoPlay(true);
    }

    @Override
    public void onTouchStateChanged(View view, Boolean touching) {
    }

    /**
     * True removes the view from the window now; false first slides the root layout from its
     * resting offset of minus 5 dp to minus its full width, then removes the view once the 500 ms
     * slide is over.
     */
    @Override
    public void setAutoPlay(boolean isImmediate) {
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (isImmediate) {
            try {
                // Any exception, such as when the view is no longer attached to the window, is
                // logged instead of thrown.
                windowManager.removeViewImmediate(this);
            } catch (Exception e) {
                Logger.logException("Catch-e:" + e.getLocalizedMessage());
            }
        } else {
            // Taps on the banner are turned off while it leaves.
            binding.rootLayout.setClickable(false);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(binding.rootLayout, "translationX",
                    -ScreenUtils.dp2px(5.0F), -getMeasuredWidth());
            translationX.setInterpolator(new AnticipateOvershootInterpolator());
            translationX.setDuration(ANIM_DURATION);
            translationX.start();
            // Removal is delayed by the animation length so the slide-out is seen before the view
            // disappears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        windowManager.removeViewImmediate(ChatBannerView.this);
                    } catch (Exception e) {
                        Logger.logException("Catch-e:" + e.getLocalizedMessage());
                    }
                }
            }, ANIM_DURATION);
        }
    }

    @Override
    public boolean showBanner(BannerMarker marker) {
        // The marker must be a GiftMessage; any other BannerMarker makes this cast throw
        // ClassCastException.
        return bindMessage((GiftMessage) marker);
    }

    public boolean bindMessage(GiftMessage message) {
        final SpannableStringBuilder text;
        // Type 1 uses a fixed graffiti icon and needs no goods lookup; type 2 and every other
        // value look the goods up by type and id and return false before touching any view when
        // none is found. Example: globalSendType 2 with an unknown goodsId returns false and
        // nothing is bound.
        switch (message.globalSendType) {
            default:
                GoodsItemBean goods = GoodsManager.getInstance().getGoodsByTypeAndId(message.goodsType, message.goodsId);
                if (goods == null) return false;
                text = AppUtils.buildGiftOpenMessage(message, goods);
                ImageUtils.loadObjectDefault(binding.ivGiftPic, ConfigCache.resolveImageUrl(goods.getGoodsIoc(), 200));
                break;
            case 2:
                goods = GoodsManager.getInstance().getGoodsByTypeAndId(message.goodsType, message.goodsId);
                if (goods == null) return false;
                text = AppUtils.buildGoodsMessage(message, goods);
                ImageUtils.loadObjectDefault(binding.ivGiftPic, ConfigCache.resolveImageUrl(goods.getGoodsIoc(), 200));
                break;
            case 1:
                text = AppUtils.buildHandGiftMessage(message);
                binding.ivGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
                break;
        }
        binding.tvGlobalDesc.setText(text);
        // Sender and receiver avatars are set for every type, resolved at size 200 like the gift
        // image.
        ImageUtils.loadObjectDefault(binding.ivSenderPic, ConfigCache.resolveImageUrl(message.user.getHeadPic(), 200));
        ImageUtils.loadObjectDefault(binding.ivReceiverPic, ConfigCache.resolveImageUrl(message.toUser.getHeadPic(), 200));

        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero width would make the slide start at 0, so the animation waits for a pass with a
        // real size. Example: a measured width of 1080 px slides the root layout from 1080 to
        // minus 5 dp with an overshoot.
        if (enterStarted || getMeasuredWidth() == 0) return;
        enterStarted = true;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(binding.rootLayout, "translationX", getMeasuredWidth(), -ScreenUtils.dp2px(5.0F));
        translationX.setInterpolator(new OvershootInterpolator());
        translationX.setDuration(ANIM_DURATION);
        translationX.start();
    }

    @Override
    public boolean isSwipeable() {
        return true;
    }

    @Override
    public long getPlayTime() {
        // Fixed value handed to the base class, equal to PopupBannerView.DISPLAY_DURATION.
        return 3000;
    }
}
