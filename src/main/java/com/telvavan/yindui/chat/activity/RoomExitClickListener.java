package com.telvavan.yindui.chat.activity;

import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.chat.bean.CurrentRoomInfo;

import app.session.UserSession;

import app.util3.RoomJoinHelper;

import app.dialog4.InputDialog;

import io.reactivex.functions.Consumer;

public class RoomExitClickListener implements Consumer<View> {
    public final ChatActivity activity;
    public final CurrentRoomInfo roomInfo;

    public RoomExitClickListener(ChatActivity activity, CurrentRoomInfo roomInfo) {
        this.activity = activity;
        this.roomInfo = roomInfo;
    }

    @Override
    public void accept(View v) throws Exception {
        // The null check must come first, because getRoomId is called on the same session object.
        // Only the case of not being in a room with roomState 1 asks for input; every other case
        // joins at once.
        if (UserSession.getInstance().getRoomInfo() == null || roomInfo.roomId != UserSession.getInstance().getRoomInfo().getRoomId()) { // 用户不在房间
            if (roomInfo.roomState == 1) {
                // The join is deferred to RoomExitConfirmCallback, which runs once the dialog is
                // confirmed.
                new InputDialog(activity).setConfirmListener(new RoomExitConfirmCallback(this)).setTitleText(R.string.text_confirm).show();
            } else {
                String nickName = ChatActivity.getFriendInfo(activity).getUser().getNickName();
                RoomJoinHelper.joinRoomWithJumpInfo(activity, roomInfo.roomId, 0, "", 1, nickName);
            }
        } else { // 用户还在房间
            String nickName = ChatActivity.getFriendInfo(activity).getUser().getNickName();
            RoomJoinHelper.joinRoomWithJumpInfo(activity, roomInfo.roomId, 0, "", 1, nickName);
        }
    }
}
