/*
 * Bridges a SongPlayerView and a MusicPlayerApi player model. Playback commands from the view are
 * forwarded to the model. The view is refreshed from model getters once on construction, after a
 * mode change or release, and whenever a StopEvent, PlayRequestEvent or ProgressEvent arrives on
 * the EventBus. Each push reads the model when its lambda runs, not when the event was posted. The
 * constructor registers with the bus, so unregisterBus must be called to stop the event handlers.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.SongPlayerContract;

import app.room.api.MusicPlayerApi;

import app.util3.EventBusUtils;

import app.event.ProgressEvent;
import app.event.PlayRequestEvent;
import app.event.StopEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 歌曲播放Presenter
 */
public class MusicPlayPresenter extends PresenterList<SongPlayerContract.SongPlayerView> implements SongPlayerContract.SongPlayerPresenter {

    public SongPlayerContract.SongPlayerModel model;

    /**
     * Registration comes before the model is created and before the three initial pushes. Those
     * send the playlist, then play mode and index, then duration and play state.
     */
    public MusicPlayPresenter(SongPlayerContract.SongPlayerView view) {
        super(view);
        EventBusUtils.register(this);
        model = new MusicPlayerApi();
        dispatch(view1 -> pushCurrentSong(view1));
        dispatch(view1 -> pushPositionOnStart(view1));
        dispatch(view1 -> pushDurationOnStart(view1));
    }

    @Override
    public void stop() {
        model.stop();
    }

    @Override
    public void pause() {
        model.pausePlayback();
    }

    @Override//播放模式
    public void setPlaybackMode(int playOrder) {
        model.setPlayMode(playOrder);
        // The view gets both the new mode and the current index, read back from the model after
        // setPlayMode.
        dispatch(view -> pushPositionOnNext(view));
    }

    @Override
    public int getPlaybackMode() {
        return model.getPlayMode();
    }

    @Override
    public void seekPosition(long positionMillis) {
        model.seekTo(positionMillis);
    }

    @Override
    public void resume() {
        model.resumePlayback();
    }

    @Override
    public void releaseSong() {
        model.releaseSong();
        // After release, the play mode and index are pushed again so the view reflects the
        // released player.
        dispatch(view -> pushPositionOnNext(view));
    }

    @Override
    public void selectSong(SongInfo songInfo) {
        model.setCurrentSong(songInfo);
    }

    @Override
    public void prepare() {
        model.prepareSong();
    }

    @Override
    public void addToQueue(SongInfo songInfo) {
        model.queueSong(songInfo, new ApiObserver() {

            @Override
            public void onApiError(ApiException exception) {
                // Success is ignored; the view only hears back when queueing fails.
                dispatch(v -> v.showEmptyPlaylist());
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    @Override
    public void next() {
        model.next();
    }

    public void unregisterBus() {
        EventBusUtils.unregister(this);
    }

    /**
     * ThreadMode.MAIN makes EventBus run this handler on the Android main thread, whatever thread
     * posted the StopEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopEvent event) {
        dispatch(view -> pushSongInfo(view));
    }

    @Override
    public void onSongEnded() {
        // As in addToQueue, only a failure reaches the view, here as showPaused.
        model.loadCurrentSong(new ApiObserver() {

            @Override
            public void onApiError(ApiException exception) {
                dispatch(v -> v.showPaused());
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayRequestEvent playRequestEvent) {
        dispatch(view -> pushPositionOnPrepare(view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent progressEvent) {
        dispatch(view -> pushDurationOnNext(view));
    }

    /**
     * pushCurrentSong and pushSongInfo make the same view call, as do the three position helpers
     * and the two duration helpers. Each trigger has its own name, but the view gets identical
     * data.
     */
    private void pushCurrentSong(SongPlayerContract.SongPlayerView view) {
        view.showPlaylist(model.getPlaylist());
    }

    private void pushPositionOnStart(SongPlayerContract.SongPlayerView view) {
        view.showPlayState(model.getPlayMode(), model.getCurrentIndex());
    }

    private void pushDurationOnStart (SongPlayerContract.SongPlayerView view) {
        view.showProgress(model.getDuration(), model.getPlayState());
    }

    private void pushPositionOnPrepare(SongPlayerContract.SongPlayerView view) {
        view.showPlayState(model.getPlayMode(), model.getCurrentIndex());
    }

    private void pushDurationOnNext (SongPlayerContract.SongPlayerView view) {
        view.showProgress(model.getDuration(), model.getPlayState());
    }

    private void pushPositionOnNext(SongPlayerContract.SongPlayerView view) {
        view.showPlayState(model.getPlayMode(), model.getCurrentIndex());
    }

    private void pushSongInfo(SongPlayerContract.SongPlayerView view) {
        view.showPlaylist(model.getPlaylist());
    }
}
