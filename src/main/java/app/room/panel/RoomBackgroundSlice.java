/*
 * Draws the room background as either a still image or a looping, muted video. A mask view above
 * it has its alpha set by the room status. onBackClicked registers for EventBus, loads the fade
 * animation and applies the current room's background. Later background strings and room updates
 * arrive as EventBus events and go through setRoomBackground. That method plays a video when a
 * matching active entry from StaticResourceManager's list has its file on disk, and loads an image
 * otherwise. lastBackgroundUrl and firstLoad are kept between calls, so a repeated non-empty URL
 * is not reloaded, and image changes after the first one fade in. It also schedules a
 * first-recharge dialog 30 seconds after entry, shown at most once a day, and cancels it when the
 * fragment leaves EventBus.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.io.File;
import java.io.IOException;

import app.session.UserSession;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;

import app.download2.StaticResourceManager;

import app.ui.binding.RoomBgBinding;

import app.model2.BitmapSlot;

import app.util3.TimeUtils;
import app.util3.ImageUtils;
import app.util3.StoragePaths;
import app.util3.PreferenceStore;
import app.util3.UriUtils;

import app.dialog4.FirstRechargeDialog;

import app.model3.StringHolder;
import app.model3.UserRoomPair;
import app.model3.IntHolderE;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import app.http.ConfigCache;

import app.session2.ChatModuleHolder;

public class RoomBackgroundSlice extends BasePageFragment<RoomActivity, RoomBgBinding> {

    /**
     * Loaded in onBackClicked and played on roomBg when an image background replaces an earlier
     * one.
     */
    private Animation maskAnimation;
    /**
     * Holds the URL from the previous setRoomBackground call, even an empty one. Repeating the
     * same non-empty URL skips the reload.
     */
    private String lastBackgroundUrl;
    //半透明度
    private static final float DEFAULT_ALPHA = 0.7f;
    /**
     * -1 means no status event has arrived yet. Like every status other than 0 and 2, it takes the
     * module's mask alpha.
     */
    private int roomStatus = -1;
    private boolean videoPlaying = false;
    /**
     * 记录是否首次加载房间，如果是，会直接显示房间背景
     */
    private boolean firstLoad = true;

    @Override
    public RoomBgBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomBgBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        // With no room info, nothing is loaded and no popup is scheduled, although EventBus is
        // already registered above.
        if (LantaRenManager.getInstance().getRoomInfo() == null) return;
        maskAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.anim_room_bg_mask_default);

        setRoomBackground(LantaRenManager.getInstance().getRoomInfo().getRoomBackground());

        scheduleRechargePopup();
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Unregistering drops a pending recharge popup (message 0) that has not fired yet.
        if (popupHandler != null) popupHandler.removeMessages(0);
    }

    @Override
    public void onAttach() {
        // Playback resumes only when the video view is shown and a video background was set up.
        if (viewHolder.videoView.getVisibility() == View.VISIBLE && videoPlaying) {
            viewHolder.videoView.start();
        }
    }

    @Override
    public void onDetach() {
        // The video is paused only when it is actually playing.
        if (viewHolder.videoView.getVisibility() == View.VISIBLE && videoPlaying && viewHolder.videoView.isPlaying())
            viewHolder.videoView.pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolder e) {
        // The event's text is used directly as the new background URL.
        setRoomBackground(e.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomPair e) {
        RoomInfo roomInfo = e.room;
        if (roomInfo != null) {
            setRoomBackground(roomInfo.getRoomBackground());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntHolderE intE) {
        roomStatus = intE.value;
        // Statuses 0 and 2 fade the mask to the fixed 0.7 alpha. Every other status fades to the
        // module's alpha, and both fades take 300 ms.
        if (intE.value == 0 || intE.value == 2) {
            viewHolder.viewRoomBgMask.animate()
                    .alpha(DEFAULT_ALPHA)
                    .setDuration(300)
                    .start();
        } else {
            viewHolder.viewRoomBgMask.animate()
                    .alpha(ChatModuleHolder.getInstance().getModule().getMaskAlpha())
                    .setDuration(300)
                    .start();
        }
    }

    private void setRoomBackground(String backgroundUrl) {
        BackgroundItemBean background = StaticResourceManager.getInstance().getRoomBackground();
        // Same status rule as the event handler, but applied at once, so a newly loaded background
        // matches the current status.
        if (roomStatus == 0 || roomStatus == 2) {
            viewHolder.viewRoomBgMask.setAlpha(DEFAULT_ALPHA);
        } else {
            viewHolder.viewRoomBgMask.setAlpha(ChatModuleHolder.getInstance().getModule().getMaskAlpha());
        }

        // A null or empty URL falls back to the first entry of the configured list: an active
        // entry plays as video, otherwise its icon is shown. With no usable list, the bundled
        // default image is shown.
        if (TextUtils.isEmpty(backgroundUrl)) {
            hideVideo();
            if (background != null && background.roomBgList != null && background.roomBgList.size() != 0
                    && background.roomBgList.get(0) != null) {
                BackgroundItemBean.BackgroundContentBean bg = background.roomBgList.get(0);
                if (bg.isActive()) {
                    playVideoBackground(bg.backgroundSvga, bg.backgroundIcon);
                } else {
                    ImageUtils.loadUrlInContext(getActivity(), viewHolder.roomBg,
                            ConfigCache.resolveImageUrl(bg.backgroundIcon), R.mipmap.bg_default);
                }
            } else {
                viewHolder.roomBg.setImageResource(R.mipmap.bg_default);
            }
        } else if (!backgroundUrl.equals(lastBackgroundUrl)) {
            if (background != null && background.roomBgList != null && background.roomBgList.size() != 0
                    && background.roomBgList.get(0) != null) {
                boolean found = false;
                // The first entry whose icon equals the URL and is active is played as video.
                // Entries that match but are inactive are passed over.
                for (BackgroundItemBean.BackgroundContentBean bg : background.roomBgList) {
                    if (backgroundUrl.equals(bg.backgroundIcon) && bg.isActive()) {
                        playVideoBackground(bg.backgroundSvga, bg.backgroundIcon);
                        found = true;
                        break;
                    }
                }
                // When no active entry matches, the URL is loaded as a plain image.
                if (!found) {
                    showImageBackground(backgroundUrl);
                }
            } else {
                showImageBackground(backgroundUrl);
            }
        }
        // Saved even when empty, so a later non-empty URL always counts as a change. Clearing
        // firstLoad makes later image loads animate.
        lastBackgroundUrl = backgroundUrl;
        firstLoad = false;
    }

    private void showImageBackground(String url) {
        hideVideo();
        ImageUtils.loadUrlInContext(getActivity(), viewHolder.roomBg,
                ConfigCache.resolveImageUrl(url), R.mipmap.bg_default);
        // The first background of the session appears without the fade animation.
        if (!firstLoad)
            viewHolder.roomBg.startAnimation(maskAnimation);
    }

    private void hideVideo() {
        // The video is stopped only if one was set up, and any exception from stop is ignored so
        // the switch to the image still happens.
        if (videoPlaying)
            try {
                viewHolder.videoView.stop();
            } catch (Exception ignored) {
            }
        viewHolder.videoView.setVisibility(View.GONE);
        viewHolder.roomBg.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the delayed message 0. It shows the first-recharge dialog and stores the show time,
     * which TimeUtils.isToday checks to block a second show on the same day.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            FirstRechargeDialog firstRechargeDialog = new FirstRechargeDialog(getActivity());
            firstRechargeDialog.setScreenshotListener(new FirstRechargeDialog.ScreenshotListener() {
                @Override
                public void onShot(int result, int ww, Bitmap b) {
                    // The screenshot result is wrapped in a BitmapSlot and passed to
                    // EventBus.getDefault().post.
                    EventBus.getDefault().post(new BitmapSlot(result, ww, b));
                }
            });
            firstRechargeDialog.show();
            PreferenceStore.getInstance().putLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE", System.currentTimeMillis());
        }
    };

    // 进房30秒后弹出首充弹窗，每天最多一次
    private void scheduleRechargePopup() {
        // No popup is scheduled when UserSession reports isFirstRechargeOpen, or when the stored
        // show time falls on today.
        if (UserSession.getInstance().isFirstRechargeOpen()
                || TimeUtils.isToday(PreferenceStore.getInstance().getLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE")))
            return;
        // 30_000 ms is 30 s. The "what" value 0 must match the removeMessages(0) call in
        // unregisterEventBus.
        popupHandler.sendEmptyMessageDelayed(0, 30_000L);
    }

    private void playVideoBackground(String videoUrl, String iconUrl) {
        viewHolder.roomBg.setVisibility(View.GONE);
        viewHolder.videoView.setVisibility(View.VISIBLE);
        try {
            videoPlaying = true;
            // The file name is taken from the video URL and looked up in the goods directory. Only
            // a file already on disk is played; if it is missing, the icon URL is shown as an
            // image.
            String videoName = UriUtils.getNameFromPath(videoUrl);
            File videoFile = new File(StoragePaths.getGoodsDir(), videoName);
            if (videoFile.exists()) {
                viewHolder.videoView.setDataSource(videoFile.getPath());
                viewHolder.videoView.setLooping(true);
                viewHolder.videoView.setVolume(0, 0);
                // Playback starts only once the source is prepared. It loops with the volume set
                // to 0 on both channels.
                viewHolder.videoView.setOnPreparedListener(mp -> viewHolder.videoView.start());
            } else {
                showImageBackground(iconUrl);
            }
        } catch (IOException e) {
            // If the data source fails, the flag is reset so the lifecycle methods leave the video
            // view alone, and the icon image is shown instead.
            videoPlaying = false;
            e.printStackTrace();
            showImageBackground(iconUrl);
        }
    }
}
