// Stand-in for the ZEGO AudioRoom SDK's ZegoAudioRoom (not served): the voice room engine. No
// ZEGO service reaches this machine, so a room here holds this device alone: a login after init
// completes (posted on the main thread) without any other user or stream, the local stream can be
// published, and there is never a remote stream to play or to set a volume for. Settings are kept.
package com.zego.zegoaudioroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZegoAudioRoom {
    private static String userId;
    private static String userName;
    private static boolean useTestEnv;
    private static boolean verbose;
    private static int audioDeviceMode;

    private Handler mainHandler;
    private boolean initialized;
    private long appId;
    private String roomId;
    private String customToken;
    private boolean loggedIn;
    private boolean publishing;
    private boolean manualPublish;
    private boolean manualPlay;
    private boolean userStateUpdate;
    private boolean micEnabled = true;
    private boolean speakerEnabled = true;
    private boolean noiseSuppress;
    private boolean aec;
    private boolean dtx;
    private boolean loopback;
    private int latencyMode;
    private int playVolume;
    private int captureVolume;
    private int loopbackVolume;

    private ZegoAudioRoomDelegate roomDelegate;
    private ZegoAudioLivePublisherDelegate publisherDelegate;
    private ZegoAudioLivePlayerDelegate playerDelegate;
    private ZegoAudioLiveEventDelegate liveEventDelegate;
    private ZegoAudioLiveRecordDelegate recordDelegate;
    private ZegoAudioDeviceEventDelegate deviceEventDelegate;
    private ZegoAudioAVEngineDelegate avEngineDelegate;

    public static void setUser(String id, String name) {
        userId = id;
        userName = name;
    }

    public static void setUseTestEnv(boolean testEnv) {
        useTestEnv = testEnv;
    }

    public static void setVerbose(boolean enabled) {
        verbose = enabled;
    }

    public static void setAudioDeviceMode(int mode) {
        audioDeviceMode = mode;
    }

    public boolean initWithAppId(long appId, byte[] appSign, Context context) {
        this.appId = appId;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.initialized = true;
        return true;
    }

    public void unInit() {
        initialized = false;
        loggedIn = false;
        publishing = false;
    }

    public void setCustomToken(String token) {
        customToken = token;
    }

    /**
     * False when init has not run or the engine was uninitialised; otherwise the callback gets
     * 0 on the main thread and the engine delegate is told that the engine started.
     */
    public boolean loginRoom(String roomId, final ZegoLoginAudioRoomCallback callback) {
        if (!initialized) {
            return false;
        }
        this.roomId = roomId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    callback.onLoginCompletion(-1);
                    return;
                }
                boolean started = !loggedIn;
                loggedIn = true;
                if (started && avEngineDelegate != null) {
                    avEngineDelegate.onAVEngineStart();
                }
                callback.onLoginCompletion(0);
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        boolean wasLoggedIn = loggedIn;
        loggedIn = false;
        publishing = false;
        roomId = null;
        if (wasLoggedIn && avEngineDelegate != null) {
            avEngineDelegate.onAVEngineStop();
        }
        return true;
    }

    /**
     * Publishing needs a room; the local stream has no listener here.
     */
    public boolean startPublish() {
        if (!loggedIn) {
            return false;
        }
        publishing = true;
        return true;
    }

    public boolean stopPublish() {
        publishing = false;
        return true;
    }

    /**
     * The room never holds another user's stream here, so there is nothing to play.
     */
    public boolean startPlay(String streamId) {
        return false;
    }

    public void setPlayVolume(int volume) {
        playVolume = volume;
    }

    /**
     * The room never holds another user's stream here, so no stream's volume can be set.
     */
    public boolean setPlayVolume(int volume, String streamId) {
        return false;
    }

    public void setManualPublish(boolean manual) {
        manualPublish = manual;
    }

    public void setManualPlay(boolean manual) {
        manualPlay = manual;
    }

    public void setLatencyMode(int mode) {
        latencyMode = mode;
    }

    public void setUserStateUpdate(boolean update) {
        userStateUpdate = update;
    }

    public void enableMic(boolean enable) {
        micEnabled = enable;
    }

    public void enableSpeaker(boolean enable) {
        speakerEnabled = enable;
    }

    public void setCaptureVolume(int volume) {
        captureVolume = volume;
    }

    public void enableNoiseSuppress(boolean enable) {
        noiseSuppress = enable;
    }

    public void enableAEC(boolean enable) {
        aec = enable;
    }

    public void enableDTX(boolean enable) {
        dtx = enable;
    }

    public void enableLoopback(boolean enable) {
        loopback = enable;
    }

    public void setLoopbackVolume(int volume) {
        loopbackVolume = volume;
    }

    public void setAudioRoomDelegate(ZegoAudioRoomDelegate delegate) {
        roomDelegate = delegate;
    }

    public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate delegate) {
        publisherDelegate = delegate;
    }

    public void setAudioPlayerDelegate(ZegoAudioLivePlayerDelegate delegate) {
        playerDelegate = delegate;
    }

    public void setAudioLiveEventDelegate(ZegoAudioLiveEventDelegate delegate) {
        liveEventDelegate = delegate;
    }

    public void setAudioRecordDelegate(ZegoAudioLiveRecordDelegate delegate) {
        recordDelegate = delegate;
    }

    public void setAudioDeviceEventDelegate(ZegoAudioDeviceEventDelegate delegate) {
        deviceEventDelegate = delegate;
    }

    public void setAudioAVEngineDelegate(ZegoAudioAVEngineDelegate delegate) {
        avEngineDelegate = delegate;
    }
}
