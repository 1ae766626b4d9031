/*
 * Supplies the room's built-in background music list and forwards playback commands to the
 * RoomMusicManager singleton, so this presenter holds no playback state of its own. getPlaylist
 * builds eight fixed song entries on every call, each with a title, icon resource and download
 * URL. An entry is marked as already downloaded when a file named after the URL's last path part
 * exists in the atmosphere directory. selectIndex, setSource and stop each make one call on the
 * shared manager and return nothing, so any result or failure is handled there.
 */
package app.lantaren.presenter;

import com.brarito.echat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.presenter.PresenterList;

import app.manager.RoomMusicManager;

import app.util3.StoragePaths;
import app.util3.UriUtils;

import app.contract2.PlaylistContract;

import app.room.panel.RoomResourceFragment;

/**
 * Extends the presenter base without a view type argument and declares no constructor, so Java
 * supplies a default one that calls the base class's no-argument constructor.
 */
public class BackgroundMusicPresenter extends PresenterList

        implements PlaylistContract.Player {

    @Override
    public void selectIndex(int index) {
        // The index goes straight to the manager playlist's setVolume; no range check happens
        // here.
        RoomMusicManager.getInstance().getPlaylist().setVolume(index);
    }

    @Override
    public void setSource(String title, String uri) {
        // Starts playback of a caller-chosen track through the manager; title and uri are passed
        // on unchanged and without checks.
        RoomMusicManager.getInstance().playUserSelection(title, uri);
    }

    @Override
    public List<RoomResourceFragment.SongItem> getPlaylist() {
        // A fresh list is built on each call, so the download state reflects the disk at that
        // moment; a caller that keeps the result will not see later downloads.
        List<RoomResourceFragment.SongItem> songItemBeanList = new ArrayList<>();

        // state 2 marks a song whose file already exists locally
        RoomResourceFragment.SongItem songItemBean1 = new RoomResourceFragment.SongItem();
        songItemBean1.title = "围炉夜话";
        songItemBean1.iconRes = R.mipmap.ic_weiluyehua;
        songItemBean1.url = "http://cdn.example/music/weiluyehua.mp3";
        // The local path is the atmosphere directory, a "/", then the file name taken from the
        // URL, so the check matches only if the file was saved under exactly that name; when it is
        // missing, state keeps whatever default SongItem sets.
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(songItemBean1.url)).exists())
            songItemBean1.state = 2;
        songItemBeanList.add(songItemBean1);

        // Each following entry repeats the same steps, and the order of the add calls fixes each
        // song's index in the returned list.
        RoomResourceFragment.SongItem songItemBean2 = new RoomResourceFragment.SongItem();
        songItemBean2.title = "街角咖啡";
        songItemBean2.iconRes = R.mipmap.ic_jiejiaokafei;
        songItemBean2.url = "http://cdn.example/music/jiejiaokafei.mp3";
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(songItemBean2.url)).exists())
            songItemBean2.state = 2;
        songItemBeanList.add(songItemBean2);

        RoomResourceFragment.SongItem songItemBean3 = new RoomResourceFragment.SongItem();
        songItemBean3.title = "深海探险";
        songItemBean3.iconRes = R.mipmap.ic_shenhaitanxian;
        songItemBean3.url = "http://cdn.example/music/shenhaimitan.mp3";
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(songItemBean3.url)).exists())
            songItemBean3.state = 2;
        songItemBeanList.add(songItemBean3);

        RoomResourceFragment.SongItem songItemBean4 = new RoomResourceFragment.SongItem();
        songItemBean4.title = "林中小屋";
        songItemBean4.iconRes = R.mipmap.ic_linzhongxiaowu;
        songItemBean4.url = "http://cdn.example/music/linzhongxiaowu.mp3";
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(songItemBean4.url)).exists())
            songItemBean4.state = 2;
        songItemBeanList.add(songItemBean4);

        RoomResourceFragment.SongItem songItemBean5 = new RoomResourceFragment.SongItem();
        songItemBean5.title = "夏夜故事";
        songItemBean5.iconRes = R.mipmap.ic_xiayegushi;
        songItemBean5.url = "http://cdn.example/music/xiayegushi.mp3";
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(songItemBean5.url)).exists())
            songItemBean5.state = 2;
        songItemBeanList.add(songItemBean5);

        RoomResourceFragment.SongItem songItemBean6 = new RoomResourceFragment.SongItem();
        songItemBean6.title = "雨一直下";
        songItemBean6.iconRes = R.mipmap.ic_yuyizhixia;
        songItemBean6.url = "http://cdn.example/music/yuyizhixia.mp3";
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(songItemBean6.url)).exists())
            songItemBean6.state = 2;
        songItemBeanList.add(songItemBean6);

        RoomResourceFragment.SongItem songItemBean7 = new RoomResourceFragment.SongItem();
        songItemBean7.title = "归乡旅途";
        songItemBean7.iconRes = R.mipmap.ic_guixianglvtu;
        songItemBean7.url = "http://cdn.example/music/guixianglvtu.mp3";
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(songItemBean7.url)).exists())
            songItemBean7.state = 2;
        songItemBeanList.add(songItemBean7);

        RoomResourceFragment.SongItem songItemBean8 = new RoomResourceFragment.SongItem();
        songItemBean8.title = "惬意沙滩";
        songItemBean8.iconRes = R.mipmap.ic_qieyishatan;
        songItemBean8.url = "http://cdn.example/music/shatanmanzu.mp3";
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(songItemBean8.url)).exists())
            songItemBean8.state = 2;
        songItemBeanList.add(songItemBean8);

        // The result always holds eight entries and is never null or empty.
        return songItemBeanList;
    }

    @Override
    public void stop() {
        // Stops playback on the shared playlist; the list built by getPlaylist plays no part here.
        RoomMusicManager.getInstance().getPlaylist().stopPlayback();
    }
}
