// Stand-in for the ZEGO AudioRoom SDK (not served): told how publishing the local stream goes.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

public interface ZegoAudioLivePublisherDelegate {
    void onPublishStateUpdate(int errorCode, String streamId, HashMap<String, Object> streamInfo);

    void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality);
}
