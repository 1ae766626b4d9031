/*
 * Shows a top banner for a user's level change, in one of two layouts chosen at construction:
 * bannerType 3 uses the noble container, and any other value uses the wealth container. showBanner
 * casts its data to LevelChangeMessage, and dispatchByType binds it. Type 1 fills the wealth texts
 * and icon, type 3 fills the noble text and background, and any other type binds nothing. The
 * first onMeasure slides the active container down and fades the root in. setAutoPlay(false)
 * reverses that before removing the view from the WindowManager, while setAutoPlay(true) and swipe
 * dismissal remove it at once.
 */
package app.banner;

import androidx.annotation.NonNull;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import com.brarito.echat.R;
import com.telvavan.yindui.push.banner.view.BaseTopBannerView;

import java.io.File;

import app.ui.binding.LevelUpgradeBannerBinding;

import app.level.LevelManager;

import app.swipe.SwipeDismissListener;

import app.chat.base.LevelChangeMessage;

import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.ScreenUtils;
import app.util3.PagPlayer;

import app.wealth.grade.WealthGradeInfo;

import app.level2.LevelResourceInfo;

public class WealthBannerView extends BaseTopBannerView implements SwipeDismissListener.SwipeCallback {
    /**
     * Duration in ms of the entry and exit slide and fade. The exit removal is delayed by the same
     * amount, so it happens once the animation ends.
     */
    public static final long ANIMATION_DURATION = 400;

    private LevelUpgradeBannerBinding binding;
    /**
     * Fixed at construction. It selects the visible container in initView, the binder in
     * dispatchByType, and the animated container in onMeasure and setAutoPlay.
     */
    private int                       bannerType;
    /**
     * Makes sure the entrance animation starts on the first measure only.
     */
    private boolean                   entryAnimStarted;

    public WealthBannerView(@NonNull Context context, int bannerType) {
        super(context);
        this.bannerType = bannerType;
        initView(context);
    }

    /**
     * Looks up the noble level's resources. An empty level name or a missing user removes the
     * banner right away and returns false. On success it picks the join text for state 1 and the
     * renewal text for any other state.
     */
    private boolean bindNobleUpgrade(LevelChangeMessage msg) {
        LevelResourceInfo info = LevelManager.getInstance().getNobleLevel(msg.level);
        if (TextUtils.isEmpty(info.getLevelName()) || null == msg.user) {
            setAutoPlay(true);
            return false;
        }


        SpannableStringBuilder descBuilder = msg.state == 1
                ? buildNobleJoinText(msg, info)
                : buildNobleRenewalText(msg, info);
        binding.descView.setText(descBuilder);

        // Prefers the animated banner file in the level directory. If that file is absent, it
        // shows the static image view and resets the player; if the image file is also absent, the
        // static view stays visible but is not loaded.
        File banner = new File(StoragePaths.getLevelDir(), info.getNobleUpgradeBannerPag());
        if (banner.exists()) {
            binding.bannerBgView.setVisibility(INVISIBLE);
            binding.nobleBannerView.setVisibility(VISIBLE);
            PagPlayer.playFile(binding.nobleBannerView, banner.getPath());
        } else {
            binding.bannerBgView.setVisibility(VISIBLE);
            binding.nobleBannerView.setVisibility(INVISIBLE);
            PagPlayer.reset(binding.nobleBannerView);
            File bgBanner = new File(StoragePaths.getLevelDir(), info.getNobleUpgradeBannerImage());
            if (bgBanner.exists()) {
                ImageUtils.loadFileDefault(binding.bannerBgView, bgBanner);
            }
        }

        return true;
    }

    /**
     * Appends each piece and colors it right away, recording its start first. EXCLUSIVE_EXCLUSIVE
     * stops later appends from extending earlier spans. The spaces around the nickname fall inside
     * its white span. Unlike the join text, this one ends with a colored suffix.
     */
    private SpannableStringBuilder buildNobleRenewalText(LevelChangeMessage msg, LevelResourceInfo info) {
        SpannableStringBuilder descBuilder = new SpannableStringBuilder();
        descBuilder.append("恭喜");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), 0, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int nickStart = descBuilder.length();
        descBuilder.append(" ").append(msg.user.getNickName()).append(" ");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), nickStart, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nickStart = descBuilder.length();
        descBuilder.append("保级贵族");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), nickStart, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nickStart = descBuilder.length();
        descBuilder.append(" ").append(info.getLevelName());
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), nickStart, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nickStart = descBuilder.length();
        descBuilder.append("成功");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), nickStart, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return descBuilder;
    }

    /**
     * Follows the same append-then-color pattern as the renewal text, with a different middle
     * phrase and no suffix.
     */
    private SpannableStringBuilder buildNobleJoinText(LevelChangeMessage msg, LevelResourceInfo info) {
        SpannableStringBuilder descBuilder = new SpannableStringBuilder();
        descBuilder.append("恭喜");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), 0, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int nickStart = descBuilder.length();
        descBuilder.append(" ").append(msg.user.getNickName()).append(" ");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), nickStart, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nickStart = descBuilder.length();
        descBuilder.append("成为贵族");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), nickStart, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nickStart = descBuilder.length();
        descBuilder.append(" ").append(info.getLevelName());
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), nickStart, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return descBuilder;
    }

    private void initView(Context context) {
        binding = LevelUpgradeBannerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());

        // type 3 is the noble banner, everything else the wealth banner
        if (bannerType == 3) {
            // Only the visible container's animation is set to loop. The wealth background asset
            // is loaded later, in bindWealthUpgrade.
            PagPlayer.playLoop(binding.nobleBannerView);
            binding.wealthContainer.setVisibility(GONE);
            binding.nobleContainer.setVisibility(VISIBLE);
        } else {
            PagPlayer.playLoop(binding.wealthBgView);
            binding.wealthContainer.setVisibility(VISIBLE);
            binding.nobleContainer.setVisibility(GONE);
        }
    }

    /**
     * Looks up the wealth grade for msg.level. An empty icon name removes the banner and returns
     * false. Otherwise it fills a name line, a description line and the icon.
     */
    private boolean bindWealthUpgrade(LevelChangeMessage msg) {
        WealthGradeInfo info = LevelManager.getInstance().getWealthLevel(msg.level);
        if (TextUtils.isEmpty(info.getIcon())) {
            setAutoPlay(true);
            return false;
        }

        // Loaded on each bind into the player that initView set to loop.
        PagPlayer.loadAsset(binding.wealthBgView, "bg_wealth_upgrade_banner.pag");

        {
            SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
            nameBuilder.append("太壕了~恭喜");
            nameBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 0, nameBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int nickStart = nameBuilder.length();
            nameBuilder.append(" ").append(msg.user.getNickName());
            nameBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), nickStart, nameBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.wealthNameView.setText(nameBuilder);
        }


        {
            SpannableStringBuilder descBuilder = new SpannableStringBuilder();
            descBuilder.append("财富等级提升到");
            descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 0, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int nickStart = descBuilder.length();
            // The level_d format string receives msg.level. The leading space falls inside the
            // highlight span.
            descBuilder.append(" ").append(String.format(AppUtils.getStringById(R.string.level_d), msg.level));
            descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), nickStart, descBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.wealthDescView.setText(descBuilder);
        }

        // The icon file is resolved by name inside the level directory.
        ImageUtils.loadFileDefault(binding.wealthIconView, new File(StoragePaths.getLevelDir(), info.getIcon()));
        return true;
    }

    @Override
    public void onDismissed(View view) {
        setAutoPlay(true);
    }

    @Override
    public void setAutoPlay(boolean b) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return;
        if (b) {
            try {
                wm.removeViewImmediate(WealthBannerView.this);
            } catch (Exception e) {
                Logger.error("Catch-e:" + e.getLocalizedMessage());
            }
        } else {
            binding.rootAliasView.setClickable(false);

            // Animates the same container that onMeasure slid in. -5dp is the resting offset the
            // entry animation left it at.
            ObjectAnimator animator = (bannerType == 3
                    ? ObjectAnimator.ofFloat(binding.nobleContainer, "translationY",
                    -ScreenUtils.dp2px(5.0F), -getMeasuredHeight())
                    : ObjectAnimator.ofFloat(binding.wealthContainer, "translationY",
                            -ScreenUtils.dp2px(5.0F), -getMeasuredHeight())
            );
            animator.setInterpolator(new AnticipateOvershootInterpolator());
            animator.setDuration(ANIMATION_DURATION);

            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.rootAliasView, "alpha", 1f, 0f);
            alphaAnim.setDuration(ANIMATION_DURATION);

            animator.start();
            alphaAnim.start();
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        wm.removeViewImmediate(WealthBannerView.this);
                    } catch (Exception e) {
                        Logger.error("Catch-e:" + e.getLocalizedMessage());
                    }
                }
            }, ANIMATION_DURATION);
        }
    }

    @Override
    public boolean showBanner(BannerMarker data) {
        // The cast assumes only LevelChangeMessage data reaches this view; any other type throws
        // ClassCastException.
        return dispatchByType((LevelChangeMessage) data);
    }

    public boolean dispatchByType(LevelChangeMessage msg) {
        // 1: wealth level upgrade, 3: noble upgrade
        switch (bannerType) {
            case 1:
                return bindWealthUpgrade(msg);
            case 3:
                return bindNobleUpgrade(msg);
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The slide needs the measured height, which is why it starts here after super.onMeasure
        // rather than in the constructor.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entryAnimStarted) return;
        entryAnimStarted = true;
        // The container slides from fully above the banner (-height) down to -5dp with an
        // overshoot while the root fades from 0 to 1, both over 400 ms.
        ObjectAnimator animator = (bannerType == 3
                ? ObjectAnimator.ofFloat(binding.nobleContainer, "translationY",
                -getMeasuredHeight(), -ScreenUtils.dp2px(5.0F)
        )
                : ObjectAnimator.ofFloat(binding.wealthContainer, "translationY",
                        -getMeasuredHeight(), -ScreenUtils.dp2px(5.0F)
                )
        );
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);


        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.rootAliasView, "alpha", 0f, 1f);
        alphaAnim.setDuration(ANIMATION_DURATION);

        animator.start();
        alphaAnim.start();
    }

    @Override
    public void onTouchStateChanged(View view, Boolean aBoolean) {

    }

    @Override
    public boolean isSwipeable() {
        return true;
    }

    @Override
    public long getPlayTime() {
        // A fixed 5000 ms display time, the same for both banner types.
        return 5000;
    }
}
