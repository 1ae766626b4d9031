// Stand-in for the ZEGO AudioRoom SDK (not served): told when the audio engine starts and stops.
package com.zego.zegoaudioroom;

public interface ZegoAudioAVEngineDelegate {
    void onAVEngineStart();

    void onAVEngineStop();
}
