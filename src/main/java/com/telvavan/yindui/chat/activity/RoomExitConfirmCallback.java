package com.telvavan.yindui.chat.activity;

import app.util3.RoomJoinHelper;

import app.dialog4.InputDialog;

public class RoomExitConfirmCallback implements InputDialog.ConfirmListener {
    public final RoomExitClickListener listener;


    public RoomExitConfirmCallback(RoomExitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(String text) {
        String nickName = ChatActivity.getFriendInfo(listener.activity).getUser().getNickName();
        RoomJoinHelper.joinRoomWithJumpInfo(listener.activity, listener.roomInfo.roomId, 0, text, 1, nickName);
    }
}
