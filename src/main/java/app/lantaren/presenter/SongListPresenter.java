/*
 * Drives a song list screen through a SongApi model. It loads the list, saves a batch, scans songs
 * with an Android Context, and adds or removes single songs. Each method sends one request and
 * maps its two outcomes to two distinct view callbacks. No state is kept between calls apart from
 * the model.
 */
package app.lantaren.presenter;

import android.content.Context;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.SongListContract;

import app.room.api.SongApi;

public class SongListPresenter extends PresenterList<SongListContract.SongListView>
        implements SongListContract.SongListPresenter {
    /**
     * Public and not final; set to a SongApi in the constructor and read on each call.
     */
    public SongListContract.SongListModel model;
    private static final String SONG_NAME_KEY = "song_name";
    private static final String SINGER_KEY = "singer";
    private static final String MUSIC_ID_KEY = "music_id";


    public SongListPresenter(SongListContract.SongListView view) {
        super(view);
        model = new SongApi();
    }

    @Override
    public void loadSongs() {
        model.requestSongList(new ApiObserver<List<SongInfo>>() {

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showSongError());
            }

            @Override
            public void onSuccess(List<SongInfo> songInfos) {
                dispatch(view -> view.showSongs(songInfos));
            }
        });
    }

    @Override
    public void addSongs(List<SongInfo> songInfos) {
        model.requestSongSave(songInfos, new ApiObserver() {

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showSongsEmpty());
            }

            @Override
            public void onSuccess(Object result) {
                // The list shown is the one the caller passed in, and the reply's result is
                // ignored. The lambda captures songInfos by reference, so any change the caller
                // makes to that list before the callback runs is what the view sees.
                dispatch(view -> view.showLocalSongs(songInfos));
            }
        });
    }

    @Override
    public void scanLocalSongs(Context context) {
        // The Context goes to the model as is. Scanned songs come back through showSavedSongs,
        // while a failure calls showSongsLoading.
        model.requestLocalSongs(context, new ApiObserver<List<SongInfo>>() {

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showSongsLoading());
            }

            @Override
            public void onSuccess(List<SongInfo> songInfos) {
                dispatch(view -> view.showSavedSongs(songInfos));
            }
        });
    }

    @Override
    public void removeSong(SongInfo songInfo) {
        // Removal is sent as a requestSongUpdate of this song, and the view learns of the removal
        // only after the request succeeds.
        model.requestSongUpdate(songInfo, new ApiObserver() {

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showSongSaved());
            }

            @Override
            public void onSuccess(Object result) {
                dispatch(view -> view.showSongRemoved(songInfo));
            }
        });
    }

    @Override
    public void addSong(SongInfo songInfo) {
        model.requestSongStatus(songInfo, new ApiObserver() {

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.hideSongsLoading());
            }

            @Override
            public void onSuccess(Object result) {
                // As with removeSong, the song passed in is handed back to the view on success.
                dispatch(view -> view.showSongAdded(songInfo));
            }
        });
    }
}
