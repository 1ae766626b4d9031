package app.lantaren.stream;

import android.os.Bundle;

import com.telvavan.yindui.base.activity.BaseActivity;

import app.manager.LantaRenManager;

/**
 * STATE values run 0 to 3. MIC_ON is 1 and MIC_OFF is 0. Roles are 2 and 3, with no role 0 or 1
 * defined.
 */
public interface VoiceStreamControl {

    int STATE_IDLE = 0;

    int STATE_ACTIVE =1;
    int STATE_PAUSED =2;
    int STATE_ERROR =3;

    int MIC_ON =1;
    int MIC_OFF =0;

    int ROLE_HOST =2;

    int ROLE_GUEST =3;


    void openMic(boolean isSelf);

    void release();

    void setVolume(int volume, boolean isSelf);

    void setMuted(boolean muted);

    void syncMicState();

    void setPlayVolume(int volume);

    void setMicGain(int volume);

    void setSpeakerGain(int volume);

    void enableMic();

    void setStreamTime(long time);

    void pauseRecording();

    void disableMic();

    /**
     * Whether disableMic turned the room's sound off and enableMic has not turned it back on.
     */
    boolean isSpeakerOff();

    long getRecordTime();

    /**
     * isSelf chooses whether the volume is restored or zeroed. See the implementation.
     */
    void closeMic(boolean isSelf);

    void stopStream();

    void setSpeakerId(String id);

    void setMicSeat(int seat);

    void leaveRoom();

    int getVolume();

    void resumeRecording();

    void loginRoom(int roomId, int type, Bundle bundle, LantaRenManager.EnterRoomCallback callback);

    void initialize(BaseActivity activity);

    boolean isRecording();

    void setPlayerSeat(int seat);

    void setSpeakerMode(int seat);

    void reset();

    long getPlayTime();
}
