/*
 * Base for the app's view-binding activities. onCreate inflates the binding from
 * createViewDelegate, applies a status-bar style, loads the theme's close animations, runs
 * initPage and sets up a toolbar. It also shows a network notice bar and, when enabled, a
 * draggable floating room view driven by LantaRenManager callbacks. A global layout listener on
 * the content view infers soft-keyboard show and hide and posts EventBus events, and touches
 * outside a focused EditText hide the keyboard. onDestroy unregisters the activity, its room
 * listener and every component cached by getComponent.
 */
package com.telvavan.yindui.base.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.push.banner.manager.LowerGlobalNotifyManager;
import com.telvavan.yindui.push.banner.manager.TopBannerManager;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.WaveView;
import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import androidx.viewbinding.ViewBinding;

import app.base.presenter.PresenterList;
import app.base.presenter.PresenterView;

import app.ui.error.NetworkErrorView;

import app.manager.LantaRenManager;
import app.manager.EventTracker;

import app.util3.ScreenUtils;
import app.util3.NetworkUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.StatusBarUtils;
import app.util3.EventBusUtils;
import app.util3.Logger;
import app.util3.ImageUtils;

import app.http.ConfigCache;

import router.RouteNavigator;

import app.room2.RoomHistory;

import app.context.ContextHolder;
import app.context.ContextWithCode;

import app.session.UserSession;

import util.flag.FlagHolder;

import app.popup.DraggableView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * 是否允许点击屏幕隐藏软件盘
     */
    private boolean hideKeyboardOnTouch = true;

    /**
     * Holds one component instance per class for this activity; it is filled lazily by
     * getComponent, and onDestroy unregisters each entry from EventBus.
     */
    private Map<Class, PresenterList> componentCache = new HashMap<>();
    /**
     * Static, so every activity shares it; onCreate overwrites it with the local class name after
     * its first log line, so that line carries the tag of the previously created activity.
     */
    public static String logTag = "";

    /**
     * While the keyboard is hidden, this holds the last height difference the layout listener
     * measured; it is subtracted from the difference when the keyboard appears.
     */
    public int keyboardHeight;
    /**
     * Set only by the layout listener, so the show and hide events fire once per change rather
     * than on every layout pass.
     */
    public boolean keyboardVisible = false;

    public T viewDelegate;//视图操作代理类
    public RouteNavigator activityHelper;

    private ViewGroup contentView;
    private NetworkErrorView noticeBar;

    /**
     * Built in onCreate only when shouldShowFloatingRoom returns true; roomListener and onResume
     * dereference it under that same condition.
     */
    private RoomFloatingView floatingView;
    /**
     * Added to LantaRenManager in onCreate only when the floating view is built; only the
     * speaking, opened, mics-changed, exited and closed callbacks touch the view, and the rest
     * have empty bodies.
     */
    private LantaRenManager.RoomListener roomListener = new LantaRenManager.RoomListener() {

        @Override
        public void onMicSpeaking(int micId, boolean isSpeaking) {
            MicInfo micInfo = LantaRenManager.getInstance().findMicById(micId);
            if (micInfo == null) {
                return;
            }
            // For the mic the local user holds, the wave is forced off when the manager reports
            // isSpeaking or the mic's state is 3, whatever the isSpeaking argument says.
            if (micId == LantaRenManager.getInstance().getCurrentMicId()) {
                if (LantaRenManager.getInstance().isSpeaking() || micInfo.getMicState() == 3) {
                    floatingView.waveView.stop();
                    return;
                }
            }

            if (isSpeaking) {
                floatingView.waveView.start();
            } else {
                floatingView.waveView.stop();
            }
        }

        @Override
        public void onRoomOpened(RoomInfo roomInfo) {
            // A room without an owner still shows the view, loading the head image from an empty
            // path.
            if (roomInfo.getOwner() != null) {
                floatingView.loadHeadPic(roomInfo.getOwner().getHeadPic());
            } else {
                floatingView.loadHeadPic("");
            }
            floatingView.show();
        }

        @Override
        public void onMicsChanged() {
            // Mic changes, exit and close all hide the view; only onRoomOpened and onCreate call
            // show.
            floatingView.hide();
        }

        @Override
        public void onExitedRoom() {
            floatingView.hide();
        }

        @Override
        public void onRoomClose(boolean isOwner) {
            floatingView.hide();
        }

        @Override
        public void onMicClosed() {

        }

        @Override
        public void onMicStateChanged(int selectIndex) {

        }

        @Override
        public void onRoomInfoUpdated(UserInfo user, RoomInfo room) {

        }

        @Override
        public void onMicUpdated(MicInfo micInfo, int micIndex, int emPosition) {

        }

        @Override
        public void onTimeUpdated(long duration) {

        }

        @Override
        public void onMicOff(int micId) {

        }
    };

    /**
     * 设置是否需要显示状态栏
     */
    public boolean shouldApplyStatusBar() {
        return true;
    }

    public boolean shouldShowFloatingRoom() {
        return true;
    }

    public boolean shouldShowNoticeBar() {
        return true;
    }

    /**
     * 初始化方法
     */
    public abstract void initPage(@Nullable Bundle savedInstanceState);

    public abstract T createViewDelegate();

    /**
     * 设置toolbar
     */
    public void setupToolBar(BaseToolBar toolBar) {

    }

    /**
     * Called from onCreate, onResume and each FlagHolder event. The bar is created the first time
     * the device is offline: 24dp tall with a 21dp top margin, added over the content with
     * addContentView. Later calls only toggle its visibility.
     */
    private void updateNoticeBar() {
        if (!shouldShowNoticeBar()) {
            return;
        }

        if (NetworkUtils.isConnected()) {
            if (noticeBar != null) {
                noticeBar.setVisibility(View.GONE);
            }
            return;
        }

        if (noticeBar == null) {
            noticeBar = new NetworkErrorView(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(24f));
            lp.topMargin = ScreenUtils.dp2px(21f);
            addContentView(noticeBar, lp);
        }
        noticeBar.setVisibility(View.VISIBLE);
    }

    /**
     * 点击屏幕的时候隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Only a touch-down with hiding enabled goes through Activity's normal dispatch after
            // the keyboard check; every other event goes straight to the window, and to
            // onTouchEvent if the window leaves it unhandled.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && hideKeyboardOnTouch) {
                View v = getCurrentFocus();
                // isTouchOutside returns false for a null or non-EditText focus, so v is an
                // EditText whenever its window token is read here.
                if (isTouchOutside(v, ev)) {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }

            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        } catch (Exception e) {
            return onTouchEvent(ev);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the theme's close animations read by loadActivityAnimations; both are 0 when the
        // theme defines none.
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * If construction fails, object stays null and addView is still called on it.
     */
    public <T extends PresenterList> T getComponent(Class clazz, PresenterView pr) {
        // On a cache hit, pr is still registered again. On a miss, the instance comes from the
        // class's no-argument constructor via newInstance.
        PresenterList object = componentCache.get(clazz);
        if (object == null) {
            try {
                object = (PresenterList) clazz.newInstance();
                componentCache.put(clazz, object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        object.addView(pr);
        return (T) object;
    }


    /**
     * 设置是否点击任何位置都要隐藏软件盘
     */
    public void setHideKeyboardOnTouch(boolean hideKeyboardOnTouch) {
        this.hideKeyboardOnTouch = hideKeyboardOnTouch;
    }

    /** * 判断是不是触摸在了不是EditText的地方 */
    public boolean isTouchOutside(View v, MotionEvent event) {
        // The bounds are strict: with left 100 and width 200, right is 300, so a touch at raw x
        // 100 or 300 counts as outside, while x 200 with y inside counts as inside.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left) || !(event.getRawX() < right)
                    || !(event.getRawY() > top) || !(event.getRawY() < bottom);
        }
        return false;
    }

    /**
     * Each handled value calls setFullScreenForActivity, with false only for 102. The others
     * choose a status-bar colour or transparency and whether setLightStatusBarForActivity gets
     * true. Unknown values change nothing. onCreate applies 105 when shouldApplyStatusBar allows.
     */
    public void applyStatusBarStyle(int style) {
        switch (style) {
            case 102:
                StatusBarUtils.setFullScreenForActivity(this, false);
                break;
            case 103:
                StatusBarUtils.setFullScreenForActivity(this, true);
                StatusBarUtils.setStatusBarColor(this, AppUtils.getColorById(R.color.c_text_main_color));
                StatusBarUtils.setLightStatusBarForActivity(this, true);
                break;
            case 104:
                //全透明背景 白底黑字
                StatusBarUtils.setFullScreenForActivity(this, true);
                StatusBarUtils.setTranslucentStatusBar(this, 0);
                StatusBarUtils.setLightStatusBarForActivity(this, true);
                break;
            case 105:
                //全透明背景 黑底白字
                StatusBarUtils.setFullScreenForActivity(this, true);
                StatusBarUtils.setTranslucentStatusBar(this, 0);
                StatusBarUtils.setLightStatusBarForActivity(this, false);
                break;
            case 106:
                StatusBarUtils.setFullScreenForActivity(this, true);
                StatusBarUtils.setStatusBarColor(this, AppUtils.getColorById(R.color.c_f8f8f8));
                StatusBarUtils.setLightStatusBarForActivity(this, true);
                break;
            case 109:
                StatusBarUtils.setFullScreenForActivity(this, true);
                StatusBarUtils.setStatusBarColor(this, AppUtils.getColorById(R.color.c_edeeef));
                StatusBarUtils.setLightStatusBarForActivity(this, true);
                break;
            case 108:
                StatusBarUtils.setFullScreenForActivity(this, true);
                StatusBarUtils.setStatusBarColor(this, AppUtils.getColorById(R.color.web_toolbar_bg));
                StatusBarUtils.setLightStatusBarForActivity(this, false);
                break;
            default:
                break;
        }
    }

    public int enterAnim;
    public int exitAnim;

    public void loadActivityAnimations() {
        // The theme's windowAnimationStyle resource id is resolved first (0 if absent). That style
        // is then queried for the close enter and exit animations, and each TypedArray is recycled
        // once read.
        final TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        final int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        final TypedArray activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        });
        enterAnim = activityStyle.getResourceId(0, 0);
        exitAnim = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();
    }

    /**
     * An inner class bound to the enclosing activity, which it passes to DraggableView together
     * with its layout, a key and two sizes in dp.
     */
    public class RoomFloatingView extends DraggableView {

        public ImageView headImage;
        public ImageView closeButton;
        public WaveView waveView;

        public View.OnClickListener floatingClickListener;

        public void setFloatingClickListener(View.OnClickListener listener) {
            floatingClickListener = listener;
        }

        /**
         * Delegates to floatingClickListener, so that listener has to be set before a tap;
         * onCreate sets it right after construction.
         */
        @Override
        public void onDragClick() {
            floatingClickListener.onClick(dragView);
        }

        public View.OnClickListener closeClickListener;

        public void setCloseClickListener(View.OnClickListener listener) {
            closeClickListener = listener;
        }

        public RoomFloatingView() {
            super(BaseActivity.this, R.layout.view_room_floating, "audio_room_view",
                    ScreenUtils.dp2px(280), ScreenUtils.dp2px(348));
            headImage = dragView.findViewById(R.id.id_iv_head);
            closeButton = dragView.findViewById(R.id.id_iv_close);
            waveView = dragView.findViewById(R.id.id_wave_view);
            // The handler reads closeClickListener at click time, not at construction, so it can
            // be set afterwards, as onCreate does.
            ClickUtils.clicks(closeButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    closeClickListener.onClick(view);
                }
            });
        }

        public void loadHeadPic(String headPic) {
            ImageUtils.loadUrlWith(headImage, ConfigCache.resolveImageUrl(headPic), R.mipmap.ic_pic_default_oval);
        }

        public void loadSelfHead() {
            // Used in onResume when the local user owns the room, replacing the owner head from
            // RoomInfo with the session user's own.
            String headPic = UserSession.getInstance().getUser().getHeadPic();
            loadHeadPic(headPic);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.log(logTag,"onCreate start:"+System.currentTimeMillis());
        super.onCreate(savedInstanceState);

        // Taken after super.onCreate; the keyboard listener below measures against this view.
        contentView = findViewById(android.R.id.content);
        logTag = this.getLocalClassName();

        // Sets the application-wide context only if nothing has set it yet.
        if (App.appContext == null) {
            App.appContext = getApplicationContext();
        }
        EventBusUtils.register(this);

        activityHelper = new RouteNavigator(this);

        // The binding is created and set as content before initPage runs, so initPage can use
        // viewDelegate.
        viewDelegate = createViewDelegate();
        setContentView(viewDelegate.getRoot());

        if (shouldApplyStatusBar())
            applyStatusBarStyle(105);

        // Loaded before initPage, so enterAnim and exitAnim are already set if initPage calls
        // finish.
        loadActivityAnimations();
        this.initPage(savedInstanceState);

        // A view with id toolbar has to be a BaseToolBar, since it is cast without a check.
        if (findViewById(R.id.toolbar) != null) {
            setupToolBar((BaseToolBar) findViewById(R.id.toolbar));
        }

        updateNoticeBar();

        if (shouldShowFloatingRoom()) {
            LantaRenManager.getInstance().addListener(roomListener);
            floatingView = new RoomFloatingView();
            floatingView.setFloatingClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomJoinHelper.joinRoom(BaseActivity.this, LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), "");
                    EventTracker.getInstance().trackEvent("room_floating_click");
                }
            });
            floatingView.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    // A non-owner closing a room they have not followed gets the follow dialog,
                    // and noCacheRoomId is called instead of leaving. Owners, or anyone when room
                    // info is null or the room is followed, leave at once.
                    if (!LantaRenManager.getInstance().isRoomOwner() &&
                            roomInfo != null && !roomInfo.isFollow()) {
                        AppUtils.showFollowRoomDialog(roomInfo);
                        RoomHistory.instance.noCacheRoomId();
                    } else {
                        LantaRenManager.getInstance().leaveRoom();
                    }
                }
            });
            // Restores the view for a room joined before this activity started; unlike
            // onRoomOpened, this path needs both room info and an owner.
            if (LantaRenManager.getInstance().hasRoom()) {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo != null && roomInfo.getOwner() != null) {
                    floatingView.loadHeadPic(roomInfo.getOwner().getHeadPic());
                    floatingView.show();
                }
            }
        }
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        contentView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = contentView.getRootView().getHeight();
                        // This is the root height not covered by the visible frame. Example: with
                        // a root of 2000px and a visible frame of 1200px the difference is 800,
                        // above the 600px threshold (30%), so the keyboard counts as shown. With
                        // keyboardHeight at 100 from the last hidden pass, the posted value is
                        // 700.
                        int heightDifference = screenHeight - (r.bottom - r.top);

                        if (!keyboardVisible && heightDifference > contentView.getRootView().getHeight() * 0.3) {
                            keyboardVisible = true;
                            EventBus.getDefault()
                                    .post(new ContextWithCode(BaseActivity.this, heightDifference - keyboardHeight));
                        } else if (keyboardVisible && heightDifference < contentView.getRootView().getHeight() * 0.3) {
                            keyboardVisible = false;
                            keyboardHeight = heightDifference;
                            EventBus.getDefault().post(new ContextHolder(BaseActivity.this));
                        } else {
                            // Passes that change no state just refresh the baseline, including
                            // while the keyboard stays visible.
                            keyboardHeight = heightDifference;
                        }
                    }
                });

        Logger.log(logTag,"onCreate end:"+System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        // Guarded because activityHelper is only assigned partway through onCreate.
        if(activityHelper!=null){
            activityHelper.detach();
        }
        ToastUtils.cancel();
        LowerGlobalNotifyManager.getInstance().dismiss(true);
        TopBannerManager.getInstance().dismiss(true);
        EventBusUtils.unregister(this);
        // RoomActivity keeps its listener registered with LantaRenManager after it is destroyed.
        if (!(this instanceof RoomActivity)) {
            LantaRenManager.getInstance().removeListener(roomListener);
        }

        // Cached components are only unregistered from EventBus here; the cache itself is not
        // cleared.
        Collection<PresenterList> componentList= componentCache.values();
        for (PresenterList componentEvent : componentList) {
            EventBusUtils.unregister(componentEvent);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the value super saved under this key is replaced by null.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNoticeBar();
        // floatingView exists here because onCreate built it under the same shouldShowFloatingRoom
        // condition; the position is restored only while a room exists.
        if (shouldShowFloatingRoom() && LantaRenManager.getInstance().hasRoom()) {
            floatingView.restorePosition();
            if (LantaRenManager.getInstance().isRoomOwner()) {
                floatingView.loadSelfHead();
            }
        }
        // 统计
        MobclickAgent.onResume(this);
    }

    /**
     * Delivered on the main thread because updateNoticeBar touches views; the activity is
     * registered in onCreate and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder holder) {
        updateNoticeBar();
    }
}
