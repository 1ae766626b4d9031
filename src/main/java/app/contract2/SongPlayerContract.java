/*
 * Declares the song-player contract: the presenter mirrors playback controls, the view extends
 * PresenterView to show loading, progress, playlist and play state, and the model mixes requests
 * with synchronous getters and controls. Only loadCurrentSong and queueSong report through
 * ApiObserver, while the other model methods return values or act directly.
 */
package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import java.util.List;

/**
 * 点歌播放器模块接口抽象
 */
public interface SongPlayerContract {

    // ==================== Presenter ====================

    interface SongPlayerPresenter {
        void selectSong(SongInfo songInfo);
        void addToQueue(SongInfo songInfo);
        void prepare();
        void stop();
        void releaseSong();
        void pause();
        void resume();
        /**
         * Positions are long, matching seekTo and the long current and total values that
         * showProgress takes.
         */
        void seekPosition(long position);
        void next();
        void setPlaybackMode(int mode);
        int getPlaybackMode();
        void onSongEnded();
    }

    // ==================== View ====================

    interface SongPlayerView extends PresenterView {
        void showPlayerLoading();
        void showProgress(long currentPos, long total);
        void showPlaylist(List<SongInfo> songList);
        void showEmptyPlaylist();
        void showPlaying();
        void showPaused();
        void showPlayState(int state, int n);
    }

    // ==================== Model ====================

    interface SongPlayerModel {
        void loadCurrentSong(ApiObserver observer);
        void queueSong(SongInfo songInfo, ApiObserver observer);
        void setCurrentSong(SongInfo songInfo);
        List<SongInfo> getPlaylist();
        int getPlaylistSize();
        void prepareSong();
        void stop();
        void releaseSong();
        void pausePlayback();
        void resumePlayback();
        void seekTo(long position);
        void next();
        /**
         * getPlayState returns a long, while getPlayStatus and the state parameter of
         * showPlayState use int, so passing this value on needs a narrowing cast.
         */
        long getPlayState();
        long getDuration();
        void setPlayMode(int mode);
        int getPlayMode();
        int getCurrentIndex();
        int getPlayStatus();
    }
}
