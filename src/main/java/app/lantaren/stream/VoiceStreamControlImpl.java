/*
 * Puts VoiceStreamControl on top of a CylaRaManager engine, which handles mic, speaker, loopback,
 * publishing and room entry, and a RoomTimer, which plays the music and holds its volume.
 * initialize creates both, and release drops both. Every other call checks them for null, so
 * before initialize or after release those calls do nothing. Engine callbacks for speaking, errors
 * and publish start are passed on to LantaRenManager and RoomMusicManager. Closing and opening the
 * mic share savedVolume and post SeekBarLockEvent, so the music volume can be silenced and later
 * restored.
 */
package app.lantaren.stream;

import android.os.Bundle;

import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.stats.report.Zego;

import app.constants.ZegoConfig;
import app.manager.RoomMusicManager;
import app.manager.LantaRenManager;
import app.model3.SeekBarLockEvent;
import app.session.UserSession;
import app.util3.Logger;
import app.voice.room.RoomLogger;

import cylara.CylaRaManager;
import cylara.RoomTimer;

import org.greenrobot.eventbus.EventBus;

import app.event.LoginSuccessEvent;

public class VoiceStreamControlImpl implements VoiceStreamControl, CylaRaManager.CylaRaListener, RoomTimer.TimerCallback {
    public static final String TAG = "ZegoSdkStrategy_";
    private RoomInfo roomInfo;
    private CylaRaManager engine;
    private RoomTimer timer;
    /**
     * The volume to return to when the mic is opened again; it is set by setVolume(v, true) and by
     * closeMic(false) when the current volume is nonzero.
     */
    private int savedVolume;
    /**
     * Changed only by enableSpeaker and disableSpeaker, even when there is no engine.
     */
    private boolean speakerOff;

    public VoiceStreamControlImpl(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Sets the music volume back to savedVolume and unlocks the seek bar. If nothing has been
     * saved yet (0), it uses the current volume, which is 50 when there is no timer. It passes
     * isSelf=false so that the restore does not overwrite savedVolume.
     */
    private void restoreMic() {
        if (this.savedVolume == 0) {
            this.savedVolume = this.getVolume();
        }
        this.setVolume(this.savedVolume, false);
        EventBus.getDefault().post(new SeekBarLockEvent(false));
    }

    /**
     * Runs after music starts, resumes or changes. If the user is on a mic whose state is 3, it
     * calls muteEngine(false).
     */
    private void updateMicState() {
        int selfUid;
        if (LantaRenManager.getInstance().isOnMic()) {
            selfUid = LantaRenManager.getInstance().findMicIdOnUser(UserSession.getInstance().getUser().userId);
            MicInfo targetMic = LantaRenManager.getInstance().findMicById(selfUid);
            if (targetMic != null && targetMic.getMicState() == 3) {
                LantaRenManager.getInstance().muteEngine(false);
            }
        }
    }

    /**
     * Static accessor used by the anonymous login callback in loginRoom.
     */
    public static RoomInfo getRoomInfo(VoiceStreamControlImpl control) {
        return control.roomInfo;
    }

    @Override
    public void openMic(boolean isSelf) {
        Logger.d("ZegoSdkStrategy_", "开麦：isSelf-" + isSelf);
        if (this.engine != null) {
            this.engine.unmuteMic();
        }

        this.restoreMic();
    }

    @Override
    public void release() {
        // Fields are nulled so that later calls hit the null checks, and a second release does
        // nothing.
        if (this.engine != null) {
            this.engine.release();
            this.engine = null;
        }

        if (this.timer != null) {
            this.timer.stop();
            this.timer = null;
        }
    }

    @Override
    public void onPublishStart() {
        RoomMusicManager.getInstance().refreshPlaylistState();
    }

    @Override
    public void setVolume(int volume, boolean isSelf) {
        if (this.timer != null) {
            this.timer.setVolume(volume);
        }

        // Only caller-driven changes are remembered; internal calls pass false so that a temporary
        // 0 is not saved.
        if (isSelf) {
            this.savedVolume = volume;
        }
    }

    @Override
    public void enableLoopback(boolean enable) {
        if (this.engine != null) {
            this.engine.enableLoopback(enable);
        }
    }

    @Override
    public void replayMusic() {
        if (this.timer == null) {
            return;
        } else {
            this.timer.start();
            this.updateMicState();
        }
    }

    @Override
    public void setVoiceChanger(int voiceChanger) {
        if (this.engine != null) {
            this.engine.setVoiceChanger(voiceChanger);
        }
    }

    @Override
    public void unmuteUserStream(int userId) {
        if (this.engine != null) {
            this.engine.unmuteUserStream(String.valueOf(userId));
        }
    }

    @Override
    public void setLoopbackVolume(int volume) {
        if (this.engine != null) {
            this.engine.setLoopbackVolume(volume);
        }
    }

    @Override
    public void enableSpeaker() {
        if (this.engine != null) {
            this.engine.enableSpeaker(true);
        }
        this.speakerOff = false;
    }

    @Override
    public void seekMusic(long time) {
        if (this.timer != null) {
            this.timer.seekTo(time);
        }
    }

    @Override
    public void pauseMusic() {
        // Pausing is skipped unless the timer is actually running.
        if (this.timer != null && this.timer.isRunning()) {
            this.timer.pause();
        }
    }

    @Override
    public void disableSpeaker() {
        if (this.engine != null) {
            this.engine.enableSpeaker(false);
        }
        this.speakerOff = true;
    }

    @Override
    public boolean isSpeakerOff() {
        return this.speakerOff;
    }

    @Override
    public long getMusicPosition() {
        return this.timer != null ? this.timer.getPosition() : 0;
    }

    @Override
    public void closeMic(boolean isSelf) {
        Logger.d("ZegoSdkStrategy_", "闭麦：isSelf-" + isSelf);
        if (this.engine != null) {
            this.engine.muteMic();
        }

        // For isSelf the music volume is restored, not silenced. Otherwise a nonzero volume is
        // saved first, e.g. 70, then set to 0 and the seek bar locked. A later openMic restores
        // 70. Saving only nonzero values keeps a second close from recording the 0.
        if (isSelf) {
            this.restoreMic();
        } else {
            int currentVolume = this.getVolume();
            if (currentVolume != 0) {
                this.savedVolume = currentVolume;
            }

            this.setVolume(0, false);
            EventBus.getDefault().post(new SeekBarLockEvent(true));
        }
    }

    @Override
    public void stopMusic() {
        if (this.timer != null) {
            this.timer.stop();
        }

    }

    @Override
    public void playMusic(String path) {
        if (this.timer == null) {
            return;
        }

        // The timer stops before the track changes, then the mic state is rechecked.
        this.timer.stop();
        this.timer.playFile(path);
        this.updateMicState();
    }

    @Override
    public void muteUserStream(int userId) {
        if (this.engine != null) {
            this.engine.muteUserStream(String.valueOf(userId));
        }
    }

    @Override
    public void stopPublishing() {
        if (this.engine != null) {
            this.engine.stopPublishing();
            // Loopback is turned off only when an engine exists to stop publishing.
            this.enableLoopback(false);
        }
    }

    @Override
    public int getVolume() {
        // 50 is the value reported when no timer exists.
        return this.timer != null ? this.timer.getVolume() : 50;
    }

    @Override
    public void resumeMusic() {
        if (this.timer == null) {
            return;
        }

        this.timer.resume();
        this.updateMicState();
    }

    @Override
    public void loginRoom(int roomId, int type, Bundle bundle, LantaRenManager.EnterRoomCallback callback) {
        // The engine is used without a null check, so initialize must already have run with a
        // logged-in user.
        String token = bundle.getString("token");
        boolean showToast = bundle.getBoolean("firstTips");
        // Both outcomes report the time from this call to the callback to Zego.joinRoom, with "0"
        // on success or the error code on failure.
        long startTime = System.currentTimeMillis();
        this.engine.enterRoom(roomId, token, new CylaRaManager.RoomLoginCallback() {
            @Override
            public void onLoginSuccess() {
                long duration = System.currentTimeMillis() - startTime;
                Zego.INSTANCE.joinRoom("0", duration);
                // On success callback is not called here; it is handed on inside the
                // LoginSuccessEvent.
                EventBus.getDefault().post(new LoginSuccessEvent(3, VoiceStreamControlImpl.getRoomInfo(VoiceStreamControlImpl.this), showToast, callback));
            }

            @Override
            public void onLoginFailed(int errorCode) {
                long duration = System.currentTimeMillis() - startTime;
                Zego.INSTANCE.joinRoom(String.valueOf(errorCode), duration);
                RoomLogger.getInstance().enterRoomBySdk(3, roomId, errorCode);
                // On failure the room is left before callback.onError is called with a null
                // message.
                LantaRenManager.getInstance().exitRoom(true);
                if (callback != null) {
                    callback.onError(errorCode, null);
                }

            }
        });
    }

    @Override
    public void initialize(BaseActivity activity) {
        this.engine = new CylaRaManager();
        // Without a user the engine is created but neither initialised nor given a listener, the
        // timer is left as it was, and user info is refreshed instead.
        if (UserSession.getInstance().getUser() != null) {
            this.engine.init(App.appContext, ZegoConfig.APP_ID, ZegoConfig.APP_SIGN, String.valueOf(UserSession.getInstance().getUser().userId), UserSession.getInstance().getUser().nickName);
            this.engine.setListener(this);
            this.timer = null;
            this.timer = new RoomTimer(this);
        } else {
            UserSession.getInstance().refreshSelfUserInfo(false);
        }

    }

    @Override
    public boolean hasMusic() {
        return this.timer != null ? this.timer.hasTrack() : false;
    }

    @Override
    public void setReverbPreset(int preset) {
        if (this.engine != null) {
            this.engine.setReverbPreset(preset);
        }
    }

    @Override
    public void startPublishAt(int seat) {
        if (this.engine != null) {
            this.engine.startPublishAt(seat);
            // Loopback is switched on only when LantaRenManager reports the engine as muted.
            if (LantaRenManager.getInstance().isEngineMuted()) {
                this.enableLoopback(true);
            }
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public long getMusicDuration() {
        return this.timer != null ? this.timer.getDuration() : 0;
    }

    @Override
    public void onTimeUpdate(long play) {
    }

    @Override
    public void onSpeakingChanged(String uid, boolean isSpeaking) {
        // uid must be numeric; Integer.parseInt throws NumberFormatException otherwise.
        int micId = LantaRenManager.getInstance().findMicIdOnUser(Integer.parseInt(uid));
        LantaRenManager.getInstance().notifyMicVolume(micId, isSpeaking);
    }

    @Override
    public void onError(int errorCode) {
        RoomLogger.getInstance().streamError("" + errorCode);
        // Error 1 tears down both engine and timer and notifies that the mic changed. Any other
        // code closes the mic and passes the code on. Every error is logged first.
        if (errorCode != 1) {
            LantaRenManager.getInstance().closeMic();
            LantaRenManager.getInstance().notifyMicState(errorCode);
        } else {
            this.release();
            LantaRenManager.getInstance().notifyMicChanged();
        }

    }
}
