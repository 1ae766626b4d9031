/*
 * Implements SongPlayerContract.SongPlayerModel over the shared RoomMusicManager singleton, so
 * every instance controls the same playlist and player. Most methods forward to the manager's
 * playlist. queueSong, loadCurrentSong and getPlayStatus call the manager itself instead.
 */
package app.room.api;

import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import java.util.List;

import app.callback.ApiObserver;

import app.manager.RoomMusicManager;

import app.contract2.SongPlayerContract;

/**
 * API implementation for managing music player operations and playback control.
 * 音乐播放器操作和播放控制管理的API实现
 */
public class MusicPlayerApi implements SongPlayerContract.SongPlayerModel {
    @Override
    public void pausePlayback() {
        RoomMusicManager.getInstance().getPlaylist().pause();
    }

    @Override
    public void setPlayMode(int index) {
        // The index argument is unused. Each call toggles the play mode once, so two calls in a
        // row bring it back to where it started.
        RoomMusicManager.getInstance().getPlaylist().togglePlayMode();
    }

    @Override
    public int getPlayMode() {
        return RoomMusicManager.getInstance().getPlaylist().getPlayMode();
    }

    @Override
    public void seekTo(long i) {
        RoomMusicManager.getInstance().getPlaylist().seekTo(i);
    }

    @Override
    public void resumePlayback() {
        RoomMusicManager.getInstance().getPlaylist().resume();
    }

    @Override
    public void releaseSong() {
        // Passes false to stopPlaybackSync, whereas stop() below calls stopPlayback.
        RoomMusicManager.getInstance().getPlaylist().stopPlaybackSync(false);
    }

    @Override
    public void setCurrentSong(SongInfo songInfo) {
        RoomMusicManager.getInstance().getPlaylist().jumpToSong(songInfo);
    }

    @Override
    public void prepareSong() {
        // Moves the playlist to its previous song.
        RoomMusicManager.getInstance().getPlaylist().playPrevious();
    }

    @Override
    public long getPlayState() {
        // Returns the playlist's current position, not a state code. getPlayStatus gives the
        // manager's play state.
        return RoomMusicManager.getInstance().getPlaylist().getPosition();
    }

    @Override
    public int getPlayStatus() {
        return RoomMusicManager.getInstance().getPlayState();
    }

    @Override
    public List<SongInfo> getPlaylist() {
        return RoomMusicManager.getInstance().getPlaylist().getSongs();
    }

    @Override
    public int getPlaylistSize() {
        // Takes the size of the same list that getPlaylist returns.
        return RoomMusicManager.getInstance().getPlaylist().getSongs().size();
    }

    @Override
    public void queueSong(SongInfo songInfo, ApiObserver apiObserver) {
        // Hands the song to the manager's updateSong, which reports through the observer.
        RoomMusicManager.getInstance().updateSong(songInfo, apiObserver);
    }

    @Override
    public int getCurrentIndex() {
        return RoomMusicManager.getInstance().getPlaylist().getCurrentIndex();
    }

    @Override
    public void loadCurrentSong(ApiObserver observer) {
        // Calls clearSongs on the manager and passes the observer along.
        RoomMusicManager.getInstance().clearSongs(observer);
    }

    @Override
    public long getDuration() {
        return RoomMusicManager.getInstance().getPlaylist().getDuration();
    }

    @Override
    public void next() {
        RoomMusicManager.getInstance().getPlaylist().playNext();
    }

    @Override
    public void stop() {
        RoomMusicManager.getInstance().getPlaylist().stopPlayback();
    }
}
