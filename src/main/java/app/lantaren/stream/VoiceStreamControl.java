/*
 * Declares the audio operations a voice room needs: entering a room, publishing from a seat,
 * muting the own mic or other users' streams, speaker and loopback control, voice effects, and
 * background music with position, duration and volume. The integer constants give codes for stream
 * state, mic on or off, and host or guest role.
 */
package app.lantaren.stream;

import android.os.Bundle;

import com.telvavan.yindui.base.activity.BaseActivity;

import app.manager.LantaRenManager;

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

    void enableLoopback(boolean enable);

    void replayMusic();

    void setVoiceChanger(int voiceChanger);

    void unmuteUserStream(int userId);

    void setLoopbackVolume(int volume);

    void enableSpeaker();

    void seekMusic(long time);

    void pauseMusic();

    void disableSpeaker();

    /**
     * Whether disableSpeaker turned the room's sound off and enableSpeaker has not turned it back on.
     */
    boolean isSpeakerOff();

    long getMusicPosition();

    void closeMic(boolean isSelf);

    void stopMusic();

    void playMusic(String path);

    void muteUserStream(int userId);

    void stopPublishing();

    int getVolume();

    void resumeMusic();

    /**
     * The shown implementation reads a "token" string and a "firstTips" boolean from the bundle,
     * and reports a failed entry through callback.
     */
    void loginRoom(int roomId, int type, Bundle bundle, LantaRenManager.EnterRoomCallback callback);

    void initialize(BaseActivity activity);

    boolean hasMusic();

    void setReverbPreset(int preset);

    void startPublishAt(int seat);

    void reset();

    long getMusicDuration();
}
