/*
 * Declares the song-list contract: a presenter that loads, adds, removes and saves songs and scans
 * for local ones, a view extending PresenterView, and a model whose five requests each report
 * through an ApiObserver.
 */
package app.contract2;

import android.content.Context;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import java.util.List;

/**
 * 点歌列表模块接口抽象
 */
public interface SongListContract {

    // ==================== Presenter ====================

    interface SongListPresenter {
        void loadSongs();
        void addSong(SongInfo songInfo);
        void removeSong(SongInfo songInfo);
        /**
         * Scanning needs an Android Context, which requestLocalSongs also takes, and that
         * request's observer yields the SongInfo list that showLocalSongs accepts.
         */
        void scanLocalSongs(Context context);
        void addSongs(List<SongInfo> songList);
    }

    // ==================== View ====================

    interface SongListView extends PresenterView {
        void showSongs(List<SongInfo> songs);
        void showSongsEmpty();
        void showSongError();
        void showSongsLoading();
        void hideSongsLoading();
        void showSongRemoved(SongInfo songInfo);
        void showSongAdded(SongInfo songInfo);
        void showLocalSongs(List<SongInfo> localSongs);
        void showSavedSongs(List<SongInfo> songList);
        void showSongSaved();
    }

    // ==================== Model ====================

    interface SongListModel {
        void requestSongList(ApiObserver<List<SongInfo>> observer);
        void requestSongUpdate(SongInfo songInfo, ApiObserver observer);
        /**
         * The status request is typed to Integer, unlike requestSongUpdate, whose observer is raw.
         */
        void requestSongStatus(SongInfo songInfo, ApiObserver<Integer> observer);
        void requestLocalSongs(Context context, ApiObserver<List<SongInfo>> observer);
        void requestSongSave(List<SongInfo> key, ApiObserver observer);
    }
}
