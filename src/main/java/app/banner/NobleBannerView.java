/*
 * Shows a top-of-screen broadcast banner for a noble rank purchase or a goods/gift event by
 * writing styled text into a layout binding that it inflates into itself. showBanner picks the
 * text builder from the message type. The noble text is coloured span by span here, while goods
 * texts come from AppUtils. The first measure pass slides the frame down into view. setAutoPlay
 * later removes the view from the WindowManager, either at once or after a matching slide-up, and
 * a swipe dismissal takes the immediate path through onDismissed.
 */
package app.banner;

import androidx.annotation.NonNull;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.push.banner.view.BaseTopBannerView;

import app.level.LevelManager;
import app.manager.GoodsManager;

import app.message.ExtendedMessage;
import app.message.GiftMessage;

import app.swipe.SwipeDismissListener;

import app.ui.binding.ViewGlobalNotifyLowerBinding;

import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.ScreenUtils;

/**
 * 全局爵位播报
 *
 */

public class NobleBannerView extends BaseTopBannerView implements SwipeDismissListener.SwipeCallback {
    /**
     * Set once in the constructor; every show method writes into its globalDescText, and both
     * animations move its globalNotifyFrame.
     */
    private ViewGlobalNotifyLowerBinding binding;
    /**
     * Guards onMeasure so the enter slide starts once per view, even if measuring runs several
     * times.
     */
    private boolean enterAnimStarted;

    public NobleBannerView(@NonNull Context context) {
        super(context);
        // Runs right after super so binding is non-null before showBanner or onMeasure can touch
        // it.
        inflateView(context);
    }

    private void showNobleNotice(ExtendedMessage message) {
        SpannableStringBuilder nobleMsg = buildNobleMessage(message);
        binding.globalDescText.setText(nobleMsg);
    }

    /**
     * Joins "恭喜", nickname, buy type, noble name and success suffix into one string, then colours
     * each piece by offset, alternating white and the main colour. Example: nickname "Amy" (3
     * chars), state 1 gives "成为贵族" (4 chars), a 2-char noble name and an empty suffix. That yields
     * white 0–2, main 2–5, white 5–9, main 9–11, and a final span whose start and end are both 11.
     */
    private SpannableStringBuilder buildNobleMessage(ExtendedMessage message) {
        // Must be non-null, because its length feeds every span offset below.
        String nickName = message.user.getNickName();
        // Only state 1 selects the "成为贵族" text; any other state, including 0, selects "保级贵族".
        String buyType = message.state == 1 ? "成为贵族" : "保级贵族";
        String nobleName = LevelManager.getInstance().getNobleLevel(message.level).getLevelName();
        // The suffix is added only for state 0, so state 1 and any other state end without it.
        String success = message.state == 0 ? "成功" : "";
        // The span offsets below assume exactly this concatenation order; reordering or adding
        // text means recomputing every offset.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("恭喜" + nickName + buyType + nobleName + success);
        // The first span covers the two-character "恭喜" prefix, which is why every later offset
        // starts from 2.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 0, 2, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        // The nickname begins at index 2 and runs for its own length.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), 2, 2 + nickName.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        // The buy type starts where the nickname ends.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 2 + nickName.length(), 2 + nickName.length() + buyType
                .length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        // The noble name starts after prefix, nickname and buy type.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), 2 + nickName.length() + buyType.length(), 2 + nickName
                .length() + buyType.length() + nobleName.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        // The suffix span is zero-length when success is empty.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 2 + nickName.length() + buyType.length() + nobleName.length(), 2 + nickName
                .length() + buyType.length() + nobleName.length() + success.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    //解析Xml
    private void inflateView(Context context) {
        // Inflates with attachToParent false and then calls addView, so the root becomes this
        // view's only explicitly added child.
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewGlobalNotifyLowerBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

    /**
     * Type 1 builds a hand-gift text without a goods lookup. Type 2 and every other type first
     * look up the goods item and return without touching the text if it is missing, then build
     * either the gift-open text (type 2) or the plain goods text.
     */
    private void showGoodsNotice(GiftMessage gift) {
        SpannableStringBuilder giftMsg;
        switch (gift.globalSendType) {
            // Java matches case labels regardless of their order, so this default still handles
            // only values other than 1 and 2.
            default:
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByTypeAndId(gift.goodsType, gift.goodsId);
                if (goodsItemBean == null) {
                    return;
                }
                giftMsg = AppUtils.buildGoodsMessage(gift, goodsItemBean);
                break;
            case 2:
                goodsItemBean = GoodsManager.getInstance().getGoodsByTypeAndId(gift.goodsType, gift.goodsId);
                if (goodsItemBean == null) {
                    return;
                }
                giftMsg = AppUtils.buildGiftOpenMessage(gift, goodsItemBean);
                break;
            // As the last branch, it needs no break.
            case 1:
                giftMsg = AppUtils.buildHandGiftMessage(gift);
        }
        // Replaces whatever text an earlier banner left in the shared description view.
        binding.globalDescText.setText(giftMsg);
    }

    @Override
    public void onDismissed(View v) {
        // A swipe dismissal removes the view at once, with no exit animation.
        setAutoPlay(true);
    }

    /**
     * Touch state changes are ignored.
     */
    @Override
    public void onTouchStateChanged(View v, Boolean isPress) {
    }

    @Override
    public boolean isSwipeable() {
        return true;
    }

    /**
     * Every banner reports the same play time of 3000, whatever the message type.
     */
    @Override
    public long getPlayTime() {
        return 3000;
    }

    /**
     * In milliseconds, because setDuration and postDelayed both take ms; it is shared by the enter
     * slide, the exit slide and the delayed removal.
     */
    private static final long animationDuration = 500;

    /**
     * true removes the view immediately. false plays the exit slide and then removes the view
     * after the same 500 ms.
     */
    @Override
    public void setAutoPlay(boolean autoPlay) {
        // Declared final so the anonymous Runnable below can capture it.
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (autoPlay) {
            try {
                // Any exception, such as the view not being attached to this window manager, is
                // logged and swallowed.
                windowManager.removeViewImmediate(this);
            } catch (Exception e) {
                Logger.e("Catch-e:" + e.getLocalizedMessage());
            }
        } else {
            // Stops the frame from taking clicks while it slides away.
            binding.globalNotifyFrame.setClickable(false);
            // Starts at -5dp, where the enter slide ends, and moves up by the full measured height
            // so the frame ends fully above its top edge.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.globalNotifyFrame, "translationY", -ScreenUtils.dp2px(5.0F), -getMeasuredHeight());
            // The frame dips slightly before moving up and overshoots past the end value.
            objectAnimator.setInterpolator(new AnticipateOvershootInterpolator());
            objectAnimator.setDuration(animationDuration);
            objectAnimator.start();
            // The no-argument Handler binds to the calling thread's Looper, so this branch needs a
            // thread with a Looper. The delay equals the animation length, so removal happens as
            // the slide-up finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Qualified this is needed because a bare this here would be the Runnable.
                        windowManager.removeViewImmediate(NobleBannerView.this);
                    } catch (Exception e) {
                        Logger.e("Catch-e:" + e.getLocalizedMessage());
                    }
                }
            },animationDuration);
        }
    }

    /**
     * GiftMessage is checked before ExtendedMessage. true is returned for either type, even if
     * showGoodsNotice returned early without setting text; false is returned for anything else and
     * leaves the text unchanged.
     */
    @Override
    public boolean showBanner(BannerMarker marker) {
        if (marker instanceof GiftMessage) {
            showGoodsNotice((GiftMessage) marker);
            return true;
        } else if (marker instanceof ExtendedMessage) {
            showNobleNotice((ExtendedMessage) marker);
            return true;
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The enter slide needs the measured height, so it starts here rather than in the
        // constructor, and only on the first pass.
        if (enterAnimStarted) {
            return;
        }
        enterAnimStarted = true;
        // Slides from a full height above into the -5dp resting position, the same value the exit
        // slide starts from.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.globalNotifyFrame, "translationY", -getMeasuredHeight(), -ScreenUtils.dp2px(5.0F));
        // Overshoots slightly past -5dp before settling.
        objectAnimator.setInterpolator(new OvershootInterpolator());
        objectAnimator.setDuration(animationDuration);
        objectAnimator.start();
    }
}
