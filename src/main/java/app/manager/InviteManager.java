/*
 * Tracks the room's random-invite status as a small state value (1, 2 or 3) and broadcasts every
 * change as a StatusEvent on the default EventBus. RoomSettingPresenter gets this object as its
 * view, so its InviteView callbacks move the state. BanTipMessage, InviteRefreshEvent and
 * InviteResetEvent, handled on the main thread, reset the state to 1. While the state is 3, a
 * Handler loop posts a StatusEvent every 500 ms with a cycling dotted message, and each path that
 * leaves state 3 cancels that loop.
 */
package app.manager;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;

import app.util3.EventBusUtils;

import app.lantaren.presenter.RoomSettingPresenter;

import app.contract2.RoomInviteContract;

import app.im.message.BanTipMessage;

import event.InviteRefreshEvent;
import event.InviteResetEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteManager implements RoomInviteContract.InviteView {

    // 邀请状态，为 3 时播放“邀请中”动画
    private int state = 1;

    /**
     * Payload posted to EventBus; message is empty for plain state changes and carries the dotted
     * text while the loop runs.
     */
    public static class StatusEvent {
        public int state = 1;
        public String message = "";
    }

    private String[] dots = {".", "..", "..."};
    private int dotIndex;

    /**
     * Each tick first removes any queued ticks, so starting twice, for example through two
     * onRandomInviteOn calls, still leaves a single loop.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // dotIndex runs 0, 1, 2 and wraps to 0, giving ".", "..", "...", "." on successive
            // ticks; it is not reset when the loop stops, so a restart picks up at the next
            // pattern.
            if (dotIndex > dots.length - 1) {
                dotIndex = 0;
            }
            animHandler.removeCallbacksAndMessages(null);
            postStatusEvent(state, "邀请中" + dots[dotIndex]);
            dotIndex++;
            // Reschedules itself; only the removeCallbacksAndMessages calls elsewhere end the
            // loop.
            animHandler.sendEmptyMessageDelayed(0, 500);
        }
    };

    private static InviteManager instance;

    private InviteManager() {

    }

    public static InviteManager getInstance() {
        if (instance == null) {
            synchronized (InviteManager.class) {
                if (instance == null) {
                    instance = new InviteManager();
                }
            }
        }
        return instance;
    }

    public void register() {
        EventBusUtils.register(this);
    }

    /**
     * Only the room owner asks the presenter for the current state; for anyone else this does
     * nothing.
     */
    public void resumeInviteIfNeeded() {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            inviteCallback.queryRandomInviteState();
        }
    }

    public void pauseInvite() {
        // sendRandomInvitation is only called while state is 2.
        if (state == 2) {
            inviteCallback.sendRandomInvitation();
        }
    }

    private void postStatusEvent(int state, String message) {
        StatusEvent event = new StatusEvent();
        event.state = state;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    /**
     * The presenter receives this manager as its view, so InviteView callbacks below drive state
     * changes.
     */
    public RoomInviteContract.InvitePresenter inviteCallback = new RoomSettingPresenter(this);

    @Override
    public void onRandomInvitationError(int code) {
        // Resets to state 1, stops the animation, posts an empty StatusEvent and cancels.
        state = 1;
        animHandler.removeCallbacksAndMessages(null);
        postStatusEvent(state, "");
        // Unlike resumeInviteIfNeeded and the InviteRefreshEvent handler, this query runs without
        // checking room ownership.
        inviteCallback.queryRandomInviteState();
        ToastUtils.show("邀请失败，请重试！");
    }

    @Override
    public void onFriendInvited(String userId) {
    }

    @Override
    public void onFriendInviteError(int code, String userId) {
    }

    @Override
    public void onRandomInviteOff() {
        // 取消定时动画
        animHandler.removeCallbacksAndMessages(null);
        state = 2;
        postStatusEvent(state, "");
    }

    @Override
    public void onRandomInvitationSent() {
        // Posts the current state again unchanged; if the loop is running, its next tick replaces
        // this empty message.
        postStatusEvent(state, "");
    }

    @Override
    public void onRandomInviteOn() {
        state = 3;
        // Starts the tick loop; the first dotted message comes from the handler once the queued
        // message is processed.
        animHandler.sendEmptyMessage(0);
        postStatusEvent(state, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanTipMessage event) {
        state = 1;
        animHandler.removeCallbacksAndMessages(null);
        postStatusEvent(state, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteRefreshEvent event) {
        state = 1;
        animHandler.removeCallbacksAndMessages(null);
        postStatusEvent(state, "");
        if (LantaRenManager.getInstance().isRoomOwner()) {
            inviteCallback.queryRandomInviteState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteResetEvent event) {
        state = 1;
        animHandler.removeCallbacksAndMessages(null);
        postStatusEvent(state, "");
    }

}
