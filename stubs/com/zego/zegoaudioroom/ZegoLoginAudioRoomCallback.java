// Stand-in for the ZEGO AudioRoom SDK (not served): the result of a room login, 0 for success.
package com.zego.zegoaudioroom;

public interface ZegoLoginAudioRoomCallback {
    void onLoginCompletion(int errorCode);
}
