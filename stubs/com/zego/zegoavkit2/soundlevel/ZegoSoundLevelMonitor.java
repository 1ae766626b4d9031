// Stand-in for the ZEGO AVKit sound level monitor (not served). It keeps its cycle, callback and
// running state; with no ZEGO engine and no audio device here, it never has a level to report.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor instance = new ZegoSoundLevelMonitor();

    private int cycle;
    private IZegoSoundLevelCallback callback;
    private boolean running;

    public static ZegoSoundLevelMonitor getInstance() {
        return instance;
    }

    public synchronized void setCycle(int ms) {
        cycle = ms;
    }

    public synchronized void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }
}
