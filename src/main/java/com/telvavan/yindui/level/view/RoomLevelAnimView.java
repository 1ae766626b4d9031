/*
 * Shows level-change effects in a room overlay, one at a time: wealth and charm upgrade cards,
 * noble upgrade PAG animations and noble entry nameplates. Messages enter a first-in-first-out
 * list through enqueue, and processQueue starts the head only while no effect is running. It marks
 * the view busy and picks an effect from levelType and state. Each effect clears the busy flag and
 * calls processQueue again when it finishes, through the PAG listener, through the shared exit
 * fade's end listener, or at once when its resource is missing or the message type is unknown.
 */
package com.telvavan.yindui.level.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.login.bean.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.wealth.grade.WealthGradeInfo;
import app.level2.LevelResourceInfo;
import app.level.LevelManager;
import app.chat.base.LevelChangeMessage;
import app.ui.binding.RoomLevelAnimBinding;
import app.util3.ImageUtils;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.PagPlayer;
import app.http.ConfigCache;
import ralmelia.CharmGradeInfo;

import org.libpag.PAGView;

public class RoomLevelAnimView extends FrameLayout {

    /**
     * Busy flag that keeps effects from overlapping; processQueue sets it, and each completion or
     * skip path clears it before calling processQueue again.
     */
    private boolean                 animating    = false;
    private RoomLevelAnimBinding    binding;
    /**
     * Messages waiting to be shown; the head is taken with remove(0), so they play in arrival
     * order.
     */
    private List<LevelChangeMessage> pendingQueue = new ArrayList<>();
    /**
     * Shared fade-in, started on the upgrade description, the wealth/charm card or the noble entry
     * layout.
     */
    private AlphaAnimation          enterAnimation;
    /**
     * Shared fade-out whose end listener ends both the wealth/charm card and the noble entry
     * effect.
     */
    private AlphaAnimation          exitAnimation;
    /**
     * Fade length in milliseconds, used for both the enter and exit animations.
     */
    private static final int        ANIM_DURATION = 600;

    public RoomLevelAnimView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RoomLevelAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomLevelAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RoomLevelAnimView(@NonNull Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Builds the two 600 ms fades; the exit fade's listener is the only end hook for effects that
     * do not use the upgrade PAG view.
     */
    private void initAnimations() {
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnimation.setDuration(ANIM_DURATION);
        exitAnimation = new AlphaAnimation(1f, 0f);

        exitAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        exitAnimation.setDuration(ANIM_DURATION);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PagPlayer.reset(binding.protectedNameplatePag);
                binding.rootContainer.setVisibility(INVISIBLE);
                binding.nobleProtectedLayout.setVisibility(INVISIBLE);
                // The flag must be cleared before processQueue, or processQueue returns early and
                // the rest of the queue never plays.
                animating = false;
                processQueue();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Inflates the layout without attaching it and then adds its root by hand; it also sets the
     * upgrade PAG view to play once and the nameplate PAG view to loop.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = RoomLevelAnimBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        PagPlayer.playRepeat(binding.pagView, 1);
        PagPlayer.playLoop(binding.protectedNameplatePag);
        // The upgrade PAG view's own start and end events show and hide the noble upgrade frame,
        // so showNobleUpgrade only has to start playback.
        binding.pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {
                binding.rootContainer.setVisibility(VISIBLE);
                binding.upgradeFrame.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // End of a noble upgrade: hides the frame and the delayed description, then frees
                // the view for the next queued message.
                PagPlayer.reset(pagView);
                binding.rootContainer.setVisibility(INVISIBLE);
                binding.upgradeFrame.setVisibility(INVISIBLE);
                binding.upgradeDescText.setVisibility(INVISIBLE);
                animating = false;
                processQueue();
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }
        });
        initAnimations();
    }

    /**
     * 贵族等级变化
     */
    private void showNobleUpgrade(LevelChangeMessage bean) {
        // Finds the upgrade PAG under the level directory by the noble level's file name; if the
        // file is missing the message is skipped and the next one starts.
        LevelResourceInfo nobleLevel = LevelManager.getInstance().getNobleLevel(bean.level);
        File noblePag = new File(StoragePaths.getLevelDir(), nobleLevel.getUpgradePag());
        if (!noblePag.exists()) {
            animating = false;
            processQueue();
            return;
        }
        binding.nobleProtectedLayout.setVisibility(INVISIBLE);
        binding.rootContainer.setBackgroundColor(AppUtils.getColorById(R.color.c_b3000000));
        binding.wealthCharmUpgradeLayout.setVisibility(INVISIBLE);
        binding.upgradeFrame.setVisibility(INVISIBLE);

        // Playback start fires onAnimationStart, which shows rootContainer and upgradeFrame; the
        // lines above hide the other two layouts first, so only the upgrade frame appears.
        PagPlayer.playFile(binding.pagView, noblePag.getPath());
        binding.upgradeDescText.setText(String.format(AppUtils.getStringById(R.string.user_noble_upgrade_desc),
                bean.user.getNickName(),
                nobleLevel.getLevelName()));
        // The description fades in 1500 ms after playback begins and is hidden again by the PAG
        // end listener.
        binding.pagView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                binding.upgradeDescText.setVisibility(VISIBLE);
                binding.upgradeDescText.startAnimation(enterAnimation);
            }
        }, 1500);

    }

    /**
     * 魅力升级动画
     */
    private void showLevelUpAnim(LevelChangeMessage messageEntity) {
        // Skips the message when the charm level has no icon name, because the card needs that
        // icon.
        CharmGradeInfo charmLevel = LevelManager.getInstance().getCharmLevel(messageEntity.level);
        if (TextUtils.isEmpty(charmLevel.getIconUrl())) {
            animating = false;
            processQueue();
            return;
        }
        // Two colour spans: the prefix in white, then the formatted level text in the room colour.
        // The prefix is 8 characters including the trailing space, so colorLength is 8 and the
        // second span runs from 8 to the end.
        SpannableStringBuilder descBuilder = new SpannableStringBuilder();
        descBuilder.append("魅力等级提升到 ");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)),
                0,
                descBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //记录变色长度
        int colorLength = descBuilder.length();
        descBuilder.append(String.format(AppUtils.getStringById(R.string.level_d), messageEntity.level));
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)),
                colorLength,
                descBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The icon file is passed as showUpgradeOverlay's backgroundFile, which loads it into the
        // level icon view, not the card background.
        File bigLevelPic = new File(StoragePaths.getLevelDir(), charmLevel.getIconUrl());

        showUpgradeOverlay(R.mipmap.bg_charm_upgrade, messageEntity.user, descBuilder, bigLevelPic);
    }

    /**
     * 财富升级
     */
    private void showWealthUpgrade(LevelChangeMessage messageEntity) {
        // Same flow as the charm card, but it checks and uses the wealth level's icon and the
        // wealth background.
        WealthGradeInfo wealthLevel = LevelManager.getInstance().getWealthLevel(messageEntity.level);
        if (TextUtils.isEmpty(wealthLevel.getIcon())) {
            animating = false;
            processQueue();
            return;
        }
        SpannableStringBuilder descBuilder = new SpannableStringBuilder();
        descBuilder.append("财富等级提升到 ");
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)),
                0,
                descBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //记录变色长度
        int colorLength = descBuilder.length();
        descBuilder.append(String.format(AppUtils.getStringById(R.string.level_d), messageEntity.level));
        descBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)),
                colorLength,
                descBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        File bigLevelPic = new File(StoragePaths.getLevelDir(), wealthLevel.getIcon());

        showUpgradeOverlay(R.mipmap.bg_wealth_upgrade, messageEntity.user, descBuilder, bigLevelPic);
    }

    /**
     * Fills and fades in the shared wealth/charm card over a dim background, with the nickname,
     * the coloured description, the avatar and the level icon.
     */
    private void showUpgradeOverlay(int backgroundResId,
                                    UserInfo user,
                                    SpannableStringBuilder descText,
                                    File backgroundFile) {
        binding.upgradeFrame.setVisibility(INVISIBLE);
        binding.nobleProtectedLayout.setVisibility(INVISIBLE);
        binding.wealthCharmUpgradeLayout.setVisibility(VISIBLE);
        binding.rootContainer.setVisibility(VISIBLE);
        binding.rootContainer.setBackgroundColor(AppUtils.getColorById(R.color.c_b3000000));
        binding.wealthCharmUpgradeLayout.setBackgroundResource(backgroundResId);
        binding.wealthCharmUpgradeNameText.setText(user.getNickName());
        binding.wealthCharmDescText.setText(descText);
        ImageUtils.loadObjectDefault(binding.wealthCharmUpgradePic, ConfigCache.resolveImageUrl(user.getHeadPic()));
        ImageUtils.loadFileDefault(binding.wealthCharmIcon, backgroundFile);
        binding.wealthCharmUpgradeLayout.startAnimation(enterAnimation);
        // The exit fade starts 4000 ms after the fade-in, so the card ends about 4600 ms after it
        // appears, when the exit listener hides it and moves the queue on.
        binding.wealthCharmUpgradeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.wealthCharmUpgradeLayout == null) {
                    return;
                }
                binding.wealthCharmUpgradeLayout.startAnimation(exitAnimation);
            }
        }, 4000);
    }

    /**
     * 贵族进场特效
     */
    private void showEntryEffect(LevelChangeMessage bean) {
        // Entry effect for a noble; it is skipped when the level has no name to show.
        LevelResourceInfo nobleLevel = LevelManager.getInstance().getNobleLevel(bean.level);
        if (TextUtils.isEmpty(nobleLevel.getLevelName())) {
            animating = false;
            processQueue();
            return;
        }
        binding.nobleProtectedLayout.setVisibility(VISIBLE);
        binding.wealthCharmUpgradeLayout.setVisibility(INVISIBLE);
        binding.upgradeFrame.setVisibility(INVISIBLE);
        binding.rootContainer.setVisibility(VISIBLE);
        // Clears the dim background that the upgrade effects set, so the entry nameplate shows
        // without a dark overlay.
        binding.rootContainer.setBackground(null);
        binding.protectedNameText.setText(bean.user.getNickName());
        binding.protectedDescText.setText(String.format("%s ", nobleLevel.getLevelName()));
        ImageUtils.loadObjectDefault(binding.protectedPic, ConfigCache.resolveImageUrl(bean.user.getHeadPic()));
        File protectedPagFile = new File(StoragePaths.getLevelDir(), nobleLevel.getNameplatePag());
        // Prefers the animated nameplate when its file name is set and the file exists. Otherwise
        // it uses the static image if that file exists, or clears the icon.
        if (!TextUtils.isEmpty(nobleLevel.getNameplatePag()) && protectedPagFile.exists()) {
            binding.protectedNameplateIcon.setVisibility(View.INVISIBLE);
            binding.protectedNameplatePag.setVisibility(View.VISIBLE);
            PagPlayer.playFile(binding.protectedNameplatePag, protectedPagFile.getPath());
        } else {
            binding.protectedNameplateIcon.setVisibility(View.VISIBLE);
            binding.protectedNameplatePag.setVisibility(View.INVISIBLE);
            // Resets the hidden PAG view when the static icon is shown instead.
            PagPlayer.reset(binding.protectedNameplatePag);
            File protectedFile = new File(StoragePaths.getLevelDir(), nobleLevel.getNameplateImage());
            if (!TextUtils.isEmpty(nobleLevel.getNameplateImage()) && protectedFile.exists()) {
                ImageUtils.loadFileDefault(binding.protectedNameplateIcon, protectedFile);
            } else {
                binding.protectedNameplateIcon.setImageDrawable(null);
            }
        }
        binding.nobleProtectedLayout.startAnimation(enterAnimation);
        // Same 4000 ms hold as the cards; the exit listener then resets the nameplate PAG, hides
        // the noble layout and continues the queue.
        binding.nobleProtectedLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                binding.nobleProtectedLayout.startAnimation(exitAnimation);
            }
        }, 4000);

    }

    /**
     * 添加消息到队列中
     */
    public void enqueue(LevelChangeMessage message) {
        // Always appends; if an effect is running, the message waits until that effect's
        // completion calls processQueue.
        pendingQueue.add(message);
        processQueue();
    }

    private void processQueue() {

        if (animating) {
            return;
        }
        if (pendingQueue.size() == 0) {
            return;
        }
        // Set before dispatch so any enqueue during an effect only queues. Skip paths clear it and
        // call processQueue again, which drops consecutive unusable messages through nested calls.
        animating = true;
        LevelChangeMessage messageEntity = pendingQueue.remove(0);
        // levelType 1 is a wealth card and 2 a charm card. For 3, state 1 is a noble upgrade and
        // state 0 a noble entry.
        switch (messageEntity.levelType) {
            case 1:

                //财富等级提升
                showWealthUpgrade(messageEntity);
                break;
            case 2:
                showLevelUpAnim(messageEntity);
                break;
            case 3:

                if (messageEntity.state == 1) {
                    showNobleUpgrade(messageEntity);
                } else if (messageEntity.state == 0) {
                    showEntryEffect(messageEntity);
                } else {
                    // A noble message with any other state is dropped, and the next message is
                    // tried at once.
                    animating = false;
                    processQueue();
                }
                break;
            default:
                // Unknown level types are dropped the same way, so they never leave the view
                // marked busy.
                animating = false;
                processQueue();
                break;
        }
    }
}
