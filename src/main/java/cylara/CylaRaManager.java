/*
 * Wraps one audio room session of the SDK. init stores credentials, creates the Handler and
 * configures the SDK with its delegates; enterRoom logs in, startPublishAt and stopPublishing
 * control the local stream, and release tears everything down. SDK callbacks feed back into shared
 * state: failed plays queue StreamRetryTask entries on the handler, publish results reset the seat
 * and notify the CylaRaListener, and sound levels become speaking events keyed by user ID.
 * CylaRaEventHandler, ReconnectTask and ReconnectLoginCallback read and write this state through
 * the static accessors to rejoin after a disconnect. init must run first, because handler,
 * audioRoom and audioAux are only created there.
 */
package cylara;

import androidx.annotation.NonNull;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zego.zegoaudioroom.ZegoAudioAVEngineDelegate;
import com.zego.zegoaudioroom.ZegoAudioDeviceEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveEvent;
import com.zego.zegoaudioroom.ZegoAudioLiveEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePlayerDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveRecordDelegate;
import com.zego.zegoaudioroom.ZegoAudioRoom;
import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback;
import com.zego.zegoavkit2.audioaux.ZegoAudioAux;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoavkit2.audioprocessing.ZegoVoiceReverbType;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CylaRaManager {
    /**
     * Sent to the SDK as its decimal string; set to 0 by release and by a reconnect that runs out
     * of retries.
     */
    private int roomId;
    /**
     * Set true only when a login callback reports 0; ReconnectTask skips re-login while this is
     * false.
     */
    private boolean loggedIn;
    /**
     * -1 means no seat; stopPublish, a publish error and a failed reconnect all put it back to -1.
     */
    private int currentSeat = -1;
    /**
     * Holds the return value of startPublish, not the confirmed result, which arrives later in
     * onPublishStateUpdate.
     */
    private boolean publishing;
    private CylaRaListener listener;
    private String userId;
    private String userName;
    /**
     * Maps user ID to stream ID. Only CylaRaEventHandler.onStreamUpdate fills it.
     */
    private Map<String, String> streamIdsByUser = new HashMap<String, String>();
    // users whose stream was muted through muteUserStream
    private Map<String, String> mutedStreams = new HashMap<String, String>();
    private ZegoAudioRoom audioRoom;
    private ZegoAudioAux audioAux;
    /**
     * Created in init() on the calling thread's Looper. It is public because
     * ReconnectLoginCallback and CylaRaEventHandler post on it.
     */
    public Handler handler;
    private Context context;
    private long appId;
    private byte[] appSign;
    /**
     * Pending play retries, at most one per stream ID because addStreamRetry skips duplicates.
     */
    private List<StreamRetryTask> retryTasks = new ArrayList<StreamRetryTask>();
    private ZegoAudioAVEngineDelegate avEngineDelegate = new ZegoAudioAVEngineDelegate() {
        public void onAVEngineStart() {
            // Sound levels are only sampled once the engine runs; release stops the monitor.
            ZegoSoundLevelMonitor.getInstance().start();
        }

        public void onAVEngineStop() {
        }
    };
    public static final int LATENCY_MODE = 2;
    public static final int MODE_COUNT = 3;
    private ZegoAudioDeviceEventDelegate deviceEventDelegate = new ZegoAudioDeviceEventDelegate() {
        public void onAudioDevice(String deviceName, int currentDeviceType) {
        }
    };
    public static final int CHANNEL_COUNT = 2;
    public static final int SAMPLE_RATE_HZ = 44100;
    private ZegoAudioLiveRecordDelegate recordDelegate = new ZegoAudioLiveRecordDelegate() {
        public void onAudioRecord(byte[] audioData, int length, int sampleRate, int channelCount, int bitDepth) {
        }
    };
    private ZegoAudioLiveEventDelegate liveEventDelegate = new ZegoAudioLiveEventDelegate() {
        public void onAudioLiveEvent(ZegoAudioLiveEvent event, HashMap<String, String> eventData) {
        }
    };
    private ZegoAudioLivePlayerDelegate playerDelegate = new ZegoAudioLivePlayerDelegate() {
        public void onPlayStateUpdate(int stateCode, ZegoAudioStream stream) {
            // Any nonzero state queues a replay of that stream 3000 ms later.
            if (stateCode != 0) {
                CylaRaManager.this.addStreamRetry(stream.getStreamId());
            }
        }

        public void onRemoteMicStatusUpdate(String streamId, int status, int reason) {
        }

        public void onRemoteSpeakerStatusUpdate(String streamId, int status, int reason) {
        }

        public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality playStreamQuality) {
        }

        public void onRecvRemoteAudioFirstFrame(String streamId) {
        }
    };
    private ZegoAudioLivePublisherDelegate publisherDelegate = new ZegoAudioLivePublisherDelegate() {
        public void onPublishStateUpdate(int errorCode, String streamId, HashMap<String, Object> streamInfo) {
            if (errorCode != 0) {
                // A failed publish clears the seat and publishing flag before the listener hears
                // the error code.
                CylaRaManager.this.currentSeat = -1;
                CylaRaManager.this.publishing = false;
                if (CylaRaManager.this.listener != null) {
                    CylaRaManager.this.listener.onError(errorCode);
                }
            } else if (CylaRaManager.this.listener != null) {
                CylaRaManager.this.listener.onPublishStart();
            }
        }

        public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality publishStreamQuality) {
        }
    };
    /**
     * Built during field initialisation with this manager, before init, so the delegate exists
     * when setupDelegates registers it.
     */
    private ZegoAudioRoomDelegate roomDelegate = new CylaRaEventHandler(this);
    public static final int VOICE_CHANGER_OFF = 0;
    public static final int VOICE_CHANGER_PRESET_1 = 1;
    public static final int VOICE_CHANGER_PRESET_2 = 2;
    public static final int REVERB_OFF = 0;
    public static final int REVERB_SOFT_ROOM = 1;
    public static final int REVERB_CONCERT_HALL = 2;
    public static final int REVERB_WARM_CLUB = 3;
    // stream IDs carry the user ID after the first '-'
    private IZegoSoundLevelCallback soundLevelCallback = new IZegoSoundLevelCallback() {
        public void onSoundLevelUpdate(ZegoSoundLevelInfo[] soundLevelInfos) {
            ZegoSoundLevelInfo[] levelInfos = soundLevelInfos;
            int count = soundLevelInfos.length;

            for (int i = 0; i < count; ++i) {
                ZegoSoundLevelInfo soundLevel = levelInfos[i];
                // Entries with a null or empty stream ID are skipped rather than split.
                if (soundLevel != null && soundLevel.streamID != null && !soundLevel.streamID.isEmpty()) {
                    String[] streamInfo = soundLevel.streamID.split("-");
                    // The user ID is segment 1 of the split: "room-42" gives "42", and a level of
                    // 3.5 reports speaking while exactly 3.0 does not. Muted users get no events,
                    // and IDs with no '-' are ignored.
                    if (streamInfo.length >= 2 && !CylaRaManager.this.isUserMuted(streamInfo[1])) {
                        CylaRaManager.this.listener.onSpeakingChanged(streamInfo[1], soundLevel.soundLevel > 3.0F);
                    }
                }
            }

        }

        // The local capture level is reported without the mute check, since muting applies only to
        // remote playback.
        public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo soundLevelInfo) {
            if (soundLevelInfo != null && soundLevelInfo.streamID != null && !soundLevelInfo.streamID.isEmpty()) {
                String[] streamInfo = soundLevelInfo.streamID.split("-");
                if (streamInfo.length < 2) {
                    return;
                }

                CylaRaManager.this.listener.onSpeakingChanged(streamInfo[1], soundLevelInfo.soundLevel > 3.0F);
            }

        }
    };

    public CylaRaManager() {
    }

    // Accessors used by the reconnect handling classes
    public static boolean readPublishing(CylaRaManager manager) {
        return manager.publishing;
    }

    public static boolean readLoggedIn(CylaRaManager manager) {
        return manager.loggedIn;
    }

    public static boolean writeLoggedIn(CylaRaManager manager, boolean loggedIn) {
        manager.loggedIn = loggedIn;
        return loggedIn;
    }

    public static ZegoAudioRoom readAudioRoom(CylaRaManager manager) {
        return manager.audioRoom;
    }

    public static Map<String, String> readStreamIds(CylaRaManager manager) {
        return manager.streamIdsByUser;
    }

    public static void clearStreamRetry(CylaRaManager manager, String streamId) {
        manager.cancelStreamRetry(streamId);
    }

    public static int writeCurrentSeat(CylaRaManager manager, int currentSeat) {
        manager.currentSeat = currentSeat;
        return currentSeat;
    }

    public static boolean writePublishing(CylaRaManager manager, boolean publishing) {
        manager.publishing = publishing;
        return publishing;
    }

    public static CylaRaListener readListener(CylaRaManager manager) {
        return manager.listener;
    }

    public static void startPublishing(CylaRaManager manager) {
        manager.startPublish();
    }

    public static int writeRoomId(CylaRaManager manager, int roomId) {
        manager.roomId = roomId;
        return roomId;
    }

    /**
     * Each pending task is removed from the handler before the list is emptied, so none can fire
     * afterwards.
     */
    private void cancelAllStreamRetries() {
        Iterator<StreamRetryTask> iterator = this.retryTasks.iterator();

        while (iterator.hasNext()) {
            StreamRetryTask retryTask = iterator.next();
            this.handler.removeCallbacks(retryTask);
        }

        this.retryTasks.clear();
    }

    /**
     * The break is needed: the list is modified during iteration, and going on with the same
     * ArrayList iterator would throw ConcurrentModificationException. Only the first task for the
     * stream is cancelled.
     */
    private void cancelStreamRetry(String streamId) {
        Iterator<StreamRetryTask> iterator = this.retryTasks.iterator();

        while (iterator.hasNext()) {
            StreamRetryTask retryTask = iterator.next();
            if (retryTask.streamId.equals(streamId)) {
                this.handler.removeCallbacks(retryTask);
                this.retryTasks.remove(retryTask);
                break;
            }
        }

    }

    /**
     * Static SDK settings and config strings are applied before the room is built and
     * initWithAppId runs, and the delegates are attached last. Manual publish is on, so the local
     * stream starts only through startPublish.
     */
    private void initRoom() {
        ZegoAudioRoom.setUser(this.userId, this.userName);
        // With LOG_ENABLED_FLAG false, the test environment is off in this build.
        ZegoAudioRoom.setUseTestEnv(BuildInfo.LOG_ENABLED_FLAG);
        ZegoAudioRoom.setVerbose(false);
        ZegoAudioRoom.setAudioDeviceMode(2);
        this.audioRoom = new ZegoAudioRoom();
        this.audioRoom.setManualPublish(true);
        ZegoLiveRoom.setConfig("audio_device_detect_headset=true");
        ZegoLiveRoom.setConfig("audio_loopback_after_prep=true");
        ZegoLiveRoom.setConfig("max_channels=20");
        this.audioRoom.initWithAppId(this.appId, this.appSign, this.context);
        this.audioRoom.setLatencyMode(4);
        this.audioAux = new ZegoAudioAux();
        this.setupDelegates();
    }

    /**
     * Before every login, retries from an earlier room are dropped and playback, mic and speaker
     * are reset to on. The result is only whether the SDK accepted the request; the outcome comes
     * through the callback. Room 1024 is sent as "1024".
     */
    private boolean loginRoom(String token, ZegoLoginAudioRoomCallback callback) {
        this.cancelAllStreamRetries();
        this.audioRoom.setPlayVolume(100);
        this.audioRoom.setUserStateUpdate(true);
        this.audioAux.enableAux(false);
        this.audioRoom.enableMic(true);
        this.audioRoom.enableSpeaker(true);
        this.audioRoom.setCustomToken(token);
        return this.audioRoom.loginRoom("" + this.roomId, callback);
    }

    /**
     * Walks the list looking for a task with this stream ID; if one exists it returns without
     * change, otherwise it adds a new task and posts it after 3000 ms.
     */
    private void addStreamRetry(String streamId) {
        Iterator<StreamRetryTask> iterator = this.retryTasks.iterator();

        StreamRetryTask retryTask;
        do {
            if (!iterator.hasNext()) {
                retryTask = new StreamRetryTask(streamId);
                this.retryTasks.add(retryTask);
                this.handler.postDelayed(retryTask, 3000L);
                return;
            }

            retryTask = iterator.next();
        } while (!retryTask.streamId.equals(streamId));

    }

    /**
     * The sound level monitor reports every 500 ms to soundLevelCallback.
     */
    private void setupDelegates() {
        this.audioRoom.setAudioRoomDelegate(this.roomDelegate);
        this.audioRoom.setAudioPublisherDelegate(this.publisherDelegate);
        this.audioRoom.setAudioPlayerDelegate(this.playerDelegate);
        this.audioRoom.setAudioLiveEventDelegate(this.liveEventDelegate);
        this.audioRoom.setAudioRecordDelegate(this.recordDelegate);
        this.audioRoom.setAudioDeviceEventDelegate(this.deviceEventDelegate);
        this.audioRoom.setAudioAVEngineDelegate(this.avEngineDelegate);
        ZegoSoundLevelMonitor.getInstance().setCycle(500);
        ZegoSoundLevelMonitor.getInstance().setCallback(this.soundLevelCallback);
    }

    /**
     * Noise suppression, echo cancellation and DTX are set before every publish, including the
     * republish after a reconnect.
     */
    private void startPublish() {
        this.audioRoom.setCaptureVolume(100);
        this.audioRoom.enableNoiseSuppress(true);
        this.audioRoom.enableAEC(true);
        this.audioRoom.enableDTX(true);
        this.publishing = this.audioRoom.startPublish();
    }

    /**
     * The seat is cleared together with the flag, so getCurrentSeat returns -1 once publishing
     * stops.
     */
    private void stopPublish() {
        this.audioRoom.stopPublish();
        this.publishing = false;
        this.currentSeat = -1;
    }

    public void enableAux(boolean enable) {
        this.audioAux.enableAux(enable);
    }

    public void enableSpeaker(boolean enable) {
        this.audioRoom.enableSpeaker(enable);
    }

    public void enableLoopback(boolean enable) {
        this.audioRoom.enableLoopback(enable);
    }

    public int getCurrentSeat() {
        return this.currentSeat;
    }

    public boolean isPublishing() {
        return this.publishing;
    }

    /**
     * Must be called on a thread with a Looper, because the Handler binds to it. appSign is kept
     * for initWithAppId.
     */
    public void init(Context activityContext, long appId, byte[] appSign, String userId, String userName) {
        this.appId = appId;
        this.appSign = appSign;
        this.userId = userId;
        this.userName = userName;
        this.context = activityContext;
        // The no-argument Handler binds to the calling thread's Looper, so all retries and
        // reconnects later run on that thread.
        this.handler = new Handler();
        this.initRoom();
    }

    public int getRoomId() {
        return this.roomId;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    /**
     * The room ID is stored before login so loginRoom can send it and a later reconnect sees it.
     * loggedIn becomes true only on error code 0.
     */
    public void enterRoom(int roomId, String token, @NonNull final CylaRaManager.RoomLoginCallback callback) {
        this.roomId = roomId;
        boolean result = this.loginRoom(token, new ZegoLoginAudioRoomCallback() {
            public void onLoginCompletion(int errorCode) {
                if (errorCode == 0) {
                    CylaRaManager.this.loggedIn = true;
                    callback.onLoginSuccess();
                } else {
                    callback.onLoginFailed(errorCode);
                }
            }
        });
        // A request the SDK rejects right away is reported as -1 at once, without waiting for a
        // callback.
        if (!result) {
            callback.onLoginFailed(-1);
        }

    }

    /**
     * True only for a non-empty stored stream ID, so a user muted before their stream was known
     * (stored value null) does not count as muted.
     */
    public boolean isUserMuted(String userId) {
        return !TextUtils.isEmpty(this.mutedStreams.get(userId));
    }

    /**
     * State and the retry list are cleared before logout and unInit. The null check lets release
     * run twice, but after it any call that uses audioRoom needs init again.
     */
    public void release() {
        ZegoSoundLevelMonitor.getInstance().stop();
        this.audioAux.enableAux(false);// 禁用辅助编码模块
        this.loggedIn = false;
        this.publishing = false;
        this.cancelAllStreamRetries();
        this.streamIdsByUser.clear();
        this.mutedStreams.clear();
        if (this.audioRoom != null) {
            this.audioRoom.logoutRoom();
            this.audioRoom.unInit();//释放 SDK 占用的全部资源。
            this.audioRoom = null;
        }

        this.roomId = 0;
        this.currentSeat = -1;
        if (this.retryTasks.size() > 0) {
            Iterator<StreamRetryTask> iterator = this.retryTasks.iterator();

            while (iterator.hasNext()) {
                StreamRetryTask retryTask = iterator.next();
                if (this.handler != null) {
                    this.handler.removeCallbacks(retryTask);
                }
            }
        }

    }

    public void muteMic() {
        this.audioRoom.enableMic(false);
    }

    public void mutePlayback() {
        this.audioRoom.setPlayVolume(0);
    }

    /**
     * Playback volume 0 is set on the user's stream as found in streamIdsByUser; the user is
     * recorded as muted only if the SDK accepts it.
     */
    public boolean muteUserStream(String userId) {
        boolean result = this.audioRoom.setPlayVolume(0, this.streamIdsByUser.get(userId));
        if (result) {
            this.mutedStreams.put(userId, this.streamIdsByUser.get(userId));
        }

        return result;
    }

    /**
     * 0 to 3 map to fixed pitch parameters; 3 has no named constant, and any other value leaves
     * the current setting.
     */
    public void setVoiceChanger(int voiceChanger) {
        switch (voiceChanger) {
            case 0:
                ZegoAudioProcessing.setVoiceChangerParam(0.0F);
                break;
            case 1:
                ZegoAudioProcessing.setVoiceChangerParam(6.0F);
                break;
            case 2:
                ZegoAudioProcessing.setVoiceChangerParam(-3.0F);
                break;
            case 3:
                ZegoAudioProcessing.setVoiceChangerParam(4.0F);
        }

    }

    public void unmutePlayback() {
        this.audioRoom.setPlayVolume(100);
    }

    public void setListener(CylaRaListener listener) {
        this.listener = listener;
    }

    public void setAuxVolume(int volume) {
        this.audioAux.setAuxVolume(volume);
    }

    public void setLoopbackVolume(int volume) {
        this.audioRoom.setLoopbackVolume(volume);
    }

    /**
     * Values other than the four REVERB constants leave the current reverb unchanged.
     */
    public void setReverbPreset(int preset) {
        switch (preset) {
            case REVERB_OFF:
                ZegoAudioProcessing.setReverbPreset(ZegoVoiceReverbType.OFF);
                break;
            case REVERB_SOFT_ROOM:
                ZegoAudioProcessing.setReverbPreset(ZegoVoiceReverbType.SOFT_ROOM);
                break;
            case REVERB_CONCERT_HALL:
                ZegoAudioProcessing.setReverbPreset(ZegoVoiceReverbType.CONCERT_HALL);
                break;
            case REVERB_WARM_CLUB:
                ZegoAudioProcessing.setReverbPreset(ZegoVoiceReverbType.WARM_CLUB);
        }

    }

    /**
     * Updates both the stored fields used by initRoom and the SDK user at once.
     */
    public void setUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        ZegoAudioRoom.setUser(userId, userName);
    }

    /**
     * On success the user's entry is removed, so isUserMuted returns false and speaking events
     * resume.
     */
    public boolean unmuteUserStream(String userId) {
        boolean result = this.audioRoom.setPlayVolume(100, this.streamIdsByUser.get(userId));
        if (result) {
            this.mutedStreams.remove(userId);
        }

        return result;
    }

    public void unmuteMic() {
        this.audioRoom.enableMic(true);
    }

    public void stopPublishing() {
        this.stopPublish();
    }

    /**
     * The seat is recorded before publishing starts; a publish error later resets it to -1.
     */
    public void startPublishAt(int currentSeat) {
        this.currentSeat = currentSeat;
        this.startPublish();
    }

    /**
     * Replays one remote stream every 3000 ms until startPlay succeeds or the task is cancelled
     * through cancelStreamRetry or cancelAllStreamRetries.
     */
    public class StreamRetryTask implements Runnable {
        public String streamId;

        public StreamRetryTask(String streamId) {
            this.streamId = streamId;
        }

        public void run() {
            // Manual play is enabled only around the explicit startPlay call and then switched
            // back off.
            CylaRaManager.this.audioRoom.setManualPlay(true);
            boolean result = CylaRaManager.this.audioRoom.startPlay(this.streamId);
            CylaRaManager.this.audioRoom.setManualPlay(false);
            if (result) {
                // On success the task removes itself, so a later failure of the same stream can
                // queue a new one.
                CylaRaManager.this.retryTasks.remove(this);
            } else {
                CylaRaManager.this.handler.postDelayed(this, 3000L);
            }

        }
    }

    public interface RoomLoginCallback {
        void onLoginSuccess();

        void onLoginFailed(int errorCode);
    }

    /**
     * onError gets SDK publish error codes, or 1 when reconnection has given up; onSpeakingChanged
     * gets the user ID parsed from a stream ID.
     */
    public interface CylaRaListener {
        void onError(int errorCode);

        void onPublishStart();

        void onSpeakingChanged(String userId, boolean speaking);
    }
}
