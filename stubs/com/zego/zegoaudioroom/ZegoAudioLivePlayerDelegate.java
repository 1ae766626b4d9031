// Stand-in for the ZEGO AudioRoom SDK (not served): told how playing remote streams goes.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

public interface ZegoAudioLivePlayerDelegate {
    void onPlayStateUpdate(int stateCode, ZegoAudioStream stream);

    void onRemoteMicStatusUpdate(String streamId, int status, int reason);

    void onRemoteSpeakerStatusUpdate(String streamId, int status, int reason);

    void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality);

    void onRecvRemoteAudioFirstFrame(String streamId);
}
