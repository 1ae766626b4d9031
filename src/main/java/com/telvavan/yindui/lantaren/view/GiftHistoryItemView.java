/*
 * Shows one gift record (sender, receiver, gift name with the count highlighted) in a row whose
 * content slides vertically in and out. setData fills the texts, and show() slides the content up
 * into place from 80dp below. dismissWithListener stores a listener and slides the content 80dp
 * upward. Only the slide-out registers this view as the animation listener, so the owner is told
 * when an item has left, never when one has arrived.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.bussinessModel.api.bean.GifHistoryBean;

import app.ui.binding.RoomGiftHistoryItemBinding;

import app.util3.AppUtils;
import app.util3.ScreenUtils;

/**
 * 礼物历史区
 *
 *
 */
public class GiftHistoryItemView extends FrameLayout implements Animation.AnimationListener {

    private OnItemAnimEndListener    listener;
    private RoomGiftHistoryItemBinding binding;


    public GiftHistoryItemView(@NonNull Context context) {
        this(context, null);
    }

    public GiftHistoryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftHistoryItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot false and then added, so its root becomes the
        // single child of this frame.
        binding = RoomGiftHistoryItemBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }


    public void release() {
    }

    /**
     * 消失 并设置listener
     */
    public void dismissWithListener(OnItemAnimEndListener listener) {
        // The listener must be stored before the slide-out starts, because onAnimationEnd reads
        // it; a later call replaces the earlier listener.
        this.listener = listener;
        slideOut();
    }

    public void show() {
        slideIn();
    }

    //================================ Animation Start ======================================

    private void slideIn() {
        // 动画内容
        int              animationSize = ScreenUtils.dp2px(80);
        // The content starts 80dp below its place and moves to offset 0 over 500 ms. No listener
        // is attached, so the end of the slide-in reports nothing.
        TranslateAnimation anim          = new TranslateAnimation(0, 0, animationSize, 0);
        anim.setDuration(500);
        binding.rlContent.startAnimation(anim);
    }

    private void slideOut() {
        int              animationSize = ScreenUtils.dp2px(-80);
        // The content moves from its place to 80dp above it.
        TranslateAnimation anim          = new TranslateAnimation(0, 0, 0, animationSize);
        anim.setDuration(500);
        anim.setAnimationListener(this);
        binding.rlContent.startAnimation(anim);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // 入场、出场动画开始，不用管，在onAnimationEnd中进行操作
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The listener is null until dismissWithListener has been called.
        if (listener != null) {
            listener.onItemAnimEnd(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    //=========================== Animation end ===========================

    public void setData(GifHistoryBean bean) {
        // Names longer than five characters are cut to their first five plus "...". A
        // seven-character name becomes five characters followed by "...".
        String sendName = bean.user.getNickName().length() > 5 ? bean.user.getNickName().substring(0, 5) + "..." : bean
                .user.getNickName();
        String num = "";
        String toSendName = "";
        String gifName = "";
        // For an all-mic gift, the receiver and gift name stay empty, so the gift text shows only
        // the highlighted all-mics string.
        if (bean.allMic) {
            num = AppUtils.getStringById(R.string.text_gift_all_mics);
            binding.tvSongTag.setText("赠送");
        } else {
            // Scene type 1 shows no count; any other type with num 3 appends " x 3".
            if (bean.sceneType != 1) {
                num = " x " + bean.num;
            }
            toSendName = bean.toUser.getNickName().length() > 5 ? bean.toUser.getNickName().substring(0, 5) + "..." :
                    bean.toUser.getNickName();
            gifName = bean.goodsName;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(gifName);
        // The span runs from the end of the gift name to the end of the text, so only the count is
        // coloured. For "Rose" plus " x 3", start is 4 and end is 8; with an empty count the span
        // has zero length.
        int                    start   = builder.length();
        builder.append(num);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_bt_main_color)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvSendName.setText(sendName);
        binding.tvReceiverName.setText(toSendName);
        binding.tvGiftName.setText(builder);
        // The tag is made visible in both branches, but its text is set only for all-mic gifts.
        // Otherwise it keeps the text from the layout or from an earlier setData call.
        binding.tvSongTag.setVisibility(VISIBLE);

    }

    /**
     * Receives the item once its slide-out ends, so the owner can remove or reuse it.
     */
    public interface OnItemAnimEndListener {
        void onItemAnimEnd(GiftHistoryItemView item);
    }

}
