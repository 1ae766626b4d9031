/*
 * Plays a room's music through one MediaPlayer at a time: each start creates a new player, and
 * stop releases it. While playback runs, a main-thread Handler re-posts the tick runnable every
 * second, and the callback gets the current position. The running and paused flags separate
 * playing, paused and stopped, and pause and resume act only from the matching state. When a track
 * ends, ticking stops and a BoolFlag(true) is posted on EventBus.
 */
package cylara;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.model3.BoolFlag;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间背景音乐播放器：playFile 播放音乐文件，start 从头重新播放。播放中每秒回调一次播放位置。
 * 音量为 0 到 100，默认 50。
 */
public class RoomTimer {

    public interface TimerCallback {
        /**
         * @param position 当前播放位置（毫秒）
         */
        void onTimeUpdate(long position);
    }

    private static final long TICK_MILLIS = 1000L;

    private final TimerCallback callback;
    /**
     * Bound to the main looper, so ticks and the callback run on the UI thread whichever thread
     * started playback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String path;
    private int volume = 50;
    /**
     * running and paused are never both true; both false means stopped, failed or finished.
     */
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // This guard lets a tick queued before a stop or pause end without reporting.
            if (player == null || !running) {
                return;
            }
            callback.onTimeUpdate(getPosition());
            // Re-posting itself keeps one report per second until removeCallbacks or the guard
            // ends the chain.
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public RoomTimer(TimerCallback callback) {
        this.callback = callback;
    }

    /**
     * 播放音乐文件（VoiceStreamControlImpl 换歌时调用）
     */
    public void playFile(String path) {
        this.path = path;
        // Any current track is stopped and the new file plays from the start.
        start();
    }

    /**
     * 从头播放当前音乐文件。没有设置文件或文件无法打开时不播放。
     */
    public void start() {
        // Releasing the previous player first means a restart never leaves two players running.
        stop();
        // With no path set the timer stays stopped; calling start again without playFile replays
        // the last path.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare is synchronous, so start blocks the calling thread until the file is opened.
            mediaPlayer.prepare();
        } catch (Exception e) {
            // On any failure the new player is released, and the state stays stopped from the
            // earlier stop call.
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setOnCompletionListener(mp -> {
            // The finished player is kept: hasTrack turns false, while getPosition and getDuration
            // still read from it.
            running = false;
            handler.removeCallbacks(tick);
            // The track ended: the room's play list moves on (RoomMusicManager).
            EventBus.getDefault().post(new BoolFlag(true));
        });
        player = mediaPlayer;
        // Volume is applied before start, so playback begins at the stored level.
        applyVolume();
        player.start();
        running = true;
        paused = false;
        // The first report comes one second after playback starts, not at position 0.
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        running = false;
        paused = false;
    }

    public void pause() {
        // Does nothing when stopped, already paused or finished.
        if (player != null && running) {
            player.pause();
            handler.removeCallbacks(tick);
            running = false;
            paused = true;
        }
    }

    public void resume() {
        // Only a paused track resumes; a finished or stopped one needs start.
        if (player != null && paused) {
            player.start();
            running = true;
            paused = false;
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 是否有音乐（播放中或暂停中）
     */
    public boolean hasTrack() {
        return player != null && (running || paused);
    }

    public void setVolume(int volume) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0; the value is stored even with no
        // player, so the next start uses it.
        this.volume = Math.max(0, Math.min(100, volume));
        applyVolume();
    }

    public int getVolume() {
        return volume;
    }

    /**
     * 跳到指定位置（毫秒）
     */
    public void seekTo(long time) {
        if (player != null) {
            // Ignored when there is no player; the long is cast to int, so values beyond the int
            // range wrap.
            player.seekTo((int) time);
        }
    }

    /**
     * 当前播放位置（毫秒）
     */
    public long getPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * 音乐总时长（毫秒）
     */
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    private void applyVolume() {
        if (player != null) {
            // Maps 0..100 onto the player's 0..1 scale, so 50 becomes 0.5 on both channels.
            float v = volume / 100f;
            player.setVolume(v, v);
        }
    }
}
