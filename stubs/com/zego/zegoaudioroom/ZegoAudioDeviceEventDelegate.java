// Stand-in for the ZEGO AudioRoom SDK (not served): told of audio device events.
package com.zego.zegoaudioroom;

public interface ZegoAudioDeviceEventDelegate {
    void onAudioDevice(String deviceName, int currentDeviceType);
}
