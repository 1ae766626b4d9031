// Stand-in for the ZEGO AudioRoom SDK (not served): one audio stream in a room and its user.
package com.zego.zegoaudioroom;

public class ZegoAudioStream {
    private final String streamId;
    private final String userId;

    public ZegoAudioStream(String streamId, String userId) {
        this.streamId = streamId;
        this.userId = userId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }
}
