/*
 * Shows a top banner announcing a gift sent from one user to another, built from a GiftMessage.
 * showBanner casts its data to GiftMessage, and showGift fills the bound layout with a colored
 * description, the gift image and count, and both users' avatars and names. Regular gifts come
 * from the goods catalog, while send type 1 uses fixed hand-drawn-gift values. The first onMeasure
 * call starts a fixed fade timeline: the description at 1 s, the user blocks at 3 s, the gift info
 * at 4 s, and everything fading out at 11 s. setAutoPlay and swipe dismissal remove the view from
 * the WindowManager.
 */
package app.banner;

import androidx.annotation.NonNull;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.push.banner.view.BaseTopBannerView;

import app.manager.GoodsManager;

import app.message.GiftMessage;

import app.ui.binding.GlobalNotifySuperBinding;

import app.swipe.SwipeDismissListener;

import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.ClickUtils;
import app.util3.RoomJoinHelper;
import app.util3.PagPlayer;
import app.util3.AppUtils;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

public class GiftNoticeBannerView extends BaseTopBannerView implements SwipeDismissListener.SwipeCallback {
    /**
     * Delay in ms before the go-see button starts fading in after showGift. Here it is used as a
     * postDelayed delay, not as an animation duration.
     */
    private static final long FADE_DURATION = 1000;

    /**
     * Start offsets in ms for the entrance fades, counted from the first onMeasure. Each fade
     * lasts 1000 ms.
     */
    private static final short FIRST_OFFSET = 1 * 1000;
    private static final short SECOND_OFFSET = 3 * 1000;
    private static final short THIRD_OFFSET = 4 * 1000;
    /**
     * 11 * 1000 = 11000 fits in a short (max 32767). An offset of 33 s or more would no longer
     * compile as a short constant.
     */
    private static final short FADE_OUT_DELAY = 11 * 1000;
    /**
     * Created once in initView and read later by delayed runnables through getBinding, so it must
     * stay set for the view's lifetime.
     */
    private GlobalNotifySuperBinding binding;
    /**
     * onMeasure runs many times, so this flag makes sure the fade timeline is built only once.
     */
    private boolean timelineStarted;

    public GiftNoticeBannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this view.
        binding = GlobalNotifySuperBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // The background animation is set to loop before its asset is loaded, so it repeats for as
        // long as the banner is shown.
        PagPlayer.playLoop(binding.pagView);
        PagPlayer.loadAsset(binding.pagView, "bg_notice_super.pag");
    }

    /**
     * Colors six consecutive segments, alternating the main text color and the highlight color.
     * The offsets are hard-coded from the literal lengths: a 3-char prefix, a 5-char connector and
     * a 7-char connector, each with its surrounding spaces. Example: sender "Ann", receiver "Bo"
     * and gift "Rose" give the spans [0,3) [3,6) [6,11) [11,13) [13,20) [20,24), which total 24,
     * the full string length. If a literal is edited without updating these numbers, every later
     * span shifts.
     */
    private SpannableStringBuilder buildGiftMessage(GiftMessage msg, GoodsItemBean bean) {
        String sender = msg.user.getNickName();
        String receiver = msg.toUser.getNickName();
        String giftName = bean.getGoodsName();


        String originText = "大气！" + sender + " 赠送了 " + receiver + " 价值连城的 " + giftName;
        SpannableStringBuilder descBuilder = new SpannableStringBuilder(originText);

        int nickStart = 0;
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_text_main_color)), nickStart, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = 3;
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), nickStart, nickStart + sender.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = nickStart + sender.length();
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_text_main_color)), nickStart, nickStart + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = nickStart + 5;
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), nickStart, nickStart + receiver.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = nickStart + receiver.length();
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_text_main_color)), nickStart, nickStart + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = nickStart + 7;
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), nickStart, nickStart + giftName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return descBuilder;
    }

    /**
     * Uses the same layout and offsets as buildGiftMessage. The gift name here is a fixed
     * 4-character label, so the last span ends at nickStart + 4 instead of at a length.
     */
    private SpannableStringBuilder buildSpecialGiftMessage(GiftMessage msg) {
        String sender = msg.user.getNickName();
        String receiver = msg.toUser.getNickName();
        String giftName = "手绘礼物";

        String originText = "大气！" + sender + " 赠送了 " + receiver + " 价值连城的 " + giftName;
        SpannableStringBuilder descBuilder = new SpannableStringBuilder(originText);

        int nickStart = 0;
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_text_main_color)), nickStart, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = 3;
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), nickStart, nickStart + sender.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = nickStart + sender.length();
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_text_main_color)), nickStart, nickStart + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = nickStart + 5;
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), nickStart, nickStart + receiver.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = nickStart + receiver.length();
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_text_main_color)), nickStart, nickStart + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickStart = nickStart + 7;
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), nickStart, nickStart + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return descBuilder;
    }

    @Override
    public void onDismissed(View oView) {
        // A swipe dismissal goes through the same removal path as an automatic timeout.
        setAutoPlay(true);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // If there is no window service, nothing is removed.
        if (wm == null) return;
        if (autoPlay) {
            try {
                wm.removeViewImmediate(this);
            } catch (Exception e) {
                Logger.error("Catch-e:" + e.getLocalizedMessage());
            }
        } else {
            binding.rootView.setClickable(false);
            try {
                wm.removeViewImmediate(this);
            } catch (Exception e) {
                Logger.error("Catch-e:" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public boolean showBanner(BannerMarker data) {
        // The cast assumes this view is only given GiftMessage data; any other type throws
        // ClassCastException.
        return showGift((GiftMessage) data);
    }

    /**
     * Returns false only when a regular gift is missing from the goods catalog, so the caller can
     * skip the banner. Otherwise it binds every field and returns true.
     */
    public boolean showGift(GiftMessage msg) {
        // send type 1 is a hand-drawn gift
        if (msg.globalSendType != 1) {
            // The lookup uses the goods type and id. If no entry is found, the method returns
            // before any view is touched.
            GoodsItemBean gift = GoodsManager.getInstance()
                    .getGoodsByTypeAndId(msg.goodsType, msg.goodsId);
            if (null == gift) {
                return false;
            }
            SpannableStringBuilder descBuilder = buildGiftMessage(msg, gift);
            binding.tvGlobalDesc.setText(descBuilder);
            // The icon path is resolved through the config cache with a size argument of 200.
            ImageUtils.loadObjectDefault(binding.ivGiftPic, ConfigCache.resolveImageUrl(gift.getGoodsIoc(), 200));
            binding.tvGiftNum.setText("x" + msg.goodsNum);
        } else {
            SpannableStringBuilder descBuilder = buildSpecialGiftMessage(msg);
            binding.tvGlobalDesc.setText(descBuilder);
            // Hand-drawn gifts use a bundled icon and always show a count of 1, whatever goodsNum
            // holds.
            binding.ivGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
            binding.tvGiftNum.setText("x1");
        }
        binding.ivSenderPic.setUserInfoSimple(msg.user.getHeadPic(), msg.user.getUserState(), msg.user.getHeadgearId(), msg.user.isNewUser());
        binding.tvSenderName.setText(msg.user.getNickName());
        binding.ivReceiverPic.setUserInfoSimple(msg.toUser.getHeadPic(), msg.toUser.getUserState(), msg.toUser.getHeadgearId(), msg.toUser.isNewUser());
        binding.tvReceiverName.setText(msg.toUser.getNickName());

        // The go-see button is wired up only for messages tied to a room (roomId > 0). Otherwise
        // it keeps the visibility set in the layout.
        if (msg.roomId > 0) {
            // Posted on the button, so it runs on the UI thread 1 s after showGift. fillAfter
            // keeps the button opaque once the fade ends.
            binding.ivGoSee.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getBinding(GiftNoticeBannerView.this) == null) return;
                    AlphaAnimation alp1 = new AlphaAnimation(0, 1);
                    alp1.setDuration(1000);
                    alp1.setFillAfter(true);
                    getBinding(GiftNoticeBannerView.this).ivGoSee.setVisibility(VISIBLE);
                    getBinding(GiftNoticeBannerView.this).ivGoSee.startAnimation(alp1);
                }
            }, FADE_DURATION);
            // Tapping the button joins the room given by msg.roomId; all the other arguments are
            // fixed. The click goes through the ClickUtils wrapper.
            ClickUtils.clicks(binding.ivGoSee, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomJoinHelper.joinRoomWithJumpInfo(getContext(),
                            msg.roomId, 0, "", 5, ""
                    );
                }
            });
        }

        return true;
    }

    /**
     * A static accessor the anonymous runnables use to reach the binding of their outer view.
     */
    public static GlobalNotifySuperBinding getBinding(GiftNoticeBannerView l) {
        return l.binding;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (timelineStarted) return;
        timelineStarted = true;
        // Started on the first measure, so the offsets count from that call.
        AlphaAnimation alph1 = new AlphaAnimation(0, 1);
        alph1.setDuration(1000);
        alph1.setStartOffset(FIRST_OFFSET);
        alph1.setFillAfter(true);

        AlphaAnimation alph2 = new AlphaAnimation(0, 1);
        alph2.setDuration(1000);
        alph2.setStartOffset(SECOND_OFFSET);
        alph2.setFillAfter(true);

        AlphaAnimation alph3 = new AlphaAnimation(0, 1);
        alph3.setDuration(1000);
        alph3.setStartOffset(THIRD_OFFSET);
        alph3.setFillAfter(true);

        // The same alph2 instance drives both the sender and receiver containers, so they fade in
        // together. The resulting timeline is: description 1–2 s, users 3–4 s, gift info 4–5 s.
        binding.tvGlobalDesc.startAnimation(alph1);
        binding.llSenderContainer.startAnimation(alph2);
        binding.llReceiverContainer.startAnimation(alph2);
        binding.flGiftInfoContainer.startAnimation(alph3);

        // The no-argument Handler binds to the current thread's looper, which is the UI thread
        // during measure. At 11 s it fades every block out over 1 s, ending at 12 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alp1 = new AlphaAnimation(1, 0);
                alp1.setFillAfter(true);
                alp1.setDuration(1000);
                // The go-see button is faded out only if it became visible, which requires roomId
                // > 0 and its fade-in to have run.
                if (getBinding(GiftNoticeBannerView.this).ivGoSee.getVisibility() == VISIBLE) {
                    getBinding(GiftNoticeBannerView.this).ivGoSee.startAnimation(alp1);
                }
                getBinding(GiftNoticeBannerView.this).tvGlobalDesc.startAnimation(alp1);
                getBinding(GiftNoticeBannerView.this).llSenderContainer.startAnimation(alp1);
                getBinding(GiftNoticeBannerView.this).llReceiverContainer.startAnimation(alp1);
                getBinding(GiftNoticeBannerView.this).flGiftInfoContainer.startAnimation(alp1);
            }
        }, FADE_OUT_DELAY);

    }

    @Override
    public void onTouchStateChanged(View v, Boolean touching) {

    }

    @Override
    public boolean isSwipeable() {
        return true;
    }

    @Override
    public long getPlayTime() {
        // 11000 + 1000 = 12000 ms, which is the fade-out start plus its 1 s duration, so the
        // banner is kept until the fade-out finishes.
        return FADE_OUT_DELAY + 1000;
    }
}
