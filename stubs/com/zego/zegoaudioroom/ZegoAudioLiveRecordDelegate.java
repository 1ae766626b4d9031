// Stand-in for the ZEGO AudioRoom SDK (not served): handed recorded audio frames.
package com.zego.zegoaudioroom;

public interface ZegoAudioLiveRecordDelegate {
    void onAudioRecord(byte[] audioData, int length, int sampleRate, int channelCount, int bitDepth);
}
