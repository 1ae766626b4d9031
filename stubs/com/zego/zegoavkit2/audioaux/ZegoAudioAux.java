// Stand-in for the ZEGO AVKit audio aux module (not served): whether extra audio (music) is mixed
// into the published stream, and at what volume. No audio is mixed here.
package com.zego.zegoavkit2.audioaux;

public class ZegoAudioAux {
    private boolean enabled;
    private int volume;

    public void enableAux(boolean enable) {
        enabled = enable;
    }

    public void setAuxVolume(int volume) {
        this.volume = volume;
    }
}
