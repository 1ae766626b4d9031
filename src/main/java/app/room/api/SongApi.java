/*
 * Serves the song-list contract from the RoomMusicManager singleton rather than from RoomApi.
 * requestSongList answers at once with the current playlist's songs, while every other method
 * hands obs to the manager, which decides when to call it.
 */
package app.room.api;

import android.content.Context;

import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import java.util.List;

import app.callback.ApiObserver;
import app.contract2.SongListContract;
import app.manager.RoomMusicManager;

public class SongApi implements SongListContract.SongListModel {
    @Override
    public void requestSongList(ApiObserver<List<SongInfo>> obs) {
        // onSuccess runs before this method returns, on the caller's thread, with the playlist's
        // song list as getSongs returns it.
        obs.onSuccess(RoomMusicManager.getInstance().getPlaylist().getSongs());
    }

    /**
     * 更新歌曲信息
     */
    @Override
    public void requestSongUpdate(SongInfo info, ApiObserver obs) {
        RoomMusicManager.getInstance().updateSong(info, obs);
    }

    @Override
    public void requestSongStatus(SongInfo info, ApiObserver<Integer> obs) {
        // Despite the method name, this adds the song; the Integer that obs receives comes from
        // addSong.
        RoomMusicManager.getInstance().addSong(info, obs);
    }

    /**
     * 本地文件扫描
     */
    @Override
    public void requestLocalSongs(Context context, ApiObserver<List<SongInfo>> obs) {
        RoomMusicManager.getInstance().loadLocalSongs(context, obs);
    }

    @Override
    public void requestSongSave(List<SongInfo> songInfos, ApiObserver obs) {
        RoomMusicManager.getInstance().addSongs(songInfos, obs);
    }
}
