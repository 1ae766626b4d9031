/*
 * Plays one audio URI at a time through a single shared MediaPlayer, holding transient audio focus
 * and, when no wired headset is plugged in, watching the proximity sensor to move sound between
 * the loudspeaker and the earpiece. play first tears down any earlier playback and reports onStop
 * for it. It then gets the system services, registers the sensor, prepares the player
 * synchronously, starts it and reports onStart. Completion, player errors, permanent focus loss
 * and stop all end in resetAll, which releases the player first and then the sensor, focus, wake
 * lock, callback and URI. Because the listeners and the public methods share these instance
 * fields, resetAll must run before play stores new ones.
 */
package app.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.io.IOException;

public class AudioPlayManager implements SensorEventListener {
    private static final String TAG = "LQR_AudioPlayManager";
    private AudioManager audioManager;
    private Uri audioUri;
    private PlayCallback callback;
    private Context context;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private MediaPlayer mediaPlayer;
    private Sensor proximitySensor;
    private SensorManager sensorManager;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    /**
     * The holder class is first initialised on the first call, which creates INSTANCE then, so
     * every caller shares that one object.
     */
    public static AudioPlayManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * When mute is true, requests transient focus (2) on the music stream (3). Otherwise it abandons
     * focus and drops the listener.
     */
    @TargetApi(8)
    private void muteAudioFocus(AudioManager audioManager2, boolean mute) {
        // Below API 8, focus is neither requested nor abandoned, so focusListener is left as it
        // was.
        if (Build.VERSION.SDK_INT < 8) {
            Log.d(TAG, "muteAudioFocus Android 2.1 and below can not stop music");
        } else if (mute) {
            audioManager2.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            audioManager2.abandonAudioFocus(this.focusListener);
            // Clearing the listener means each play must build a fresh one, which play does right
            // after its resetAll.
            this.focusListener = null;
        }
    }

    private void resetAll() {
        stopPlayer();
        releaseSensorAndAudio();
    }

    /**
     * Used on the switch to the earpiece: it restarts the track from the beginning on the
     * voice-call stream, unlike the speaker path, which seeks back to the saved position; only
     * IOException from setDataSource is caught.
     */
    private void preparePlayer() {
        try {
            this.mediaPlayer.reset();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            this.mediaPlayer.setVolume(1.0f, 1.0f);
            this.mediaPlayer.setDataSource(this.context, this.audioUri);
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            this.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    // Switches playback between speaker and earpiece depending on the proximity sensor
    @TargetApi(11)
    public void onSensorChanged(SensorEvent sensorEvent) {
        final int i;
        float f = sensorEvent.values[0];
        if (this.proximitySensor != null && this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                // A reading above zero counts as far and zero counts as near; for example 5.0
                // takes the speaker branch and 0.0 takes the earpiece branch.
                if (f > 0.0f) {
                    // The early return stops repeated far readings from restarting a player that
                    // is already on the speaker.
                    if (this.audioManager.getMode() == AudioManager.MODE_NORMAL) {
                        return;
                    }
                    this.audioManager.setMode(AudioManager.MODE_NORMAL);
                    this.audioManager.setSpeakerphoneOn(true);
                    // reset discards the position, so it is saved first; for example at 3200 ms,
                    // onPrepared seeks to 3200 and onSeekComplete starts, so playback resumes
                    // where it was.
                    i = this.mediaPlayer.getCurrentPosition();
                    try {
                        this.mediaPlayer.reset();
                        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        this.mediaPlayer.setVolume(1.0f, 1.0f);
                        this.mediaPlayer.setDataSource(this.context, this.audioUri);
                        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.seekTo(i);
                            }
                        });
                        this.mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                            public void onSeekComplete(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                            }
                        });
                        this.mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Dropping the proximity lock lets the screen stay on again while playback
                    // uses the speaker.
                    releaseWakeLock();
                } else {
                    // The acquire runs before the mode check, so it happens on every near reading
                    // while playing, even when the mode is already set.
                    acquireWakeLock();
                    // API 11 and above use MODE_IN_COMMUNICATION for the earpiece route; older
                    // levels use MODE_IN_CALL.
                    if (Build.VERSION.SDK_INT >= 11) {
                        if (this.audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
                            return;
                        }
                        this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    } else {
                        if (this.audioManager.getMode() == AudioManager.MODE_IN_CALL) {
                            return;
                        }
                        this.audioManager.setMode(AudioManager.MODE_IN_CALL);
                    }
                    this.audioManager.setSpeakerphoneOn(false);
                    preparePlayer();
                }
            } else if (f > 0.0f) {
                if (this.audioManager.getMode() == AudioManager.MODE_NORMAL) {
                    return;
                }
                this.audioManager.setMode(AudioManager.MODE_NORMAL);
                this.audioManager.setSpeakerphoneOn(true);
                releaseWakeLock();
            }
        }
    }

    private void releaseSensorAndAudio() {
        AudioManager audioManager2 = this.audioManager;
        if (audioManager2 != null) {
            // A held wake lock means a near reading switched to the earpiece; normal mode returns.
            if (this.wakeLock != null) {
                audioManager2.setMode(AudioManager.MODE_NORMAL);
            }
            muteAudioFocus(audioManager2, false);
        }
        SensorManager sensorManager2 = this.sensorManager;
        if (sensorManager2 != null) {
            sensorManager2.unregisterListener(this);
        }
        // With these fields null, late sensor events fail the proximitySensor check and the focus
        // listener's audioManager check returns early.
        this.sensorManager = null;
        this.proximitySensor = null;
        this.powerManager = null;
        this.audioManager = null;
        // This must come after the wakeLock check above, because releaseWakeLock sets wakeLock to
        // null.
        releaseWakeLock();
        this.callback = null;
        this.audioUri = null;
    }

    private void stopPlayer() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            try {
                // stop throws IllegalStateException in states such as idle or error; it is ignored
                // so reset and release still run.
                mediaPlayer2.stop();
            } catch (IllegalStateException unused) {
            }
            mediaPlayer2.reset();
            mediaPlayer2.release();
            // A null player makes onSensorChanged do nothing until play creates a new one.
            this.mediaPlayer = null;
        }
    }

    /**
     * Needs powerManager, which play sets before it registers the sensor; below API 21 no lock is
     * created and this only logs an error.
     */
    @TargetApi(21)
    private void acquireWakeLock() {
        if (this.wakeLock == null) {
            int i = Build.VERSION.SDK_INT;
            if (i >= 21) {
                this.wakeLock = this.powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "AudioPlayManager");
            } else {
                Log.e(TAG, "Does not support on level " + i);
            }
        }
        PowerManager.WakeLock wakeLock2 = this.wakeLock;
        if (wakeLock2 != null) {
            wakeLock2.acquire();
        }
    }

    private void releaseWakeLock() {
        PowerManager.WakeLock wakeLock2 = this.wakeLock;
        if (wakeLock2 != null) {
            // Turning off reference counting makes the single release free the lock however many
            // times acquire ran on near readings.
            wakeLock2.setReferenceCounted(false);
            this.wakeLock.release();
            this.wakeLock = null;
        }
    }

    public Uri getAudioUri() {
        return this.audioUri;
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.callback = playCallback;
    }

    /**
     * onStop is reported before resetAll because resetAll clears both callback and audioUri.
     */
    public void stop() {
        PlayCallback playCallback = this.callback;
        if (playCallback != null && this.audioUri != null) {
            playCallback.onStop(this.audioUri);
        }
        resetAll();
    }

    /**
     * With a null context or URI it only logs, and the current playback keeps going.
     */
    public void play(final Context context2, Uri uri, PlayCallback playCallback) {
        if (context2 == null || uri == null) {
            Log.e(TAG, "startPlay context or audioUri is null.");
            return;
        }
        this.context = context2;
        // The previous track's callback gets onStop with the previous URI before these fields are
        // replaced.
        if (!(this.callback == null || this.audioUri == null)) {
            this.callback.onStop(this.audioUri);
        }
        resetAll();
        this.focusListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int i) {
                Log.d(AudioPlayManager.TAG, "OnAudioFocusChangeListener " + i);
                // A null audioManager means resetAll has already run, so there is nothing left to
                // stop.
                if (AudioPlayManager.this.audioManager == null) {
                    return;
                }
                // Only permanent loss stops playback; transient loss codes are only logged.
                if (i == AudioManager.AUDIOFOCUS_LOSS) {
                    AudioPlayManager.this.audioManager.abandonAudioFocus(AudioPlayManager.this.focusListener);
                    AudioPlayManager.this.focusListener = null;
                    AudioPlayManager.this.stop();
                }
            }
        };
        try {
            this.powerManager = (PowerManager) context2.getSystemService("power");
            this.audioManager = (AudioManager) context2.getSystemService("audio");
            // With a wired headset on, no sensor is registered, so sound stays on STREAM_MUSIC and
            // is never moved to the earpiece.
            if (!this.audioManager.isWiredHeadsetOn()) {
                this.sensorManager = (SensorManager) context2.getSystemService("sensor");
                this.proximitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            muteAudioFocus(this.audioManager, true);
            this.callback = playCallback;
            this.audioUri = uri;
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (AudioPlayManager.this.callback != null) {
                        AudioPlayManager.this.callback.onCompletion(AudioPlayManager.this.audioUri);
                        // callback is cleared here as well as in resetAll; context is cleared only
                        // on this completion path.
                        AudioPlayManager.this.callback = null;
                        AudioPlayManager.this.context = null;
                    }
                    AudioPlayManager.this.resetAll();
                }
            });
            this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                    AudioPlayManager.this.resetAll();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            this.mediaPlayer.setDataSource(context2, uri);
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare blocks the calling thread until the source is ready, so onStart is reported
            // only after start has been called.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
            if (this.callback != null) {
                this.callback.onStart(this.audioUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onStop(uri);
                this.callback = null;
            }
            resetAll();
        }
    }

    public static class SingletonHolder {
        public static AudioPlayManager INSTANCE = new AudioPlayManager();
    }
}
