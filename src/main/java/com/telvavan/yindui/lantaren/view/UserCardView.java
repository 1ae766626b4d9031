/*
 * Shows a user's profile card, filled from a UserInfo, and offers room seat and mic actions whose
 * visibility depends on who is viewing. initView inflates the layout once and reads the mode,
 * which decides which views stay hidden and which callback dismissCard notifies. setData fills the
 * card, sets the four height fields and the isSelf flag. updateSectionVisibility and the collapse
 * or expand helpers read that state to pick buttons and resize the card, so setData must run
 * first. Every registered button click arrives in accept, which forwards to the callbacks or posts
 * EventBus events and then usually dismisses the card.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.activity.MyShopPackageActivity;
import com.telvavan.yindui.userCenter.activity.ReportActivity;

import java.io.File;

import factory.ViewCreator;

import app.manager.LantaRenManager;
import app.manager.RoomAdminManager;
import app.manager.EventTracker;
import app.manager.FriendManager3;

import app.ui.binding.UserCardBinding;

import app.popup.TextPopup;

import app.level.LevelUtil;
import app.level.LevelManager;

import app.util3.TimeUtils;
import app.util3.NumberUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.ScreenUtils;
import app.util3.PagPlayer;

import app.session2.ChatModuleHolder;

import app.model3.UserInfoWrapper;
import app.model3.CardDismissEvent;
import app.model3.ShowUserMenuEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.level2.LevelResourceInfo;

import app.session.UserSession;

import app.service.ServiceManager;

/**
 * 用户详细资料卡
 */
public class UserCardView extends FrameLayout implements Consumer<View>, ViewCreator<UserCardBinding> {
    /**
     * Compared against the int field mode. Mode 1 is the styled attribute's default, but a card
     * built in code without attributes keeps mode 0, which matches neither constant.
     */
    private static final byte MODE_ROOM = 1;
    private static final byte MODE_NORMAL = 2;

    /**
     * Extra space added to each card height when the accompany-time row is shown. For example,
     * 256dp plus 32dp gives 288dp for WIDTH_NORMAL_WITH_MARGIN.
     */
    private static final int EXTRA_MARGIN = ScreenUtils.dp2px(32.0F);
    public static final int WIDTH_NORMAL = ScreenUtils.dp2px(256.0F);
    public static final int WIDTH_LONG = ScreenUtils.dp2px(296.0F);
    public static final int WIDTH_MID = ScreenUtils.dp2px(295.0F);
    public static final int WIDTH_WIDE = ScreenUtils.dp2px(346.0F);

    /**
     * Only setData uses these four sums, choosing them when voiceTime is over 60.
     */
    public static final int WIDTH_NORMAL_WITH_MARGIN = WIDTH_NORMAL + EXTRA_MARGIN;
    public static final int WIDTH_LONG_WITH_MARGIN = WIDTH_LONG + EXTRA_MARGIN;
    public static final int WIDTH_MID_WITH_MARGIN = WIDTH_MID + EXTRA_MARGIN;
    public static final int WIDTH_WIDE_WITH_MARGIN = WIDTH_WIDE + EXTRA_MARGIN;

    /**
     * Notified by dismissCard only when mode is MODE_ROOM.
     */
    private CardCallback cardCallback;
    /**
     * Receives every seat, mic, friend and CP action, and receives dismissal when mode is not
     * MODE_ROOM. Action clicks call it without a null check, so it must be set before those
     * buttons can be tapped.
     */
    private RoomCardCallback roomCardCallback;

    private UserInfo userInfo;
    /**
     * Set in setData by comparing the session user's id with the card's user id; it then drives
     * button choice and which height the card takes.
     */
    private boolean isSelf;
    /**
     * Left at 0 when no attributes are given, because the styled value is only read when attrs is
     * not null.
     */
    private int mode;

    /**
     * Both popups are built once in initView and shown again on each tap of the wealth or charm
     * area.
     */
    private TextPopup wealthTipPopup;
    private TextPopup charmTipPopup;

    /**
     * Holds the inflated layout; create attaches it straight into this FrameLayout.
     */
    private UserCardBinding binding;

    public UserCardView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public UserCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Public card heights, even though they start from the WIDTH constants. setData overwrites all
     * four on each call, and collapseCard and expandCard choose among them by isSelf.
     */
    public int normalHeight = WIDTH_NORMAL;
    public int compactHeight = WIDTH_LONG;
    public int tallHeight = WIDTH_MID;
    public int extraHeight = WIDTH_WIDE;

    /**
     * All three constructors route here, so inflation, click wiring and popup setup happen exactly
     * once per instance.
     */
    private void initView(Context context, AttributeSet attrs) {
        UserCardBinding binding = create(context, this);
        this.binding = binding;
        // Index 0 is the first attribute in the UserCardView styleable. Its default, MODE_ROOM,
        // applies only when attrs exist but leave the value unset.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserCardView);
            mode = ta.getInt(0, MODE_ROOM);
            ta.recycle();
        }

        // Room mode hides the manager panel, the friend button row, the more icon and the report
        // button from the start. A later updateSectionVisibility call can still show some of them
        // again.
        if (mode == MODE_ROOM) {
            binding.flManager.setVisibility(GONE);
            binding.llBtContainer.setVisibility(GONE);
            binding.ivMore.setVisibility(GONE);
            binding.tvMenuReport.setVisibility(GONE);
        }

        // The copy icon is sized to 12dp square by hand, because setCompoundDrawables uses the
        // drawable's bounds as they are and draws nothing without them.
        Drawable drawableTag = App.appContext.getResources().getDrawable(R.mipmap.icon_copy_usercard);
        drawableTag.setBounds(0, 0, ScreenUtils.dp2px(12.0F), ScreenUtils.dp2px(12.0F));//对图片的大小可以进行自由设置
        binding.tvId.setCompoundDrawables(null, null, drawableTag, null);
        binding.tvId.setCompoundDrawablePadding(ScreenUtils.dp2px(2.0F));
        binding.tvId.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the ID from the shown text by removing every "ID:" substring, so the
                // copied value is the bare number only if the label format uses that exact prefix.
                String userIdStr = UserCardView.this.binding.tvId.getText().toString().replace("ID:", "");
                ClipboardManager manager = (ClipboardManager)
                        App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, userIdStr);
                manager.setPrimaryClip(clipData);
                ToastUtils.show("ID号复制成功");
            }
        });

        binding.cpView.setStyle(6);
        // Each view is bound with this class as its Consumer, so a tap on any of them ends up in
        // accept and is told apart there by view id.
        ClickUtils.clicks(binding.ivMore, this);
        ClickUtils.clicks(binding.ivHead, this);
        ClickUtils.clicks(binding.tvGift, this);
        ClickUtils.clicks(binding.flCharm, this);
        ClickUtils.clicks(binding.flWealth, this);
        ClickUtils.clicks(binding.tvInvite, this);
        ClickUtils.clicks(binding.tvPushMicDown, this);
        ClickUtils.clicks(binding.tvPushMicUp, this);
        ClickUtils.clicks(binding.tvMicOn, this);
        ClickUtils.clicks(binding.tvMicOff, this);
        ClickUtils.clicks(binding.tvMicLock, this);
        ClickUtils.clicks(binding.tvMenuReport, this);
        ClickUtils.clicks(binding.ivMyShopPackage, this);

        // Both tip popups share the same enter and exit animations and differ only in their text
        // resource.
        wealthTipPopup = new TextPopup(getContext());
        wealthTipPopup.setTextResId(R.string.text_wealth_tip);
        wealthTipPopup.setAnimations(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));
        charmTipPopup = new TextPopup(getContext());
        charmTipPopup.setTextResId(R.string.text_charm_tip);
        charmTipPopup.setAnimations(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));

        // Clears both PAG views before any level data is known; setNobleInfo later plays a file in
        // them or resets them again.
        PagPlayer.reset(binding.pagViewTop);
        PagPlayer.reset(binding.pagViewBottom);
    }

    /**
     * Only used for dismissal in MODE_ROOM; a RoomCardCallback can be passed here too, since it
     * extends CardCallback.
     */
    public void setCardCallback(CardCallback cardCallback) {
        this.cardCallback = cardCallback;
    }

    /**
     * Needed in every mode other than MODE_ROOM, both for dismissal and for all action buttons.
     */
    public void setRoomCardCallback(RoomCardCallback roomCardCallback) {
        this.roomCardCallback = roomCardCallback;
    }

    /**
     * Must run before bindFriendButton, updateSectionVisibility, collapseCard, expandCard and any
     * click, since they all read userInfo, isSelf or the heights set here.
     */
    public void setData(UserInfo userInfo) {
        long voiceTime = userInfo.getVoiceTime();
        // Strictly over 60 shows the row and adds the margin. For example, voiceTime 61 makes
        // normalHeight 288dp, while 60 keeps it at 256dp.
        if (voiceTime > 60) {
            binding.tvAccompanyTime.setVisibility(View.VISIBLE);
            binding.tvAccompanyTime.setText("相伴时长 " + TimeUtils.formatDuration(voiceTime));
            normalHeight = WIDTH_NORMAL_WITH_MARGIN;
            compactHeight = WIDTH_LONG_WITH_MARGIN;
            tallHeight = WIDTH_MID_WITH_MARGIN;
            extraHeight = WIDTH_WIDE_WITH_MARGIN;
        } else {
            binding.tvAccompanyTime.setVisibility(View.GONE);
            normalHeight = WIDTH_NORMAL;
            compactHeight = WIDTH_LONG;
            tallHeight = WIDTH_MID;
            extraHeight = WIDTH_WIDE;
        }
        this.userInfo = userInfo;
        // Compares ids by value, so the own card is detected whatever UserInfo instance is passed.
        isSelf = UserSession.getInstance().getUser().userId == userInfo.getUserId();
        // The friend button row is built only when viewing someone else outside room mode, so
        // bindFriendButton never runs for the own card here.
        if (isSelf || mode == MODE_ROOM) {
            binding.llBtContainer.setVisibility(View.GONE);
        } else {
            binding.llBtContainer.setVisibility(View.VISIBLE);
            bindFriendButton();
        }

        // Room mode sets its height here, while other modes wait for updateSectionVisibility to
        // collapse or expand the card. This needs the view to already have layout params; see
        // setCardHeight.
        if (mode == MODE_ROOM) {
            setCardHeight(normalHeight);
        }
        // Level types 3, 1 and 2 are each looked up from the same level list. Type 3 feeds both
        // the card decoration and the styled name, while types 1 and 2 go to the name badges.
        int nobleLevel = LevelUtil.getLevelOfType(userInfo.getLevelList(), (byte) 3);
        setNobleInfo(nobleLevel);
        binding.ivHead.setUserPicWithHeadgear(
                userInfo.getHeadPic(), userInfo.getUserState(),
                userInfo.getHeadgearId(), userInfo.getSex(),
                userInfo.isNewUser());
        binding.userNameView.setStyledText(userInfo.getNickName(), nobleLevel);
        binding.userNameView.loadBadges(
                LevelUtil.getLevelOfType(userInfo.getLevelList(), (byte) 1),
                LevelUtil.getLevelOfType(userInfo.getLevelList(), (byte) 2)
        );
        binding.ivGender.setSex(userInfo.getSex());
        binding.userInfoExtra.setUserInfoExtra(userInfo);
        // The CP value is shown only for users found in the local friend list and is hidden
        // otherwise, so a stale value from a previous user is never left visible.
        FriendInfoBean friend = FriendManager3.getInstance().getFriend(userInfo.getUserId());
        if (friend != null) {
            binding.cpView.setVisibility(View.VISIBLE);
            binding.cpView.setCpNum(friend.getFriendIntegral(), false);
        } else {
            binding.cpView.setVisibility(View.GONE);
        }

        // A custom ID color is used only when the string is non-empty and starts with "#"; any
        // other value falls back to the default semi-transparent white style.
        if (!TextUtils.isEmpty(userInfo.getColor()) && userInfo.getColor().startsWith("#")) {
            int color = Color.parseColor(userInfo.getColor());
            binding.tvId.setTextColor(color);
            binding.tvId.setBackgroundResource(R.drawable.bg_7b62d7_r10_stroke_c8b9ff);
        } else {
            binding.tvId.setTextColor(AppUtils.getColorById(R.color.c_80ffffff));
            binding.tvId.setBackgroundResource(R.drawable.bg_1affffff_r10);
        }
        // The surfing number is turned into a string by concatenation and placed into the
        // localized label format.
        binding.tvId.setText(String.format(AppUtils.getStringById(R.string.text_id_label), "" + userInfo.getSurfing()));
        binding.tvWealth.setText(NumberUtils.formatNumber(LevelUtil.getWealthScore(userInfo.getLevelList()), 0));
        binding.tvCharm.setText(NumberUtils.formatNumber(LevelUtil.getCharmScore(userInfo.getLevelList()), 0));
    }

    /**
     * Level 0 or a disabled noble feature restores plain background colors and hides the border
     * and both decoration containers, then returns. The PAG views are left as they were, but they
     * sit inside the hidden containers.
     */
    private void setNobleInfo(int level) {
        if (level == 0 || !ChatModuleHolder.getInstance().getModule().isNobleEnabled()) {
            binding.ivStroke.setVisibility(INVISIBLE);
            binding.flTopContainer.setVisibility(GONE);
            binding.flBottomContainer.setVisibility(GONE);
            binding.ivBg.setImageResource(R.color.c_252c4f);
            binding.ivManagerBg.setImageResource(R.color.c_192247);
            return;
        }

        binding.flTopContainer.setVisibility(VISIBLE);
        binding.flBottomContainer.setVisibility(VISIBLE);
        LevelResourceInfo levelInfo = LevelManager.getInstance().getNobleLevel(level);
        // The manager background loads only if the manager panel is visible at this moment. That
        // visibility comes from initView or an earlier collapse or expand, so in room mode this
        // image is never loaded here.
        if (binding.flManager.getVisibility() == VISIBLE) {
            File managerBg = new File(StoragePaths.getLevelDir(), levelInfo.getUserCardManagerImage());
            ImageUtils.loadObjectWith(binding.ivManagerBg, managerBg, R.color.c_192247);
        }

        File bg = new File(StoragePaths.getLevelDir(), levelInfo.getUserCardBgImage());
        ImageUtils.loadObjectWith(binding.ivBg, bg, R.color.c_252c4f);

        File stroke = new File(StoragePaths.getLevelDir(), levelInfo.getUserCardBorderImage());
        // The border is shown only when the file exists and decodes to a bitmap. It is wrapped as
        // a nine-patch so it stretches to the card size, and in every other case it is set
        // INVISIBLE.
        if (stroke.exists()) {
            Bitmap strokeBit = BitmapFactory.decodeFile(stroke.getPath());
            if (strokeBit != null) {
                NinePatchDrawable bubbleDrawable = new NinePatchDrawable(getContext().getResources(), strokeBit,
                        ImageUtils.createNinePatch(strokeBit), new Rect(), null);
                binding.ivStroke.setImageDrawable(bubbleDrawable);
                binding.ivStroke.setVisibility(VISIBLE);
            } else {
                binding.ivStroke.setVisibility(INVISIBLE);
            }
        } else {
            binding.ivStroke.setVisibility(INVISIBLE);
        }

        // An animated PAG file takes priority over the static top image. When it is missing, the
        // PAG view is reset so an animation from a previous user stops, and the static image loads
        // with placeholder 0.
        File userCardTopPag = new File(StoragePaths.getLevelDir(), levelInfo.getUserCardTopPag());
        if (userCardTopPag.exists()) {
            binding.topImg.setVisibility(INVISIBLE);
            binding.pagViewTop.setVisibility(VISIBLE);
            PagPlayer.playFile(binding.pagViewTop, userCardTopPag.getPath());
        } else {
            binding.topImg.setVisibility(VISIBLE);
            binding.pagViewTop.setVisibility(INVISIBLE);
            // Stops any animation still playing from an earlier setData before the static image is
            // shown.
            PagPlayer.reset(binding.pagViewTop);
            File userCardTop = new File(StoragePaths.getLevelDir(), levelInfo.getUserCardTopImage());
            ImageUtils.loadObjectWith(binding.topImg, userCardTop, 0);
        }

        // Same choice as the top decoration: play the PAG file if it exists, else reset the view
        // and load the static bottom image.
        File userCardBottomPag = new File(StoragePaths.getLevelDir(), levelInfo.getUserCardBottomPag());
        if (userCardBottomPag.exists()) {
            binding.bottomImg.setVisibility(INVISIBLE);
            binding.pagViewBottom.setVisibility(VISIBLE);
            PagPlayer.playFile(binding.pagViewBottom, userCardBottomPag.getPath());
        } else {
            binding.bottomImg.setVisibility(VISIBLE);
            binding.pagViewBottom.setVisibility(INVISIBLE);
            PagPlayer.reset(binding.pagViewBottom);
            File userCardBottom = new File(StoragePaths.getLevelDir(), levelInfo.getUserCardBottomImage());
            ImageUtils.loadObjectWith(binding.bottomImg, userCardBottom, 0);
        }
    }

    /**
     * Sets the friend button's look, enabled state and click target from userInfo's deleteUserId
     * and friendState. It assumes setData has already stored userInfo, and its click handlers
     * assume roomCardCallback is set.
     */
    public void bindFriendButton() {
        // A positive deleteUserId takes priority over the normal friend states. friendState 1
        // shows a disabled "already applied" button, and any other state offers the complex action
        // through onApplyCp.
        if (userInfo.deleteUserId > 0) {
            if (userInfo.friendState != 1) {
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_complex);
                binding.tvFriendState.setTextColor(AppUtils.getColorById(R.color.complex_text_color));
                binding.tvFriendState.setEnabled(true);
                binding.tvFriendState.setText(AppUtils.getStringById(R.string.complex));
                ClickUtils.clicks(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        roomCardCallback.onApplyCp();
                    }
                });
            } else {
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_afbecf_r24);
                binding.tvFriendState.setText(R.string.already_apply);
                binding.tvFriendState.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                binding.tvFriendState.setEnabled(false);
            }
            return;
        }
        // States 0 and 5 offer adding a friend, 1 shows a disabled pending button, and 2 to 4 open
        // a chat. Any other value matches no case, so the button keeps whatever look and listener
        // it had before.
        switch (userInfo.friendState) {
//            未添加
            case 0:
            case 5:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp);
                // The button text comes from the chat module's label for the user's sex, not from
                // a string resource.
                binding.tvFriendState.setText(ChatModuleHolder.getInstance().getModule().getSexLabel(userInfo.getSex()));
                binding.tvFriendState.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                binding.tvFriendState.setEnabled(true);
                ClickUtils.clicks(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        roomCardCallback.onAddFriend();
                    }
                });
                break;
//            申请中
            case 1:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp_un_enable);
                binding.tvFriendState.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                binding.tvFriendState.setText(R.string.already_apply);
                binding.tvFriendState.setEnabled(false);
                break;
//            已通过
            case 2:
            case 3:
            case 4:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_32c5ff_r24);
                binding.tvFriendState.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                binding.tvFriendState.setText(R.string.chat);
                binding.tvFriendState.setEnabled(true);
                ClickUtils.clicks(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ChatActivity.start(getContext(), "" + userInfo.getUserId());
                    }
                });
                break;
        }
    }

    /**
     * Hides five of the action buttons, leaving push mic up alone, then expands the card so the
     * manager panel is visible.
     */
    public void hideOptionalSections() {
        binding.tvInvite.setVisibility(View.GONE);
        binding.tvPushMicDown.setVisibility(View.GONE);
        binding.tvMicOn.setVisibility(View.GONE);
        binding.tvMicOff.setVisibility(View.GONE);
        binding.tvMicLock.setVisibility(View.GONE);
        expandCard();
    }

    /**
     * Works in two stages. First it picks the header control: the shop package for the own card;
     * the more menu for a room owner, or for a manager who may manage this user; otherwise the
     * report button or the more menu, depending on the data service flags. Then it picks the
     * action buttons and collapses or expands the card. The isRoomOwner argument is used only in
     * the second stage, while the first stage asks LantaRenManager directly.
     */
    public void updateSectionVisibility(boolean isRoomOwner, boolean isOnMic, boolean isMicOn) {
        if (isSelf) {
            binding.ivMore.setVisibility(View.GONE);
            binding.ivMyShopPackage.setVisibility(View.VISIBLE);
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.llBtContainer.setVisibility(GONE);
        } else {
            // A manager who passes canAddMember gets the same header as the room owner.
            if (LantaRenManager.getInstance().isRoomOwner()) {
                binding.tvMenuReport.setVisibility(View.GONE);
                binding.ivMyShopPackage.setVisibility(View.GONE);
                binding.ivMore.setVisibility(View.VISIBLE);
            } else if (RoomAdminManager.getInstance().isSelfManager() && RoomAdminManager.getInstance().canAddMember(userInfo)) {
                binding.tvMenuReport.setVisibility(View.GONE);
                binding.ivMyShopPackage.setVisibility(View.GONE);
                binding.ivMore.setVisibility(View.VISIBLE);
            } else {
                // The report button appears alone only when report, rank show and mic ban are all
                // disallowed. If any one of them is allowed, the more menu shows instead.
                if (!ServiceManager.getInstance().getDataService().allowReport() &&
                        !ServiceManager.getInstance().getDataService().allowRankShow() &&
                        !ServiceManager.getInstance().getDataService().allowBanMic()) {
                    binding.tvMenuReport.setVisibility(View.VISIBLE);
                    binding.ivMyShopPackage.setVisibility(View.GONE);
                    binding.ivMore.setVisibility(View.GONE);
                } else {
                    binding.tvMenuReport.setVisibility(View.GONE);
                    binding.ivMore.setVisibility(View.VISIBLE);
                    binding.ivMyShopPackage.setVisibility(View.GONE);
                }
            }
        }
        // Room owner or user type one. An own card collapses unless the user is type one. Room type
        // 1 collapses and reports onSeatsHidden. Room type 2 offers only mic on and off. Other
        // types offer invite, push down, mic on and off, and lock, except that lock is never shown
        // in room type 3.
        if (isRoomOwner || AppUtils.isUserTypeOne()) {
            if (isSelf && !AppUtils.isUserTypeOne()) {
                collapseCard();
            } else {
                binding.tvPushMicUp.setVisibility(View.GONE);
                binding.tvPushMicDown.setText("抱下麦");
                if (LantaRenManager.getInstance().getRoomType() == 1) {
                    collapseCard();
                    roomCardCallback.onSeatsHidden();
                } else if (LantaRenManager.getInstance().getRoomType() == 2) {
                    binding.tvInvite.setVisibility(View.GONE);
                    binding.tvPushMicDown.setVisibility(View.GONE);
                    binding.tvMicLock.setVisibility(View.GONE);
                    if (isOnMic && !isMicOn) {
                        binding.tvMicOn.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOn.setVisibility(View.GONE);
                    }
                    if (isOnMic && isMicOn) {
                        binding.tvMicOff.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOff.setVisibility(View.GONE);
                    }

                    expandCard();
                } else {
                    if (!isOnMic) {
                        binding.tvInvite.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvInvite.setVisibility(View.GONE);
                    }
                    if (isOnMic) {
                        binding.tvPushMicDown.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPushMicDown.setVisibility(View.GONE);
                    }
                    if (isOnMic && !isMicOn) {
                        binding.tvMicOn.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOn.setVisibility(View.GONE);
                    }
                    if (isOnMic && isMicOn) {
                        binding.tvMicOff.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOff.setVisibility(View.GONE);
                    }
                    if (LantaRenManager.getInstance().getRoomType() == 3) {
                        binding.tvMicLock.setVisibility(View.GONE);
                    } else {
                        if (isOnMic) {
                            binding.tvMicLock.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicLock.setVisibility(View.GONE);
                        }
                    }

                    expandCard();
                }
            }
        } else {
            // Not room owner. An own card collapses in room type 2; otherwise it toggles between
            // push mic up and push mic down.
            if (isSelf) {
                if (LantaRenManager.getInstance().getRoomType() == 2) {
                    collapseCard();
                } else {
                    binding.tvInvite.setVisibility(View.GONE);
                    if (isOnMic) {
                        binding.tvPushMicDown.setVisibility(View.VISIBLE);
                        binding.tvPushMicUp.setVisibility(View.GONE);
                    } else {
                        binding.tvPushMicDown.setVisibility(View.GONE);
                        binding.tvPushMicUp.setVisibility(View.VISIBLE);
                    }
                    binding.tvMicOn.setVisibility(View.GONE);
                    binding.tvMicOff.setVisibility(View.GONE);
                    binding.tvMicLock.setVisibility(View.GONE);

                    expandCard();
                }
            } else {
                // Only a non-owner manager allowed to manage this user gets action buttons. Its
                // room-type rules match the owner branch, except that the owner-branch text change
                // for push mic down is not made. Everyone else gets a collapsed card.
                if (RoomAdminManager.getInstance().canAddMember(userInfo) && !LantaRenManager.getInstance().isRoomOwner() && RoomAdminManager.getInstance().isSelfManager()) {
                    binding.tvPushMicUp.setVisibility(View.GONE);
                    if (LantaRenManager.getInstance().getRoomType() == 1) {
                        collapseCard();
                        roomCardCallback.onSeatsHidden();
                    } else if (LantaRenManager.getInstance().getRoomType() == 2) {
                        binding.tvInvite.setVisibility(View.GONE);
                        binding.tvPushMicDown.setVisibility(View.GONE);
                        binding.tvMicLock.setVisibility(View.GONE);
                        binding.tvMicOn.setVisibility(View.GONE);
                        if (isOnMic && !isMicOn) {
                            binding.tvMicOn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicOn.setVisibility(View.GONE);
                        }
                        if (isOnMic && isMicOn) {
                            binding.tvMicOff.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicOff.setVisibility(View.GONE);
                        }

                        expandCard();
                    } else {
                        binding.tvInvite.setVisibility(View.GONE);
                        binding.tvPushMicDown.setVisibility(View.GONE);
                        binding.tvMicLock.setVisibility(View.GONE);
                        binding.tvMicOn.setVisibility(View.GONE);
                        if (!isOnMic) {
                            binding.tvInvite.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvInvite.setVisibility(View.GONE);
                        }

                        if (isOnMic) {
                            binding.tvPushMicDown.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvPushMicDown.setVisibility(View.GONE);
                        }
                        if (isOnMic && !isMicOn) {
                            binding.tvMicOn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicOn.setVisibility(View.GONE);
                        }
                        if (isOnMic && isMicOn) {
                            binding.tvMicOff.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicOff.setVisibility(View.GONE);
                        }
                        if (LantaRenManager.getInstance().getRoomType() == 3) {
                            binding.tvMicLock.setVisibility(View.GONE);
                        } else {
                            if (isOnMic) {
                                binding.tvMicLock.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvMicLock.setVisibility(View.GONE);
                            }
                        }

                        expandCard();
                    }
                } else {
                    // For example, an ordinary member viewing another member reaches here and gets
                    // tallHeight with the manager panel hidden.
                    collapseCard();
                }
            }
        }
    }

    /**
     * The own card takes normalHeight and others take tallHeight. Both values depend on the last
     * setData, so a card with accompany time grows by the extra margin.
     */
    private void collapseCard() {
        if (isSelf) {
            setCardHeight(normalHeight);
        } else {
            setCardHeight(tallHeight);
        }
        binding.flManager.setVisibility(View.GONE);
    }

    /**
     * For example, a card for another user whose voiceTime is over 60 gets extraHeight of 346dp
     * plus 32dp, which is 378dp, and the manager panel becomes visible.
     */
    private void expandCard() {
        if (isSelf) {
            setCardHeight(compactHeight);
        } else {
            setCardHeight(extraHeight);
        }
        binding.flManager.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the existing params and sets them again so the new height is laid out.
     * getLayoutParams is null until the view has params from a parent or an earlier set, so
     * calling this before then fails.
     */
    public void setCardHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * Mode decides the listener: MODE_ROOM uses cardCallback, and every other mode, including 0
     * from a code-built card, uses roomCardCallback. A missing listener is skipped quietly.
     */
    private void dismissCard() {
        if (mode == MODE_ROOM) {
            if (cardCallback != null) {
                cardCallback.onDismiss();
            }
        } else {
            if (roomCardCallback != null) {
                roomCardCallback.onDismiss();
            }
        }
    }

    /**
     * Attaches the inflated layout to root, which is this view, so the card shows its content
     * without a separate addView.
     */
    @Override
    public UserCardBinding create(Context context, ViewGroup root) {
        return UserCardBinding.inflate(LayoutInflater.from(context), root, true);
    }

    /**
     * Cases that break fall through to the shared dismissal and CardDismissEvent at the end. Cases
     * that return leave the card open or have already dismissed it themselves.
     */
    @Override
    public void accept(View view) throws Exception {
        // Ids come from views registered in initView and bindFriendButton; the friend button
        // registers its own Consumer, so it never reaches this switch.
        switch (view.getId()) {
            case R.id.tv_push_mic_up:
                roomCardCallback.onPushMicUp();
                break;
            // Dismisses and posts CardDismissEvent before ShowUserMenuEvent, then returns so the
            // trailing dismiss does not run a second time.
            case R.id.iv_more: {
                dismissCard();
                EventBus.getDefault().post(new CardDismissEvent());
                EventBus.getDefault().post(new ShowUserMenuEvent(userInfo));
            }
            return;
            case R.id.slice_room_user_card: {
                return;
            }
            case R.id.tv_gift: {
                dismissCard();
                EventBus.getDefault().post(new CardDismissEvent());
                EventBus.getDefault().post(new UserInfoWrapper(userInfo));
                EventTracker.getInstance().trackEvent("user_card_gift");
            }
            return;
            // Opens the report screen with the user id as a string under DATA_ID and type 1 under
            // DATA_TYPE, after dismissing the card.
            case R.id.tv_menu_report:
                dismissCard();
                EventBus.getDefault().post(new CardDismissEvent());
                Bundle bundle = new Bundle();
                bundle.putString("DATA_ID", String.valueOf(userInfo.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                RoomJoinHelper.startActivityWithBundle(getContext(), ReportActivity.class, bundle);
                break;
            // Opening the package screen returns at once, so the card stays open behind it.
            case R.id.iv_my_shop_package:
                RoomJoinHelper.startActivitySafe(getContext(), MyShopPackageActivity.class);
                return;
            case R.id.tv_mic_off:
                roomCardCallback.onMicOff();
                break;
            case R.id.tv_mic_on:
                roomCardCallback.onMicOn();
                break;
            case R.id.tv_mic_lock:
                roomCardCallback.onMicLock();
                break;
            case R.id.tv_push_mic_down:
                roomCardCallback.onPushMicDown();
                break;
            case R.id.tv_invite:
                roomCardCallback.onInvite();
                break;
            // The popup offsets come from its text width plus 5dp. For example, a 100px wide text
            // at a density where 5dp is 10px gives a vertical offset of -110. The wealth popup
            // also shifts left by the width of its own area.
            case R.id.fl_charm:
                charmTipPopup.showAt(binding.flCharm, 0, -charmTipPopup.getTextWidth() - ScreenUtils.dp2px(5.0F));
                return;
            case R.id.fl_wealth:
                wealthTipPopup.showAt(binding.flWealth, -binding.flWealth.getWidth(), -wealthTipPopup.getTextWidth() - ScreenUtils.dp2px(5.0F));
                return;
            // Opens the user dialog by id with type 1, and the break then lets the trailing code
            // dismiss the card.
            case R.id.iv_head: {
                RoomJoinHelper.openDialogById(getContext(), userInfo.getUserId(), 1);
            }
            break;
        }
        // Reached by push mic up, report, mic off, mic on, mic lock, push mic down, invite, head
        // and any unmatched id, so each of these closes the card after its action.
        dismissCard();
        EventBus.getDefault().post(new CardDismissEvent());
    }

    /**
     * The only callback a room-mode card needs, since that mode never shows action buttons after
     * initView.
     */
    public interface CardCallback {
        void onDismiss();
    }

    /**
     * Extends CardCallback, so one object can handle both actions and dismissal when mode is not
     * MODE_ROOM.
     */
    public interface RoomCardCallback extends CardCallback {
        void onPushMicUp();

        void onMicOn();

        void onMicOff();

        void onMicLock();

        void onPushMicDown();

        void onInvite();

        void onAddFriend();

        void onApplyCp();

        void onSeatsHidden();
    }
}
