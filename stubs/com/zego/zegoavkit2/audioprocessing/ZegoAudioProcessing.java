// Stand-in for the ZEGO AVKit audio processing (not served): keeps the voice changer value and
// the reverb preset that the engine would apply to the captured voice.
package com.zego.zegoavkit2.audioprocessing;

public class ZegoAudioProcessing {
    private static float voiceChangerParam;
    private static ZegoVoiceReverbType reverbPreset = ZegoVoiceReverbType.OFF;

    public static synchronized void setVoiceChangerParam(float param) {
        voiceChangerParam = param;
    }

    public static synchronized void setReverbPreset(ZegoVoiceReverbType type) {
        reverbPreset = type;
    }
}
