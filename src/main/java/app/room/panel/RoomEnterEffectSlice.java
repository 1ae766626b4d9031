/*
 * Plays a room-entry effect for each user in a queue, one at a time. Users are queued from
 * BanTipMessage events and, once per screen, for the current user one second after setup unless
 * the room reports it is loading. showNext takes the head of the queue and plays either a car
 * animation, when join effects are enabled and the user has a car, or a noble-level track
 * animation with name and badges shown for five seconds. The playing flag keeps one effect running
 * at a time; it is cleared when the car callback fires, when the five-second timer ends, or when
 * no track file exists, and each of these then calls showNext again.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import app.im.message.BanTipMessage;
import app.level.LevelManager;
import app.level.LevelUtil;
import app.level2.LevelResourceInfo;
import app.manager.LantaRenManager;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomUserJoinBinding;
import app.util3.AppUtils;
import app.util3.StoragePaths;
import app.util3.PagPlayer;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.view.CarPlayView;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomEnterEffectSlice extends BasePageFragment<RoomActivity, RoomUserJoinBinding> {
    /**
     * Length in ms of each fade in enterAnimation.
     */
    private static final int animDuration = 300;
    /**
     * Track effects occupy the screen for 5000 ms, before the next queued user starts.
     */
    private static final int displayDuration = 5000;

    private AnimationSet      enterAnimation;

    /**
     * FIFO queue: added at the end, taken from index 0.
     */
    private List<UserInfo> pendingUsers = new ArrayList<>();
    /** 是否正在播放进场/座驾动画 */
    private boolean        playing      = false;

    private void showEnter(UserInfo userInfo) {
        // The noble level is the level list's entry of type 3; its resource names the track
        // animation.
        int           level             = LevelUtil.getLevelOfType(userInfo.getLevelList(), (byte) 3);
        LevelResourceInfo levelInfo         = LevelManager.getInstance().getNobleLevel(level);
        File          userTrackFileName = new File(StoragePaths.getLevelDir(), TextUtils.isEmpty(levelInfo.getJoinRoomTrackPag()) ? "" : levelInfo.getJoinRoomTrackPag());
        // Without a track name or a file on disk there is nothing to show; playing must be cleared
        // first, because showNext returns at once while it is set.
        if (TextUtils.isEmpty(levelInfo.getJoinRoomTrackPag()) || !userTrackFileName.exists()) {
            // 不需要展示
            playing = false;
            showNext();
            return;
        }

        viewHolder.rootView.setVisibility(View.VISIBLE);
        viewHolder.rlTrackContainer.setVisibility(View.VISIBLE);
        // Hides the car view in case the previous user showed a car.
        viewHolder.carPlayView.setVisibility(View.INVISIBLE);

        viewHolder.tvUserName.setText(userInfo.getNickName());
        viewHolder.tvUserName.loadBadges(userInfo.getWealthLevel(), userInfo.getCharmLevel());
        PagPlayer.playFile(viewHolder.pagViewTrack, userTrackFileName.getPath());
        // The same AnimationSet is restarted for each user.
        viewHolder.llTextContainer.startAnimation(enterAnimation);

        // The timer clears playing and advances the queue; it is not cancelled if the user
        // changes.
        viewHolder.llTextContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                playing = false;
                showNext();
            }
        }, displayDuration);
    }

    private void initAnimations() {
        // Text fades in from 500 to 800 ms and out from 4000 to 4300 ms, so it is gone before the
        // 5000 ms advance; fillAfter keeps it at alpha 0.
        AlphaAnimation alphaIn = new AlphaAnimation(0f, 1f);
        alphaIn.setDuration(animDuration);
        alphaIn.setStartOffset(500);

        AlphaAnimation alphaOut = new AlphaAnimation(1f, 0f);
        alphaOut.setDuration(animDuration);
        alphaOut.setStartOffset(4000);

        // false means each fade keeps its own interpolator.
        enterAnimation = new AnimationSet(false);
        enterAnimation.setFillAfter(true);
        enterAnimation.addAnimation(alphaIn);
        enterAnimation.addAnimation(alphaOut);
    }

    private void enqueueUser(UserInfo userInfo) {
        // When an effect is already playing, showNext returns and the user waits in the queue.
        pendingUsers.add(userInfo);
        showNext();
    }

    private void showNext() {
        // Without a view the queue is left intact.
        if (viewHolder == null) {
            playing = false;
            return;
        }
        if (playing) {
            return;
        }
        // An empty queue hides every effect view.
        if (pendingUsers.size() <= 0) {
            playing = false;
            viewHolder.rootView.setVisibility(View.INVISIBLE);
            viewHolder.rlTrackContainer.setVisibility(View.INVISIBLE);
            viewHolder.carPlayView.setVisibility(View.INVISIBLE);
            return;
        }
        // Set before dispatch so users queued during this effect wait.
        playing = true;
        UserInfo userInfo = pendingUsers.remove(0);
        // The car path advances only through onPlayFinished.
        if (AppUtils.isJoinEffectsEnabled() && userInfo.getCarId() != 0) {
            //显示座驾
            viewHolder.rootView.setVisibility(View.VISIBLE);
            viewHolder.rlTrackContainer.setVisibility(View.INVISIBLE);
            viewHolder.carPlayView.setVisibility(View.VISIBLE);
            viewHolder.carPlayView.playCarAnimation(userInfo.getCarId(), userInfo);
        } else {
            showEnter(userInfo);
        }
    }

    @Override
    public RoomUserJoinBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomUserJoinBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        PagPlayer.playRepeat(viewHolder.pagViewTrack, 1);
        initAnimations();
        // Runs 1000 ms after setup; setting room loading to true when isLoading() is false means
        // later checks skip the self enqueue.
        viewHolder.tvUserName.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!LantaRenManager.getInstance().isLoading()) {
                    LantaRenManager.getInstance().setRoomLoading(true);
                    enqueueUser(UserInfo.buildSelf());
                }
            }
        }, 1000);
        viewHolder.carPlayView.setCarPlayCallback(new CarPlayView.CarPlayCallback() {
            @Override
            public void onPlayFinished() {
                playing = false;
                showNext();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanTipMessage message) {
        // Each message's user is queued in arrival order.
        UserInfo userInfo = message.userInfo;
        enqueueUser(userInfo);
    }
}
