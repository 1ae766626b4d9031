/*
 * Hosts a room screen built from 30 page fragments ("slices"): they are created, given
 * ConstraintSet positions, and most are then hidden until needed. Room events from LantaRenManager
 * come in through one listener and are either re-posted on EventBus or end the activity; the
 * listener is added in prepareSlices and removed in onDestroy. Every touch goes to a pinch
 * detector and a long-press timer, and either can call onBackPressed. onBackPressed closes the
 * first visible panel in a fixed order, or hides the window through the reveal helper. On Android
 * 8.0 with a translucent or floating window, orientation requests are dropped and the manifest
 * orientation is cleared by reflection.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintSet;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.SliceActivity;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;
import app.manager.EventTracker;
import app.manager.EmojManager;

import app.util3.PreferenceStore;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.ScreenUtils;

import app.model3.UserInfoHolder;
import app.model3.CloseMaskLayersEvent;
import app.model3.UnusedTypeF;
import app.model3.BoolCarrier;
import app.model3.MicClosedEvent;
import app.model3.MicSlot;
import app.model3.OverlayClosedEvent;
import app.model3.UserRoomPair;
import app.model3.IntBoolPair;
import app.model3.MicOffEvent;
import app.model3.PageSelectEvent;

import app.room.panel.RoomResourceFragment;
import app.room.panel.CountdownSlice;
import app.room.panel.EmojiPanelSlice;
import app.room.panel.ContractQueueSlice;
import app.room.panel.RoomFuncMenu;
import app.room.panel.GiftPanelSlice;
import app.room.panel.JoinEffectsFragment;
import app.room.panel.RoomMenuFragment;
import app.room.panel.MicMenuSlice;
import app.room.panel.RoomPlayEditPage;
import app.room.panel.MusicPlayListPage;
import app.room.panel.BottomSlidePage;
import app.room.panel.RoomPagerPage;
import app.room.panel.GiftEventFragment;
import app.room.panel.RankingListFragment;
import app.room.panel.RoomSendMessageSlice;
import app.room.panel.VoiceEffectPanel;
import app.room.panel.TopicPanelSlice;
import app.room.panel.UserMoreMenuSlice;
import app.room.panel.RoomTipFragment;
import app.room.panel.RoomFinishPanel;
import app.room.panel.RoomRefreshPanel;
import app.room.panel.RoomRankPanel;
import app.room.panel.RoomFirePanel;
import app.room.panel.RoomSettingsDialog;
import app.room.panel.RoomFireFragment;
import app.room.panel.RoomGraffitiFragment;
import app.room.panel.GiftEffectsPanel;
import app.room.panel.RoomBackgroundSlice;

import app.session2.ChatModuleHolder;

import app.dialog4.DismissibleDialog;
import app.ui.dialog.ConfirmDialog;

import animation2.CircularRevealAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Panel fields are filled by createSlices; bindSlice and onBackPressed tell slices apart by
 * comparing them with these same field instances through equals.
 */
public class RoomActivity extends SliceActivity {

    /**
     * Set by initWindowHelper during initPage; while non-null, onBackPressed leaves through hide()
     * instead of the default back handling.
     */
    private CircularRevealAnimator windowHelper;
    /**
     * Nulled in onDestroy; the two EventBus handlers and dispatchTouchEvent call it without a null
     * check.
     */
    private RoomActivity.LongPressHelper longPressHelper = new RoomActivity.LongPressHelper();
    /**
     * Created lazily on the first touch that reaches handleScaleTouch.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * Room id and type captured in prepareSlices; onPause finishes the activity once the manager
     * reports a different pair, e.g. id 5 captured and 7 reported.
     */
    private int initialFlag;
    private int initialMode;

    public RoomBackgroundSlice micPanel;
    public RoomPagerPage seatPanel;
    private BottomSlidePage dataHolder;
    private RoomFinishPanel stateHolder;
    public RoomRankPanel chatPanel;
    public CountdownSlice avatarPanel;
    public RoomTipFragment headerPanel;
    public RoomRefreshPanel inputPanel;
    public ContractQueueSlice settingPanel;
    public GiftEventFragment gamePanel;
    public GiftPanelSlice rankPanel;
    public RoomGraffitiFragment musicPanel;
    public EmojiPanelSlice bottomPanel;
    public RoomSendMessageSlice memberPanel;
    public MusicPlayListPage tipPanelExtra;
    public RoomFuncMenu redPacketPanel;
    public BasePageFragment webPanel;
    public MicMenuSlice lotteryPanel;
    public RoomMenuFragment giftPanel;
    public UserMoreMenuSlice cardPanel;
    public TopicPanelSlice sidePanel;
    public VoiceEffectPanel dialogPanel;
    public RoomSettingsDialog emojiPanel;
    public RankingListFragment toolPanel;
    public RoomResourceFragment guidePanel;
    public RoomPlayEditPage tipPanel;
    public RoomFirePanel notifyPanel;
    public RoomFireFragment floatPanel;
    public GiftEffectsPanel poolPanel;
    public JoinEffectsFragment rewardPanel;


    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED into the Activity's private mActivityInfo through
     * reflection, returning true on success and false if any step throws, with the exception
     * printed.
     */
    private boolean restoreScreenOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Static accessor used by the global-layout callback to reach the helper.
     */
    public static CircularRevealAnimator getWindowHelper(RoomActivity activity) {
        return activity.windowHelper;
    }

    /**
     * Reads the platform's hidden Window styleable array, resolves it against this activity's
     * theme, and calls the hidden static ActivityInfo.isTranslucentOrFloating on it; any
     * reflective failure yields false. If invoke throws, recycle is skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Wraps android.R.id.content, so it needs the content view to exist already; initPage calls it
     * before super.initPage.
     */
    private void initWindowHelper(Bundle savedInstanceState) {
        View rootView = findViewById(android.R.id.content);
        windowHelper = new CircularRevealAnimator(rootView, this);
        showContentWhenReady(savedInstanceState, rootView);
    }

    /**
     * On a fresh start (no saved state) on API 21+, the content stays INVISIBLE until its first
     * global layout, when reveal() runs; restored or older devices show the content at once. If
     * the observer is not alive, no listener is added and the view keeps INVISIBLE.
     */
    private void showContentWhenReady(Bundle savedInstanceState, final View contentView) {
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= 21) {
            contentView.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getWindowHelper(RoomActivity.this).reveal();
                        // Removing itself inside the callback limits the reveal to the first
                        // layout pass; later layouts would otherwise replay it.
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any Throwable from the detector is swallowed so a bad event cannot break normal touch
     * dispatch.
     */
    private void handleScaleTouch(MotionEvent ev) {
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(this, new HelperTitleClearEvent());
        }
        try {
            scaleDetector.onTouchEvent(ev);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Both gesture helpers only observe the event; the return value comes solely from the default
     * dispatch, so child views still get every touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleScaleTouch(ev);
        longPressHelper.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 24 slices are hidden here; micPanel, seatPanel, chatPanel, rankPanel, musicPanel and
     * gamePanel are left as they are.
     */
    @Override
    public void onSlicesReady() {
        memberPanel.hideView(false);
        inputPanel.hideView(false);
        bottomPanel.hideView(false);
        settingPanel.hideView(false);
        webPanel.hideView(false);
        redPacketPanel.hideView(false);
        lotteryPanel.hideView(false);
        giftPanel.hideView(false);
        headerPanel.hideView(false);
        cardPanel.hideView(false);
        tipPanelExtra.hideView(false);
        tipPanel.hideView(false);
        sidePanel.hideView(false);
        dialogPanel.hideView(false);
        emojiPanel.hideView(false);
        toolPanel.hideView(false);
        avatarPanel.hideView(false);
        notifyPanel.hideView(false);
        floatPanel.hideView(false);
        guidePanel.hideView(false);
        stateHolder.hideView(false);
        dataHolder.hideView(false);
        poolPanel.hideView(false);
        rewardPanel.hideView(false);
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // The window helper is built first so it exists before the base class sets up the page.
        initWindowHelper(savedInstanceState);
        super.initPage(savedInstanceState);
    }

    /**
     * Each field gets a new instance and the same objects go into the returned list, so later
     * equals checks match by identity of these fields. The list holds 30 entries, in an order that
     * differs from the field assignments.
     */
    @NonNull
    @Override
    public List<BasePageFragment> createSlices() {
        micPanel = new RoomBackgroundSlice();
        seatPanel = new RoomPagerPage();
        dataHolder = new BottomSlidePage();
        stateHolder = new RoomFinishPanel();
        chatPanel = new RoomRankPanel();
        avatarPanel = new CountdownSlice();
        headerPanel = new RoomTipFragment();
        inputPanel = new RoomRefreshPanel();
        settingPanel = new ContractQueueSlice();
        gamePanel = new GiftEventFragment();
        rankPanel = new GiftPanelSlice();
        musicPanel = new RoomGraffitiFragment();
        bottomPanel = new EmojiPanelSlice();
        memberPanel = new RoomSendMessageSlice();
        tipPanelExtra = new MusicPlayListPage();
        redPacketPanel = new RoomFuncMenu();
        // Comes from the chat module rather than a constructor, unlike every other slice here.
        webPanel = ChatModuleHolder.getInstance().getModule().createRoomSlice();
        lotteryPanel = new MicMenuSlice();
        giftPanel = new RoomMenuFragment();
        cardPanel = new UserMoreMenuSlice();
        sidePanel = new TopicPanelSlice();
        dialogPanel = new VoiceEffectPanel();
        emojiPanel = new RoomSettingsDialog();
        toolPanel = new RankingListFragment();
        guidePanel = new RoomResourceFragment();
        tipPanel = new RoomPlayEditPage();
        notifyPanel = new RoomFirePanel();
        floatPanel = new RoomFireFragment();
        poolPanel = new GiftEffectsPanel();
        rewardPanel = new JoinEffectsFragment();

        List<BasePageFragment> slices = new ArrayList<>();
        slices.add(micPanel);
        slices.add(seatPanel);
        slices.add(chatPanel);
        slices.add(stateHolder);
        slices.add(dataHolder);
        slices.add(avatarPanel);
        slices.add(headerPanel);
        slices.add(inputPanel);
        slices.add(rankPanel);
        slices.add(musicPanel);
        slices.add(settingPanel);
        slices.add(gamePanel);
        slices.add(bottomPanel);
        slices.add(memberPanel);
        slices.add(tipPanelExtra);
        slices.add(redPacketPanel);
        slices.add(webPanel);
        slices.add(lotteryPanel);
        slices.add(giftPanel);
        slices.add(emojiPanel);
        slices.add(cardPanel);
        slices.add(notifyPanel);
        slices.add(floatPanel);
        slices.add(tipPanel);
        slices.add(guidePanel);
        slices.add(sidePanel);
        slices.add(dialogPanel);
        slices.add(toolPanel);
        slices.add(poolPanel);
        slices.add(rewardPanel);
        return slices;
    }

    // Sides: 1 left, 2 right, 3 top, 4 bottom; target 0 is the parent
    @Override
    public void bindSlice(BasePageFragment slice, ConstraintSet constraintSet, int id) {
        // Each block matches only its own field, so one call adds constraints for at most one
        // slice. rankPanel, musicPanel, inputPanel and giftPanel have empty blocks, and micPanel,
        // emojiPanel, notifyPanel, floatPanel, poolPanel and rewardPanel have none, so those ten
        // get no constraints here.
        if (slice.equals(chatPanel)) {
            constraintSet.connect(id, 3, 0, 3);
            // Puts chatPanel 34 dp below the parent's top edge.
            constraintSet.setMargin(id, 3, ScreenUtils.dp2px(34.0F));
        }

        if (slice.equals(seatPanel)) {
            constraintSet.connect(id, 3, 0, 3);
        }

        if (slice.equals(stateHolder)) {
            constraintSet.connect(id, 3, 0, 3);
        }

        if (slice.equals(dataHolder)) {
            constraintSet.connect(id, 3, 0, 3);
            // dataHolder sits 330 dp below the parent's top.
            constraintSet.setMargin(id, 3, ScreenUtils.dp2px(330.0F));
        }
        if (slice.equals(rankPanel)) {
        }
        if (slice.equals(musicPanel)) {
        }
        if (slice.equals(avatarPanel)) {
            // Anchors avatarPanel to the bottom-right corner, 16 dp in from the right and 53 dp up
            // from the bottom.
            constraintSet.connect(id, 2, 0, 2);
            constraintSet.connect(id, 4, 0, 4);
            constraintSet.setMargin(id, 2, ScreenUtils.dp2px(16.0F));
            constraintSet.setMargin(id, 4, ScreenUtils.dp2px(53.0F));
        }
        if (slice.equals(headerPanel)) {
            // headerPanel is placed 59 dp from the left and 300 dp from the top.
            constraintSet.connect(id, 1, 0, 1);
            constraintSet.connect(id, 3, 0, 3);
            constraintSet.setMargin(id, 1, ScreenUtils.dp2px(59.0F));
            constraintSet.setMargin(id, 3, ScreenUtils.dp2px(300.0F));
        }
        if (slice.equals(inputPanel)) {
        }
        if (slice.equals(settingPanel)) {
            // From here down, each matched slice is pinned to the parent's bottom edge with no
            // margin.
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(gamePanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(bottomPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(memberPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(tipPanelExtra)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(redPacketPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(webPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(lotteryPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(tipPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(giftPanel)) {
        }
        if (slice.equals(cardPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(sidePanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(dialogPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(toolPanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
        if (slice.equals(guidePanel)) {
            constraintSet.connect(id, 4, 0, 4);
        }
    }

    @Override
    public void prepareSlices() {
        // The style code 105 is passed through unchanged; the screen is kept on for the whole room
        // session.
        applyStatusBarStyle(105);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration here pairs with removeListener in onDestroy; the id/type snapshot taken
        // next is what onPause checks against.
        LantaRenManager.getInstance().addListener(roomListener);
        this.initialFlag = LantaRenManager.getInstance().getRoomId();
        this.initialMode = LantaRenManager.getInstance().getRoomType();
        EventTracker.getInstance().trackEvent("room");
    }

    public boolean isChatEnabled() {
        // Returns the manager's room-owner flag as is.
        return LantaRenManager.getInstance().isRoomOwner();
    }

    public EmojInfo getEmojInfo(int topicId) {
        // The argument is passed straight to EmojManager as the lookup key.
        return EmojManager.getInstance().findEmoj(topicId);
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    /**
     * Closes at most one thing per press: the first visible panel in this order wins, e.g. with
     * sidePanel and bottomPanel both open, only sidePanel closes. Pinch-out and long-press also
     * land here.
     */
    @Override
    public void onBackPressed() {
        // inputPanel is not null-checked, so this relies on createSlices having run. It is closed
        // by posting events rather than by onDismiss().
        if (inputPanel.isVisible()) {
            EventBus.getDefault().post(new OverlayClosedEvent());
            EventBus.getDefault().post(new CloseMaskLayersEvent());
            return;
        }
        // This panel is also closed by an event, with false, rather than by onDismiss().
        if (dataHolder != null && dataHolder.isVisible()) {
            EventBus.getDefault().post(new BoolCarrier(false));
            return;
        }

        // The remaining panels close through their own onDismiss.
        if (sidePanel != null && sidePanel.isVisible()) {
            sidePanel.onDismiss();
            return;
        }

        if (bottomPanel != null && bottomPanel.isVisible()) {
            bottomPanel.onDismiss();
            return;
        }

        if (memberPanel != null && memberPanel.isVisible()) {
            memberPanel.onDismiss();
            return;
        }

        if (settingPanel != null && settingPanel.isVisible()) {
            settingPanel.onDismiss();
            return;
        }

        if (emojiPanel != null && emojiPanel.isVisible()) {
            emojiPanel.onDismiss();
            return;
        }

        if (giftPanel != null && giftPanel.isVisible()) {
            giftPanel.onDismiss();
            return;
        }

        if (redPacketPanel != null && redPacketPanel.isVisible()) {
            redPacketPanel.onDismiss();
            return;
        }

        if (poolPanel != null && poolPanel.isVisible()) {
            poolPanel.onDismiss();
            return;
        }

        if (rewardPanel != null && rewardPanel.isVisible()) {
            rewardPanel.onDismiss();
            return;
        }

        // Reached only when no listed panel is visible; the else branch runs only if
        // initWindowHelper has not run yet.
        if (windowHelper != null) {
            windowHelper.hide();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On API 26, a translucent or floating activity that requests a fixed orientation makes the
     * platform throw, so such requests are dropped there; every other case goes to the default.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The reset has to happen before super.onCreate, because the platform's orientation check
        // reads the ActivityInfo during it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            restoreScreenOrientation();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The listener is removed after the base teardown; the helper's handler is then cleared
        // and nulled so no pending long-press message can call onBackPressed afterward.
        super.onDestroy();
        LantaRenManager.getInstance().removeListener(roomListener);
        if (longPressHelper != null) {
            longPressHelper.release();
            longPressHelper = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoHolder roomInfoUpdateEvent) {
        longPressHelper.cancel();
    }

    /**
     * Back first returns the pager to page 1, e.g. on page 0 it posts PageSelectEvent(1) and
     * consumes the key. Only on page 1, or with no seatPanel, does the default handling go on to
     * onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (seatPanel != null && seatPanel.getCurrentPage() != 1) {
                EventBus.getDefault().post(new PageSelectEvent(1));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishes when either the id or the type differs from the values captured in
        // prepareSlices.
        if (initialFlag != LantaRenManager.getInstance().getRoomId() || initialMode != LantaRenManager.getInstance().getRoomType()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnusedTypeF userUpMicOffMicEvent) {
        longPressHelper.cancel();
    }

    /**
     * Built with the activity, before prepareSlices registers it. Each callback either re-posts
     * its data as an EventBus event for the slices or finishes the activity.
     */
    private LantaRenManager.RoomListener roomListener = new LantaRenManager.RoomListener() {
        @Override
        public void onMicOff(int num) {
            EventBus.getDefault().post(new MicOffEvent(num));
        }

        @Override
        public void onRoomClose(boolean isOwner) {
            // A false flag does nothing here; only true finishes.
            if (isOwner) {
                //结束
                RoomActivity.this.finish();
            }
        }

        @Override
        public void onMicStateChanged(int type) {
            // Shows the request error for this type, then posts the same MicClosedEvent as
            // onMicClosed.
            AppUtils.showRequestError(type);
            EventBus.getDefault().post(new MicClosedEvent());
        }

        @Override
        public void onRoomOpened(RoomInfo roomInfo) {
        }

        @Override
        public void onMicsChanged() {
            // Shows the error toast before finishing.
            ToastUtils.show(R.string.text_room_error);
            RoomActivity.this.finish();
        }

        @Override
        public void onTimeUpdated(long surplusTime) {
            // Values at or above this fixed threshold pick the "forever" kick text; smaller
            // values, including zero or negatives, pick the other text. Both paths finish.
            if (surplusTime >= 1471228928L) {
                ToastUtils.show(AppUtils.getStringById(R.string.text_join_room_kick_error_forever));
            } else {
                ToastUtils.show(AppUtils.getStringById(R.string.text_join_room_kick_error_desc));
            }
            RoomActivity.this.finish();
        }

        @Override
        public void onExitedRoom() {
            RoomActivity.this.finish();
        }

        @Override
        public void onMicClosed() {
            ToastUtils.show(R.string.text_be_kick_mic_down);
            EventBus.getDefault().post(new MicClosedEvent());
        }

        @Override
        public void onMicSpeaking(int num, boolean isSingle) {
            // Forwards the number and flag unchanged as one event.
            EventBus.getDefault().post(new IntBoolPair(num, isSingle));
        }

        @Override
        public void onRoomInfoUpdated(UserInfo userInfo, RoomInfo roomInfo) {
            EventBus.getDefault().post(new UserRoomPair(userInfo, roomInfo));
        }

        @Override
        public void onMicUpdated(MicInfo micInfo, int position, int status) {
            // Forwards the seat info, its position and its status as one event.
            EventBus.getDefault().post(new MicSlot(micInfo, position, status));
        }
    };

    /**
     * Treats a wide pinch-in as back. onScaleBegin accepts a gesture only when the starting span
     * is at least half the screen width, e.g. 540 px on a 1080 px screen, so a 400 px start is
     * ignored.
     */
    public class HelperTitleClearEvent implements ScaleGestureDetector.OnScaleGestureListener {
        private boolean backTriggered;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float currentSpan2Factor = detector.getScaleFactor();
            Logger.d("RoomActivity_双指缩放比例", currentSpan2Factor);
            // Since onScale always returns false, the detector keeps the factor measured from the
            // start of the gesture; e.g. a span going from 800 to 380 gives 0.475 and triggers
            // back. The flag limits this to once per gesture.
            if (!backTriggered && currentSpan2Factor < 0.5) {
                backTriggered = true;
                onBackPressed();
                EventTracker.getInstance().trackEvent("room_back");
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            float currentSpan2 = detector.getCurrentSpan();
            Logger.d("RoomActivity", "currentSpan:" + currentSpan2);
            // The flag is reset at each new gesture so that every pinch can trigger at most once.
            backTriggered = false;
            try {
                int showWidth = ScreenUtils.getScreenWidth() / 2;
                if (currentSpan2 < showWidth) {
                    return false;
                }
            } catch (Throwable throwable) {
                // If the screen width cannot be read, the gesture is declined rather than
                // accepted.
                return false;
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    }

    /**
     * Calls onBackPressed when a press is held for pressDelay ms (1000) without pointer 0 moving
     * more than touchSlop raw pixels (20) on either axis. The first long press, while the stored
     * flag is not set, shows a confirmation dialog first.
     */
    public class LongPressHelper {

        public int downX;
        public int downY;
        public int touchSlop = 20;
        public boolean moved;
        public boolean longPressTriggered;
        private long pressDelay = 1000;
        /**
         * With an argument, stores it under a key built from this class's simple name and then
         * reads it back; without one, only reads it. True means the dialog was already confirmed.
         */
        private boolean isFirstLongClick(boolean... isUse) {
            String key = this.getClass().getSimpleName() + "_isFirstLongClick";
            //设置
            if (isUse.length != 0) {
                PreferenceStore.getInstance().putBoolean(key, isUse[0]);
            }
            if (PreferenceStore.getInstance().getBoolean(key)) {
                return true;
            } else {
                return false;
            }
        }
        /**
         * Bound to the looper of the thread that constructs the activity, so messages run on that
         * thread. If the flag is unset, a dialog is shown; confirming stores true and dismisses,
         * and the dismiss listener calls onBackPressed. If the flag is set, onBackPressed runs
         * directly.
         */
        private Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (!isFirstLongClick()) {
                    DismissibleDialog dialog = new DismissibleDialog(RoomActivity.this);
                    dialog.setCallback(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            isFirstLongClick(true); //设置为第一次已经长按
                            dialog.dismiss();
                        }
                    });
                    dialog.setDismissListener(new DismissibleDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            RoomActivity.this.onBackPressed();
                        }
                    });
                    dialog.show();
                } else {
                    RoomActivity.this.onBackPressed();
                }
                return false;
            }
        });

        /**
         * getAction is compared unmasked, so secondary-pointer down and up events, which carry a
         * pointer index, match no case and do not affect the timer.
         */
        public void onTouchEvent(MotionEvent event) {
            int touchX = (int) event.getX(0);
            int touchY = (int) event.getY(0);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    longPressTriggered = false; //长按后触发事件
                    moved = false; //移动判断
                    downX = touchX;
                    downY = touchY;
                    // Each down starts a new 1000 ms timer; what=0 is the only message this
                    // handler receives.
                    handler.sendEmptyMessageDelayed(0, pressDelay);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the first move past the slop cancels; later moves skip the check, and
                    // the timer is not restarted until the next down.
                    if (!moved && (Math.abs(downX - touchX) > touchSlop || Math.abs(downY - touchY) > touchSlop)) {
                        moved = true;
                        //如果手指离开屏幕前，用户的手指在View上移动的距离大于mTouchSlop，则不会触发长按事件
                        handler.removeCallbacksAndMessages(null);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting before the delay ends cancels, e.g. a 600 ms hold does nothing.
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
        }

        /**
         * After this the handler is null, so the helper must not receive further touches;
         * onDestroy also nulls the field.
         */
        public void release() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }

        /**
         * Clears a pending message without releasing the handler; used by both EventBus handlers.
         */
        public void cancel() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
