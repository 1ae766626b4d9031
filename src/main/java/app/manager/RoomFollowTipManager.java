/*
 * Prompts a room visitor to follow the room. scheduleFollowTip queues message 0 to fire one minute
 * later, and showFollowTip sends message 1 at once. The handler marks the tip as shown and posts
 * RoomEnterGreetEvent carrying the message's what value. Room owners and visitors who already
 * follow the room get no tip, and each path clears pending messages before sending its own.
 */
package app.manager;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.telvavan.yindui.lantaren.bean.RoomInfo;

import org.greenrobot.eventbus.EventBus;

import event.RoomEnterGreetEvent;

public class RoomFollowTipManager {
    /**
     * Reset by scheduleFollowTip and set when the handler fires; once it is true, showFollowTip
     * does nothing.
     */
    private boolean tipShown;
    private static RoomFollowTipManager instance;
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * first creates the instance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            tipShown=true;
            EventBus.getDefault().post(new RoomEnterGreetEvent(msg.what));
        }
    };

    private RoomFollowTipManager() {
    }


    public static RoomFollowTipManager getInstance() {
        if (instance == null) {
            instance = new RoomFollowTipManager();
        }
        return instance;
    }

    private boolean isRoomFollowed() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return false;
        }
        return roomInfo.isFollow();
    }


    public void showFollowTip() {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        if (isRoomFollowed()){
            return;
        }
        if (tipShown)return;
        // Removes the pending delayed tip so the immediate one replaces it. For example,
        // showFollowTip 30 seconds after scheduling sends what 1, and the 60-second message 0
        // never fires.
        cancelMessages();
        getInstance().handler.sendEmptyMessage(1);
    }

    public void scheduleFollowTip() {
        // Pending messages are cleared before the owner check, so an owner also loses any queued
        // tip.
        cancelMessages();
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        tipShown=false;
        if (isRoomFollowed()){
            return;
        }
        // The delay is 60 × 1000 = 60,000 ms.
        handler.sendEmptyMessageDelayed(0, 60*1000L);
    }

    public void cancelFollowTip() {
        cancelMessages();
    }

    private void cancelMessages() {
        if (getInstance()!=null)
        getInstance().handler.removeCallbacksAndMessages(null);
    }
}
