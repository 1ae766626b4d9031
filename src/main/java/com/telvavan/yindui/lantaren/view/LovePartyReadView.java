/*
 * Red dot for an event rank page, whose visibility is stored per user and shown by default.
 * openRankPage opens the page from the current activity and then calls dismissRedDot.
 * dismissRedDot stores false for the user and posts a RefreshEvent. Each subscribed instance then
 * re-reads the stored flag on the main thread.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.common.views.BaseReadView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.HomeActivity;

import app.util3.BuglyReporter;
import app.util3.Logger;
import app.util3.RoomJoinHelper;
import app.util3.PreferenceStore;

import app.dialog4.WebDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.lifecycle.AppActivityTracker;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动排行榜红点
 */
public class LovePartyReadView extends BaseReadView {

    private static String TAG = LovePartyReadView.class.getSimpleName();

    private static String KEY_PREFIX = LovePartyReadView.class.getCanonicalName();

    public LovePartyReadView(Context context) {
        super(context);
    }

    public LovePartyReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /* 是否开通 情人节活动 排行榜
    */
    public static boolean isRankEnabled(){
        return false;
    }

    private static String getKEY() {
        // The key is the canonical class name followed by the current user's id, so each account
        // tracks its own dot.
        return KEY_PREFIX + UserInfo.buildSelf().getUserId();
    }
    /* 排行榜活动 链接地址
     */
    private static final String RANK_URL="http://www.voiceparty.example/200520rank.html";
    private void refreshVisibility() {
        // Defaults to true, so the dot shows until this user dismisses it.
        if (PreferenceStore.getInstance().getBooleanOrDefault(getKEY(), true)) {
            show();
        } else {
            hide();
        }
    }

    public static void openRankPage() {
        BuglyReporter.runSafely(new Runnable() {
            @Override
            public void run() {

                // The kind of activity in front decides how the page is presented.
                Activity ctx = AppActivityTracker.getInstance().getCurrentActivity();

                if(ctx instanceof HomeActivity){
                    // On the home activity the page opens full screen through RoomJoinHelper.
                    // Elsewhere it opens in a WebDialog with isHalf=1 appended to the URL.
                    RoomJoinHelper.openWebViewByUrl(ctx,RANK_URL);
                }else{
                    WebDialog dialog = WebDialog.create(ctx);
                    dialog.setUrl(RANK_URL+"?isHalf=1");
                    dialog.show();
                }
                Logger.info(getLogTag(),"情人节活动显示");
                // Opening the page counts as seeing it, so the dot is cleared afterwards.
                LovePartyReadView.dismissRedDot();
            }
        });

    }
    public static String getLogTag(){
        return TAG;
    }
    public static void dismissRedDot(){
        Logger.info(TAG,"小红点隐藏");
        // The flag is written before posting, so refreshVisibility in each handler reads the new
        // value.
        PreferenceStore.getInstance().putBoolean(getKEY(), false);
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void initView() {
        refreshVisibility();
    }
    /*
      消失
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Re-reads the stored flag instead of hiding unconditionally.
        refreshVisibility();
    }

    /**
     * The private constructor lets only this class create the event, and dismissRedDot posts it.
     */
    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }
}
