/*
 * Keeps one lazily created SoundPool with five preloaded effects, whose ids sit in public static
 * fields, and plays them at the music stream's current volume. init must run before play, because
 * play does nothing while the context is null. release frees the pool and clears the singleton, so
 * the next getInstance builds a fresh manager that still needs init.
 */
package app.util3;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brarito.echat.R;

import app.manager.LantaRenManager;

public class SoundManager {
    private static SoundManager instance;
    private SoundPool soundPool;
    private Context context;

    public static int tickSoundId;
    public static int joinRoomSoundId;
    public static int likeSoundId;
    public static int applySoundId;
    public static int messageSoundId;

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    /**
     * Each call builds a new pool and overwrites the static ids. SoundPool loads samples
     * asynchronously, so a play right after init may produce no sound.
     */
    public void init(Context context) {
        this.context = context;
        // 最多同时播放4个声音
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

        // 预加载声音资源
        tickSoundId = soundPool.load(context, R.raw.tick, 1);
        likeSoundId = soundPool.load(context, R.raw.like, 1);
        joinRoomSoundId = soundPool.load(context, R.raw.join_room, 1);
        applySoundId = soundPool.load(context, R.raw.apply, 1);
        messageSoundId = soundPool.load(context, R.raw.message, 1);
    }

    public void release() {
        if (soundPool != null) {
            try {
                soundPool.release();
                soundPool = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        context = null;
        instance = null;
    }

    public void play(int soundId) {
        if (context == null) {
            return;
        }
        // hasRoom() 为真时只播放 join_room 音效, 其他的则丢弃
        if (LantaRenManager.getInstance().hasRoom() && soundId != joinRoomSoundId) {
            return;
        }
        // 获取系统音量并应用
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Scales the current music volume into 0..1. For example, level 6 of a maximum of 15 gives
        // 0.4, which the tick branch below cuts to 0.1.
        float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (soundId == tickSoundId) {// tick 音效音量降为四分之一
            volume /= 4;
        }
        if (soundPool != null) {
            // Plays once with loop 0, at normal rate and priority 1, with the same volume on both
            // channels.
            soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
        }
    }
}
