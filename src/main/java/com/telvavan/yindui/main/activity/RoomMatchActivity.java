/*
 * Runs the quick-match waiting screen for one room tag. initPage records a start time, passes the
 * tag and that time to the presenter's refreshSince, and plays a looping sound plus SVGA
 * animations while waiting. The outcome comes later as a RoomActionMessage on the main thread, and
 * onEvent handles only messages whose actionId equals the start time as a string. A processed
 * message stops the sound, vibrates and joins the room; otherwise a no-room hint is shown. Cancel
 * and the back key both call refreshAll before closing.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.message.RoomActionMessage;

import app.ui.binding.RoomMatchBinding;

import app.presenter2.FollowPresenter;

import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.SvgaUtils;
import app.util3.AppUtils;
import app.util3.VibratorHelper;

import app.contract3.TimedRequestContract;

import app.http.ConfigCache;

import app.manager.EventTracker;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间快速匹配
 * <p>
 * DATA_ROOM_TITLE：房间类型提示标语
 * <p>
 * DATA_ROOM_TAG：房间标签
 */
public class RoomMatchActivity
        extends BaseActivity<RoomMatchBinding>
        implements Consumer<View>, TimedRequestContract.TimedRequestView {

    public static final String EXTRA_ROOM_TITLE = "DATA_ROOM_TITLE";
    public static final String EXTRA_ROOM_TAG = "DATA_ROOM_TAG";
    public static final String EXTRA_PIC_URL = "DATA_PIC_URL";

    private String     roomTag;          // 房间标签
    private String     picUrl;           // 图片地址
    private MediaPlayer mediaPlayer;      // 播放器
    private long       startTime;        // 开启时间
    /**
     * Created in initPage and used twice: to start the match request and, through refreshAll, when
     * the user leaves.
     */
    private TimedRequestContract.TimedRequestPresenter presenter;

    /**
     * The player is nulled after release, so a release from onEvent followed by one from onDestroy
     * frees it only once.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 页面初始化
     */
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // With no intent the page shows a hint and stops, so nothing after this point, including
        // the presenter and the player, is set up.
        if (getIntent() == null) {
            ToastUtils.show("请传递要匹配的房间类型");
            return;
        }
        // The start time also serves as the request id: it is sent with refreshSince and later
        // compared with actionId in onEvent.
        startTime = System.currentTimeMillis();
        presenter = new FollowPresenter(this);
        roomTag = getIntent().getStringExtra(EXTRA_ROOM_TAG);
        picUrl = getIntent().getStringExtra(EXTRA_PIC_URL);
        SvgaUtils.loadAsset(viewDelegate.svgaView, "room_random_match.svga");
        // roomTag must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on a null or non-numeric tag.
        String animPath = AppUtils.getMatchAnimationPath(Integer.parseInt(roomTag));
        // When the tag has no animation, the static picture from picUrl is shown; otherwise the
        // tag's SVGA asset plays in the same view.
        if (TextUtils.isEmpty(animPath)) {
            ImageUtils.loadObjectDefault(viewDelegate.picView, ConfigCache.resolveImageUrl(picUrl));
        } else {
            SvgaUtils.loadAsset(viewDelegate.picView, animPath);
        }

        viewDelegate.titleView.setText(getIntent().getStringExtra(EXTRA_ROOM_TITLE));
        presenter.refreshSince(roomTag, startTime);
        // MediaPlayer.create returns an already prepared player, so start can follow at once, and
        // looping keeps the sound going until release.
        mediaPlayer = MediaPlayer.create(this, R.raw.room_match);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        ClickUtils.clicks(viewDelegate.cancelView, this);
    }

    /**
     * 创建ViewBinding对象
     *
     * @return ViewBinding
     */
    @Override
    public RoomMatchBinding createViewDelegate() {
        return RoomMatchBinding.inflate(getLayoutInflater());
    }

    /**
     * 返回时带转场动画关闭页面
     */
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when no match event has already done so; the null check in
        // releaseMediaPlayer makes a second call do nothing.
        releaseMediaPlayer();
    }

    /**
     * 收到是否匹配到房间的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomActionMessage message) {
        // Example: with startTime 12345 only actionId "12345" passes, and messages meant for other
        // match requests are dropped.
        if (!String.valueOf(startTime).equals(message.actionId)) {
            return;
        }
        // If processed is true, the sound stops, the device vibrates for 500 ms, and the room is
        // joined with an empty password, passing actionId along.
        if (message.processed) {
            releaseMediaPlayer();
            VibratorHelper.getInstance().vibrate(500L);
            RoomJoinHelper.joinRoomWithPassword(this, message.roomId, message.roomType, "", message.actionId, true);
        } else {
            viewDelegate.descView.setText("暂时没有空房间，去创建一个？");
        }
    }

    /**
     * The presenter's view callbacks are empty; the match outcome is handled only through onEvent.
     */
    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestError(int errorCode) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so refreshAll runs before closing; returning true without
        // calling super keeps the default handling from also acting on the key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                presenter.refreshAll();
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Does the same as the back key, then records the cancel event for tracking.
                presenter.refreshAll();
                onBackPressed();
                EventTracker.getInstance().trackEvent("home_random_cancel");
                break;
        }
    }
}
