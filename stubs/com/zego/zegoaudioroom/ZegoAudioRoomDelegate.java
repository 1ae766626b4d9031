// Stand-in for the ZEGO AudioRoom SDK (not served): told of room events (disconnects, users,
// streams, messages).
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface ZegoAudioRoomDelegate {
    void onTokenWillExpired(String roomId, int remainTimeInSecond);

    void onDisconnect(int errorCode, String roomId);

    void onUserUpdate(ZegoUserState[] userStates, int updateType);

    void onKickOut(int reason, String roomId, String customReason);

    void onStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream stream);

    void onStreamExtraInfoUpdated(ZegoAudioStream[] streams, String roomId);

    void onRecvCustomCommand(String userId, String userName, String content, String roomId);

    void onUpdateOnlineCount(String roomId, int onlineCount);

    void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messages);

    void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messages);
}
