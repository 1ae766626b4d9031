// Stand-in for the ZEGO AVKit reverb presets (not served).
package com.zego.zegoavkit2.audioprocessing;

public enum ZegoVoiceReverbType {
    OFF, SOFT_ROOM, CONCERT_HALL, WARM_CLUB
}
