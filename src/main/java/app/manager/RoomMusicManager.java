/*
 * Keeps shared music-player state for a voice room: the current song, its source (the saved list
 * or a one-off local file) and a play state. An inner Playlist holds the user's saved songs and a
 * play order for order, shuffle and single-loop modes. Songs are stored per user through the
 * greenDAO session. Add, clear and delete change the database first and then mirror the change
 * into the Playlist in their callbacks. Playback runs through LantaRenManager's voice engine, the
 * room owner also reports play and stop to the server, and state changes are posted on EventBus.
 * init must run before any Playlist use.
 */
package app.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.greendao.gen.SongInfoDao;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.api.RoomApi;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.callback.ApiObserver;
import app.event.PlayRequestEvent;
import app.event.ProgressEvent;
import app.event.StopEvent;
import app.im.message.ExternMessage;
import app.model3.BoolFlag;
import app.model3.MicClosedEvent;
import app.session.UserSession;
import app.util3.AsyncUtils;
import app.util3.EventBusUtils;
import app.util3.Logger;
import app.lantaren.stream.VoiceStreamControl;
import data.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomMusicManager {
    /**
     * Created on the first getInstance call and reused afterwards; the static field keeps it for
     * the life of the process.
     */
    private static RoomMusicManager instance;

    /**
     * Null until init runs. refreshPlaylistState, updateSong and resetPlayState check for null,
     * while the add, clear and event paths dereference it directly, so init has to come first.
     */
    private Playlist playlist;
    /**
     * 当前播放的歌曲
     */
    private SongInfo currentSong;
    /**
     * 当前播放来源
     */
    private int sourceType;

    /**
     * 播放状态：0 无音乐 1 暂停 2 播放
     */
    private int playState;
    /**
     * These keys make up the JSON extern that playSong and playUserChoice send and that
     * loadSongFromExtern and onEvent(ExternMessage) read back. An extern without music_id is
     * treated as local-source playback.
     */
    private static final String KEY_MUSIC_ID = "music_id";
    public static final String KEY_SONG_NAME = "song_name";
    private static final String KEY_SINGER = "singer";
    /**
     * playState moves to PLAYING in playSong, playCurrent, playUserChoice, resume and the extern
     * handler, to PAUSED only in pause, and to IDLE in stopLocalMusic and resetPlayState.
     */
    public static final int STATE_IDLE = 0;     //无音乐
    public static final int STATE_PAUSED = 1;   //暂停
    public static final int STATE_PLAYING = 2;   //播放
    public static final String LOG_TAG = "RoomMusicManager_";
    // 播放来源
    public static final int SOURCE_LOCAL = 1001;    // 本地列表
    /**
     * Only with SOURCE_ROOM does the progress runnable keep rescheduling itself and onTrackEnded
     * advance to the next song; SOURCE_LOCAL just replays.
     */
    public static final int SOURCE_ROOM = 1002;     // 房主
    /**
     * togglePlayMode cycles 0, 1, 2 and back to 0. Only MODE_SHUFFLE changes how playOrder is
     * built, and only MODE_SINGLE_LOOP changes what onTrackEnded does for room playback.
     */
    public static final int MODE_ORDER = 0;        // 顺序播放
    public static final int MODE_SHUFFLE = 1;      // 随机播放
    public static final int MODE_SINGLE_LOOP = 2;  // 单曲循环
    private RoomMusicManager() {
    }

    public static RoomMusicManager getInstance() {
        if (instance == null) {
            instance = new RoomMusicManager();
        }
        return instance;
    }

    /**
     * Inserts each song under the given owner id through AsyncUtils, writes the generated row id
     * back into the same SongInfo objects, and then emits the whole list once. If one insert
     * throws, the loop stops and the songs after it are not inserted.
     */
    private void addSongsForUser(int userId, List<SongInfo> songs, ApiObserver apiObserver) {

        AsyncUtils.subscribeAsync(apiObserver, new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                for (SongInfo song : songs) {
                    song.setUserId(userId);
                    // insert returns the new row id, which the Playlist copy needs so a later
                    // delete by entity finds the row.
                    long songId = DatabaseManager.getInstance().getDaoSession().insert(song);
                    song.setId(songId);
                }
                //插入成功后显示到列表中
                emitter.onNext(songs);
            }
        });
    }

    /**
     * 单个音乐添加到播放列表
     *
     * @param userId
     * @param song
     */
    private void addSongForUser(int userId, SongInfo song, ApiObserver apiObserver) {
        // Unlike addSongsForUser, this runs synchronously on the caller's thread and hands the
        // updated song straight to onSuccess.
        song.setUserId(userId);
        long songId = DatabaseManager.getInstance().getDaoSession().insert(song);
        song.setId(songId);
        apiObserver.onSuccess(song);
    }

    /**
     * Loads every row owned by userId and deletes them one at a time. onSuccess gets a placeholder
     * object, and a user with no rows still gets a success.
     */
    private void deleteSongsForUser(int userId, ApiObserver apiObserver) {
        //查询当前的所有歌曲
        List<SongInfo> songs = DatabaseManager.getInstance().getDaoSession().queryBuilder(
                SongInfo.class).where(SongInfoDao.Properties.UserId.eq(userId)).list();
        for (SongInfo song : songs) {
            //删除这个歌曲
            DatabaseManager.getInstance().getDaoSession().delete(song);
        }
        apiObserver.onSuccess(new Object());
    }

    /**
     * 从房间信息中解析当前歌曲
     *
     * @return
     */
    private SongInfo loadSongFromExtern() {
        // Parses the room's current music extern so a joining user learns what is playing. Fields
        // missing from the JSON stay unset on the new SongInfo. Returns null when the extern is
        // empty or is not valid JSON.
        if (!TextUtils.isEmpty(LantaRenManager.getInstance().getRoomInfo().getMusicExtern())) {
            try {
                JSONObject jsonObject = new JSONObject(LantaRenManager.getInstance().getRoomInfo()
                        .getMusicExtern());
                SongInfo songInfo = new SongInfo();
                if (jsonObject.has(KEY_MUSIC_ID)) {
                    songInfo.setId(jsonObject.getLong(KEY_MUSIC_ID));
                }
                if (jsonObject.has(KEY_SONG_NAME)) {
                    songInfo.setName(jsonObject.getString(KEY_SONG_NAME));
                }
                if (jsonObject.has(KEY_SINGER)) {
                    songInfo.setSinger(jsonObject.getString(KEY_SINGER));
                }
                return songInfo;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        }
        return null;
    }

    /**
     * Runs the query synchronously and hands the result, possibly an empty list, to onSuccess;
     * this path never calls onApiError.
     */
    private void queryUserSongs(int userId, ApiObserver<List<SongInfo>> apiObserver) {
        List<SongInfo> songs = DatabaseManager.getInstance().getDaoSession().queryBuilder(
                SongInfo.class).where(SongInfoDao.Properties.UserId.eq(userId)).list();
        apiObserver.onSuccess(songs);
    }


    /**
     * 加载当前用户音乐列表
     */
    private void loadUserSongs(ApiObserver<List<SongInfo>> apiObserver) {
        // Scopes the query to the logged-in user and relays both callbacks unchanged to the
        // caller.
        queryUserSongs(UserSession.getInstance().getUser().userId, new ApiObserver<List<SongInfo>>() {

            @Override
            public void onApiError(ApiException e) {
                apiObserver.onApiError(e);
            }

            @Override
            public void onSuccess(List<SongInfo> songInfoList) {
                apiObserver.onSuccess(songInfoList);
            }
        });
    }

    /**
     * Posted after the Playlist's songs are appended, removed, reset or replaced, so listeners can
     * refresh their view of the list.
     */
    private void postStopEvent() {
        EventBus.getDefault().post(new StopEvent());
    }

    /**
     * 删除指定的歌曲
     *
     * @param song
     */
    private void deleteSong(SongInfo song, ApiObserver apiObserver) {
        // Removes only the database row; updateSong removes the song from the Playlist in its
        // callback.
        DatabaseManager.getInstance().getDaoSession().delete(song);
        apiObserver.onSuccess(song);
    }

    /**
     * 开启主动上传进度定时器
     */
    private Handler handler = new Handler();

    /**
     * Removing the pending callback first keeps at most one progressRunnable queued, so repeated
     * starts do not speed up the one-second tick.
     */
    private void startProgressTimer() {
        //间隔1秒重新发送定时播放消息
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 1000);
    }


    /**
     * Posts a ProgressEvent every second and reschedules itself only while sourceType is
     * SOURCE_ROOM. After the source changes, the next tick neither posts nor reschedules, so the
     * chain ends on its own.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (sourceType == SOURCE_ROOM) {
                //发送定时消息
                EventBus.getDefault().post(new ProgressEvent());
                //重新调用这个消息
                handler.postDelayed(progressRunnable, 1000);
            }
        }
    };

    private void stopProgressTimer() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * 更新播放内容
     *
     * @param songInfo
     */
    private void playSong(SongInfo songInfo) {
        // A non-owner only updates local state and broadcasts it. The owner also sends the server
        // a JSON extern with id, name and singer. The server result is ignored, and local state is
        // set right after the request is sent rather than when it returns.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            currentSong = songInfo;
            //设定当前播放状态
            playState = STATE_PLAYING;
            sourceType = RoomMusicManager.SOURCE_ROOM;
            EventBus.getDefault().post(new PlayRequestEvent(getCurrentSong(), playState, sourceType));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_MUSIC_ID, songInfo.getId());
            object.put(KEY_SONG_NAME, songInfo.getName());
            object.put(KEY_SINGER, songInfo.getSinger());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RoomApi.playMusic(roomId, roomType, 0,
                object.toString(), new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onApiError(ApiException e) {
                    }
                });
        currentSong = songInfo;

        //设定当前播放状态
        playState = STATE_PLAYING;
        sourceType = RoomMusicManager.SOURCE_ROOM;
        EventBus.getDefault().post(new PlayRequestEvent(getCurrentSong(), playState, sourceType));
    }

    /**
     * 停止房内播放
     */
    private void stopAtmosphere() {
        // Only the room owner asks the server to stop. Both paths then end in stopLocalMusic, so
        // the engine and local state stop even if the request fails.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            stopLocalMusic();
            return;
        }
        RoomApi.stopMusic(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(), new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
        stopLocalMusic();
    }

    /**
     * 停止本地播放
     */
    public void stopLocalMusic() {
        // Clears the current song and goes idle but keeps sourceType, so the posted
        // PlayRequestEvent carries a null song together with the last source.
        Logger.info(LOG_TAG, "playAtmosphere：停止本地音乐：stopLocalMusic");
        currentSong = null;
        playState = STATE_IDLE;
        LantaRenManager.getInstance().getVoiceEngine().stopMusic();
        // 播放请求事件
        EventBus.getDefault().post(new PlayRequestEvent(getCurrentSong(), playState, sourceType));
    }

    /**
     * 房间歌曲
     */
    public class Playlist {
        //播放状态
        public boolean playing;
        /**
         * Slot in playOrder of the current song, or -1 before anything is chosen. playOrder holds
         * indexes into songs in play order; for songs A, B, C shuffled to [2,0,1], orderPosition 1
         * means B (index 0) is current, and currentIndex would be 0.
         */
        public int orderPosition;
        /**
         * One of the MODE_ constants; replaceSongs sets it back to MODE_ORDER, and togglePlayMode
         * changes it.
         */
        public int playMode;
        //当前歌曲索引
        public int currentIndex = -1;
        //播放顺序
        public List<Integer> playOrder = new ArrayList<>();
        //当前房间歌曲
        public List<SongInfo> songs = new ArrayList<>();

        /**
         * 添加多个音乐文件
         *
         * @param songs
         */
        private void appendSongs(List<SongInfo> songs) {
            // In shuffle mode each new index goes to a random slot of playOrder. If that slot is
            // at or before orderPosition, the current entry shifts right, so orderPosition is
            // bumped to keep pointing at it. Example: [2,0,1] with orderPosition 1, and new index
            // 3 inserted at 0, gives [3,2,0,1] with orderPosition 2, which is still index 0.
            for (SongInfo song : songs) {
                this.songs.add(song);

                Random random = new Random();
                if (playMode == MODE_SHUFFLE) {
                    // An empty playOrder leaves insertPos at 0, because nextInt(0) would throw.
                    int insertPos = 0;
                    // 如果播放顺序不为空
                    if (playOrder.size() > 0) {
                        // 随机一个播放顺序 加入到播放顺序列表
                        insertPos = random.nextInt(playOrder.size());
                    }
                    playOrder.add(insertPos, this.songs.size() - 1);
                    // 如果插入的位置小于等于当前播放顺序位置
                    if (insertPos <= orderPosition) {
                        // 后移一个位置
                        orderPosition++;
                    }
                } else {
                    // Order and single-loop modes append the new index at the end, which keeps
                    // playOrder the identity order.
                    playOrder.add(this.songs.size() - 1);
                }
            }
            // One StopEvent per batch, not one per song.
            postStopEvent();
        }

        /**
         * 添加一个音乐文件
         *
         * @param song
         */
        private void appendSong(SongInfo song) {
            // Same as one step of appendSongs. An empty playOrder takes the plain append branch
            // here, which gives the same one-element order.
            songs.add(song);

            Random random = new Random();
            if (playMode == MODE_SHUFFLE && playOrder.size() > 0) {
                int insertPos = random.nextInt(playOrder.size());
                playOrder.add(insertPos, songs.size() - 1);
                if (insertPos <= orderPosition) {
                    orderPosition++;
                }
            } else {
                playOrder.add(songs.size() - 1);
            }
            postStopEvent();
        }

        /**
         * 重置播放状态
         */
        private void resetPlayback() {
            // Empties songs and playOrder and sets both indexes to -1. The engine and progress
            // timer are stopped here only when playing was set and the engine reports music, but
            // stopAtmosphere always runs, so room music is stopped even when paused.
            songs.clear();
            if (playing) {
                playing = false;
                if (LantaRenManager.getInstance().getVoiceEngine().hasMusic()) {
                    LantaRenManager.getInstance().getVoiceEngine().stopMusic();
                    stopProgressTimer();
                }
            }
            currentIndex = -1;
            orderPosition = -1;
            playOrder.clear();
            stopAtmosphere();
            postStopEvent();
        }

        /**
         * 暂停进度上传
         */
        private void cancelProgress() {
            stopProgressTimer();
        }

        /**
         * 重建播放顺序（随机模式下打乱）
         */
        private void shuffleOrder() {
            // Rebuilds playOrder from scratch: the identity order 0..n-1, or in shuffle mode a
            // random permutation made by repeatedly removing a random entry from that list. With
            // no songs it returns after clearing, leaving orderPosition unchanged.
            playOrder.clear();
            if (songs == null || songs.size() == 0) {
                return;
            }
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < songs.size(); i++) {
                order.add(i);
            }
            if (playMode == MODE_SHUFFLE) {
                Random random = new Random();
                for (int i = 0; i < songs.size(); i++) {
                    int index = random.nextInt(order.size());
                    playOrder.add(order.remove(index));
                }
            } else {
                playOrder.addAll(order);
            }
            // Re-points orderPosition at the current song so a mode switch does not change what is
            // playing. For example, currentIndex 1 shuffled into [2,1,0] gives orderPosition 1;
            // with no current song, play starts at slot 0.
            if (currentIndex >= 0) {
                orderPosition = playOrder.indexOf(currentIndex);
            } else {
                orderPosition = 0;
            }
        }

        /**
         * 替换歌曲列表
         *
         * @param songs
         */
        private void replaceSongs(List<SongInfo> songs) {
            // Resets to order mode with no current song before copying, so shuffleOrder builds the
            // identity order and sets orderPosition to 0 for a non-empty list. For an empty list,
            // orderPosition stays -1.
            playMode = MODE_ORDER;
            currentIndex = -1;
            playing = false;
            orderPosition = -1;
            this.songs.clear();
            this.songs.addAll(songs);
            shuffleOrder();
            postStopEvent();
        }

        /**
         * 播放当前
         */
        private void playCurrent() {
            // An out-of-range currentIndex does nothing. This method does not set playing;
            // playNext, playPrevious, resume and jumpToSong set it first. The engine gets the file
            // path, the progress timer starts, and playSong then updates currentSong and, for the
            // owner, the server.
            if (songs != null && currentIndex >= 0 && currentIndex < songs.size()) {
                playState = STATE_PLAYING;
                LantaRenManager.getInstance().getVoiceEngine().playMusic(
                        songs.get(currentIndex).getPath());
                //开启进度上报
                startProgressTimer();
                //更新内容
                playSong(songs.get(currentIndex));
            }
        }

        /**
         * 播放结束时调用
         */
        private void onTrackEnded() {
            // Only room playback advances by itself. Single-loop mode and the local source just
            // replay the current track.
            if (sourceType == SOURCE_ROOM) {
                // For room playback, single loop replays through the engine, while order and
                // shuffle both step forward through playOrder and wrap to slot 0 after the last
                // one.
                if (playMode == MODE_SINGLE_LOOP) {
                    //单曲播放
                    LantaRenManager.getInstance().getVoiceEngine().replayMusic();
                } else {
                    //顺序播放下一首
                    playNext();
                }
            } else if (sourceType == SOURCE_LOCAL) {
                LantaRenManager.getInstance().getVoiceEngine().replayMusic();
            }
        }

        /**
         * 移除一个歌曲
         *
         * @param song
         */
        private void removeSong(SongInfo song) {
            // songIndex must be read before the list changes, because playOrder entries are
            // indexes into songs. Afterwards, every entry above it is decremented. Example: songs
            // A, B, C, D, order [0,1,2,3], C current at slot 2; removing B gives order [0,1,2],
            // orderPosition 1 and currentIndex 1, both still C.
            int songIndex = songs.indexOf(song);

            // 如果是最后一首歌
            if (songIndex >= 0 && songs.size() == 1) {
                // 停止播放
                resetPlayback();
                // 否则
            } else {
                // 直接在列表中移除
                songs.remove(song);
                // 移除顺序索引
                int removeOrderPosition = playOrder.indexOf(songIndex);
                // The Integer cast selects List.remove(Object), so it removes the entry with that
                // value rather than the entry at that slot.
                playOrder.remove((Integer) songIndex);
                // 遍历顺序列表
                for (int i = 0; i < playOrder.size(); i++) {
                    // 如果当前顺序索引大于被移除的索引
                    if (playOrder.get(i) > songIndex) {
                        // 则-1（移除了一首歌，后面的索引就各前移一个）
                        playOrder.set(i, playOrder.get(i) - 1);
                    }
                }
                // 如果播放顺序索引大于等于移除位置
                if (removeOrderPosition <= orderPosition) {
                    // 后移顺序索引
                    orderPosition--;
                    // Going below 0 wraps to the last slot, the same as playPrevious.
                    if (orderPosition < 0) {
                        orderPosition = playOrder.size() - 1;
                    }
                }
                // 如果当前歌曲为被删除歌曲
                if (currentIndex == songIndex) {
                    // 立刻播放下一首
                    if (LantaRenManager.getInstance().getVoiceEngine().hasMusic()) {
                        LantaRenManager.getInstance().getVoiceEngine().stopMusic();
                    }
                    // orderPosition now sits one slot before the removed song, so stepping forward
                    // lands on the song that followed it. playNext also sets playing, so removing
                    // the current song starts playback even when the list was paused.
                    playNext();
                    // 否则，如果被删除索引小于当前索引
                } else if (currentIndex > songIndex) {
                    currentIndex--;
                }
                // 发送停止事件
                postStopEvent();
            }
        }

        /**
         * 获取当前索引
         *
         * @return
         */
        public int getCurrentIndex() {
            return currentIndex;
        }

        /**
         * 获取时长
         *
         * @return
         */
        public long getDuration() {
            // Returns 0 when no engine is available; the unit is whatever the engine reports.
            VoiceStreamControl engine = LantaRenManager.getInstance().getVoiceEngine();
            if (engine != null) {
                return engine.getMusicDuration();
            }
            return 0;
        }

        /**
         * 获取当前   记录进展位置
         *
         * @return
         */
        public long getPosition() {
            // Returns 0 when no engine is available, so callers cannot tell this apart from the
            // start of a track.
            VoiceStreamControl engine = LantaRenManager.getInstance().getVoiceEngine();
            if (engine != null) {
                return engine.getMusicPosition();
            }
            return 0;
        }

        /**
         * 获取播放模式
         *
         * @return
         */
        public int getPlayMode() {
            return playMode;
        }

        /**
         * 获取音量大小
         *
         * @return
         */
        public int getVolume() {
            VoiceStreamControl engine = LantaRenManager.getInstance().getVoiceEngine();
            if (engine != null) {
                return engine.getVolume();
            }
            // 50 is returned as the volume when there is no engine.
            return 50;
        }

        public List<SongInfo> getSongs() {
            // Returns the backing list, not a copy, so changes made through it bypass playOrder.
            return songs;
        }

        /**
         * 本地音乐 暂停
         */
        public void pause() {
            Logger.info(LOG_TAG, "playAtmosphere：暂停");
            // Does nothing unless playing with songs loaded. currentIndex, orderPosition and
            // currentSong are kept so resume can continue from the same place.
            if (!playing || songs.size() == 0) {
                return;
            }
            LantaRenManager.getInstance().getVoiceEngine().pauseMusic();
            stopProgressTimer();
            playing = false;
            playState = STATE_PAUSED;
            // 播放请求事件
            EventBus.getDefault().post(new PlayRequestEvent(getCurrentSong(), playState, sourceType));
        }

        /**
         * 本地音乐 播放上一首
         */
        public void playPrevious() {
            if (songs.size() == 0) {
                return;
            }
            if (!playing) {
                playing = true;
            }
            // Steps back one slot and wraps. For example, slot 0 in a four-entry order goes to
            // slot 3.
            orderPosition--;
            if (orderPosition < 0) {
                orderPosition = playOrder.size() - 1;
            }
            currentIndex = playOrder.get(orderPosition);
            playCurrent();
        }

        /**
         * 判断是否在播放
         *
         * @return
         */
        public boolean isPlaying() {
            return playing;
        }

        /**
         * 本地音乐 播放下一首
         */
        public void playNext() {
            if (songs.size() == 0) {
                return;
            }
            if (!playing) {
                playing = true;
            }
            // Steps forward and wraps to slot 0 past the end. From -1 it starts at slot 0.
            orderPosition++;
            if (orderPosition >= playOrder.size()) {
                orderPosition = 0;
            }
            currentIndex = playOrder.get(orderPosition);
            playCurrent();
        }

        /**
         * 用户主动操作：播放氛围
         */
        public void playUserChoice(String filePath, String songName) {
            Logger.info(LOG_TAG, "playAtmosphere：用户操作：播放氛围");
            // Plays a file outside the Playlist. The engine gets the path directly, and the server
            // gets an extern with only song_name and no music_id. Receivers treat a missing id as
            // local. currentSong is left unchanged, and the event carries a new SongInfo instead.
            playing = true;
            LantaRenManager.getInstance().getVoiceEngine().playMusic(filePath);
            int roomId = LantaRenManager.getInstance().getRoomId();
            int roomType = LantaRenManager.getInstance().getRoomType();
            JSONObject object = new JSONObject();
            try {
                object.put(KEY_SONG_NAME, songName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RoomApi.playMusic(roomId, roomType, 0, object.toString(), new ApiObserver() {

                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void onApiError(ApiException e) {
                }
            });
            playState = STATE_PLAYING;
            // With SOURCE_LOCAL, any progress tick that is already queued stops rescheduling, and
            // a finished track is replayed rather than advanced.
            sourceType = RoomMusicManager.SOURCE_LOCAL;
            SongInfo songInfo = new SongInfo();
            songInfo.setName(songName);
            songInfo.setPath(filePath);
            // 播放请求事件
            EventBus.getDefault().post(new PlayRequestEvent(songInfo, playState, sourceType));
        }

        /**
         * 本地音乐 恢复播放
         */
        public void resume() {
            // 如果来源是房内和当前正在播放时禁止操作
            if (sourceType == RoomMusicManager.SOURCE_ROOM && playing) {
                return;
            }
            // 如果播放队列为空
            if (songs.size() == 0) {
                return;
            }
            // A list filled after starting empty still has -1 here, because replaceSongs on an
            // empty list never sets slot 0, so the first resume starts at slot 0.
            if (orderPosition == -1) {
                orderPosition = 0;
            }
            // 标记为播放中
            playing = true;
            // 如果框架未播放并且是房内播放
            if (!LantaRenManager.getInstance().getVoiceEngine().hasMusic()
                    && sourceType == RoomMusicManager.SOURCE_ROOM) {
                // 如果之前播放状态为无音乐播放
                if (playState == STATE_IDLE) {
                    // This case covers room playback with no music loaded in the engine. From
                    // idle, the song at orderPosition starts fresh through playCurrent. Otherwise
                    // the engine is told to resume, the timer restarts and the state is broadcast
                    // again.
                    try {
                        // 找到待播放索引位置
                        currentIndex = playOrder.get(orderPosition);
                        playCurrent();
                        // 如果顺序不正确
                    } catch (IndexOutOfBoundsException e) {
                        // A slot outside playOrder throws in get, and resume ends without playing,
                        // with playing already set to true.
                        return;
                    }
                } else {
                    playState = STATE_PLAYING;
                    LantaRenManager.getInstance().getVoiceEngine().resumeMusic();
                    startProgressTimer();
                    // 播放请求事件
                    sourceType = RoomMusicManager.SOURCE_ROOM;
                    EventBus.getDefault().post(new PlayRequestEvent(getCurrentSong(), playState, sourceType));
                }
                // 否则
            } else {
                // Every other case, including local source or an engine that already holds music,
                // plays the song at orderPosition through playCurrent.
                try {
                    currentIndex = playOrder.get(orderPosition);
                    playCurrent();
                } catch (IndexOutOfBoundsException e) {
                    return;
                }
            }
        }

        /**
         * 设定时间
         *
         * @param time
         */
        public void seekTo(long time) {
            VoiceStreamControl engine = LantaRenManager.getInstance().getVoiceEngine();
            if (engine != null) {
                // Ignored when there is no engine; the time is passed through unchanged.
                engine.seekMusic(time);
            }
        }

        /**
         * 设定音量大小
         *
         * @param volume
         */
        public void setVolume(int volume) {
            VoiceStreamControl engine = LantaRenManager.getInstance().getVoiceEngine();
            if (engine != null) {
                engine.setVolume(volume, true);
            }
        }

        /**
         * 播放跳转到指定歌曲
         *
         * @param songInfo
         */
        public void jumpToSong(SongInfo songInfo) {
            // In order and single-loop modes, orderPosition simply moves to the chosen song's
            // slot. In shuffle mode, the chosen index is moved to the slot right after the current
            // one, and the rest of the shuffled order is kept. Example: [3,1,0,2] at slot 0,
            // jumping to index 2 (slot 3), gives [3,2,1,0] with orderPosition 1.
            int songIndex = songs.indexOf(songInfo);
            if (songs.size() == 0 || songIndex < 0 || songIndex > songs.size() - 1) {
                return;
            }
            if (!playing) {
                playing = true;
            }
            currentIndex = songIndex;
            int nextOrderPos = playOrder.indexOf(songIndex);
            // A song missing from playOrder is treated as if it sat at slot 0.
            if (nextOrderPos == -1) {
                nextOrderPos = 0;
            }
            if (playMode == MODE_SHUFFLE) {
                orderPosition++;
                if (orderPosition < nextOrderPos) {
                    playOrder.remove(nextOrderPos);
                    playOrder.add(orderPosition, currentIndex);
                } else if (orderPosition > nextOrderPos) {
                    playOrder.remove(nextOrderPos);
                    // When the chosen song sits behind, removing it shifts later slots left, hence
                    // the decrement before reinserting. Example: [3,1,0,2] at slot 2, jumping to
                    // index 3 (slot 0): remove gives [1,0,2], and inserting at 2 gives [1,0,3,2].
                    // If the song already sits in the next slot, nothing moves.
                    orderPosition--;
                    playOrder.add(orderPosition, currentIndex);
                }
            } else {
                orderPosition = nextOrderPos;
            }
            playCurrent();
        }

        /**
         * 停止播放
         */
        public void stopPlayback() {
            // Always reports the stop to the room; the mic-closed handler goes through here.
            stopPlaybackSync(true);
        }

        /**
         * 停止播放，isRequestServer 为 true 时同步房内
         */
        public void stopPlaybackSync(boolean isRequestServer) {
            // true goes through stopAtmosphere, which for the owner also tells the server. false
            // only stops locally. In both cases playing is cleared, while currentIndex and
            // orderPosition are kept for a later resume.
            Logger.info(LOG_TAG, "playAtmosphere：停止播放：isRequestServer:" + isRequestServer);
            playing = false;
            if (isRequestServer) {
                stopAtmosphere();
            } else {
                stopLocalMusic();
            }
        }

        /**
         * 切换播放模式
         */
        public void togglePlayMode() {
            // Cycles order, shuffle, single loop and back to order, and rebuilds playOrder each
            // time. Leaving shuffle therefore restores the identity order while currentIndex stays
            // on the same song.
            if (playMode == MODE_ORDER) {
                playMode = MODE_SHUFFLE;
            } else if (playMode == MODE_SHUFFLE) {
                playMode = MODE_SINGLE_LOOP;
            } else {
                playMode = MODE_ORDER;
            }
            shuffleOrder();
        }
    }

    /**
     * The songs are appended to the Playlist only after the insert reports success, so they
     * already carry their row ids. The caller is notified after the Playlist has been updated.
     */
    public void addSongs(List<SongInfo> songs, ApiObserver apiObserver) {
        addSongsForUser(UserSession.getInstance().getUser().userId, songs, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                playlist.appendSongs(songs);
                apiObserver.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                apiObserver.onApiError(e);
            }
        });

    }

    /**
     * Same flow as addSongs for a single song, but the insert and the append both run on the
     * calling thread.
     */
    public void addSong(SongInfo song, ApiObserver apiObserver) {
        addSongForUser(UserSession.getInstance().getUser().userId, song, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                playlist.appendSong(song);
                apiObserver.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                apiObserver.onApiError(e);
            }
        });
    }

    /**
     * After the rows are deleted, resetPlayback also stops room music through stopAtmosphere.
     */
    public void clearSongs(ApiObserver apiObserver) {
        deleteSongsForUser(UserSession.getInstance().getUser().userId, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                apiObserver.onApiError(e);
            }

            @Override
            public void onSuccess(Object o) {
                playlist.resetPlayback();
                apiObserver.onSuccess(o);
            }
        });
    }

    /**
     * 获取当前播放歌曲
     */
    public SongInfo getCurrentSong() {
        return currentSong;
    }

    /**
     * 获取本地音乐文件
     *
     * @param apiObserver
     */
    public void loadLocalSongs(Context context, ApiObserver<List<SongInfo>> apiObserver) {
        // Queries MediaStore synchronously for external audio, sorted by title key. A null cursor
        // still yields an empty list through onSuccess. The songs returned have no id or owner
        // until addSongs stores them.
        List<SongInfo> songs = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.AudioColumns.TITLE_KEY);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {
                    //单个音乐
                    SongInfo song = new SongInfo();
                    int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE);
                    //要加载文件的种类
                    String mimeType = cursor.getString(mimeTypeColumn);
                    int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME);
                    // 文件的名字
                    String name = cursor.getString(nameColumn);
                    // Skips FLAC entries whose display name contains .flac, before the remaining
                    // columns are read.
                    if ("audio/flac".equals(mimeType) && !TextUtils.isEmpty(name) && name.contains(".flac")) {
                        continue;
                    }
                    int artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST);
                    // 歌手
                    String singer = cursor.getString(artistColumn);
                    int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA);
                    // 文件所在地址
                    String filePath = cursor.getString(dataColumn);
                    int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE);
                    //文件的大小
                    long size = cursor.getLong(sizeColumn);
                    song.setName(name);
                    song.setSinger(singer);
                    song.setPath(filePath);
                    // Files of 10000 bytes or less are dropped; for example, a 9,500-byte clip
                    // never reaches the list.
                    if (size > 10000L) {
                        songs.add(song);
                    }
                } catch (IllegalStateException e) {
                    // A row that throws IllegalStateException while being read is logged and
                    // skipped, and the loop goes on to the next row.
                    Logger.error("解析音乐文件崩溃");
                }
            }
            cursor.close();
        }
        apiObserver.onSuccess(songs);
    }

    /**
     * 获取来源
     *
     * @return
     */
    public int getSourceType() {
        return sourceType;
    }

    /**
     * 获取播放状态
     *
     * @return
     */
    public int getPlayState() {
        return playState;
    }

    /**
     * 获取播放列表
     *
     * @return
     */
    public Playlist getPlaylist() {
        return playlist;
    }

    /**
     * 用户当前选择的播放氛围 和请求保持一致
     *
     * @param filePath
     * @param songName
     */
    public void playUserSelection(String filePath, String songName) {
        // Goes through getPlaylist, so init must have run.
        getPlaylist().playUserChoice(filePath, songName);
    }


    /**
     * 刷新音乐播放列表状态
     */
    public void refreshPlaylistState() {
        // Runs the end-of-track logic; before init it does nothing.
        if (playlist != null)
            playlist.onTrackEnded();
    }

    /**
     * 删除指定歌曲并从播放列表中移除
     *
     * @param songInfo
     */
    public void updateSong(SongInfo songInfo, ApiObserver apiObserver) {
        // Deletes the row and then removes the song from the Playlist, which may reindex, play the
        // next song or reset the whole list. Only a successful delete touches the Playlist.
        deleteSong(songInfo, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                if (playlist != null) {
                    playlist.removeSong(songInfo);
                }
                apiObserver.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                apiObserver.onApiError(e);
            }
        });
    }


    /**
     * 初始化播放列表
     */
    public void init() {
        // The Playlist must exist before registering, because the event handlers dereference it,
        // and before loadUserSongs, whose callbacks call replaceSongs. currentSong is seeded from
        // the room extern. A load error still installs an empty list.
        playlist = new Playlist();
        EventBusUtils.register(this);
        currentSong = loadSongFromExtern();
        loadUserSongs(new ApiObserver<List<SongInfo>>() {

            @Override
            public void onApiError(ApiException e) {
                playlist.replaceSongs(new ArrayList<>());
            }

            @Override
            public void onSuccess(List<SongInfo> songInfos) {
                playlist.replaceSongs(songInfos);
            }
        });
    }

    /**
     * 重置播放按钮状态
     */
    public void resetPlayState() {
        // Stops only the progress timer and marks the state idle. Songs, indexes, playing and the
        // engine are left as they are, and no event is posted.
        if (null != playlist) {
            playlist.cancelProgress();
        }
        playState = STATE_IDLE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExternMessage message) {
        // Mirrors a play notice from the room, parsed the same way as loadSongFromExtern.
        // Malformed JSON is dropped without changing state. The Playlist is not touched; only
        // currentSong, source and state change before the event is posted.
        if (TextUtils.isEmpty(message.messageExtern)) {
            return;
        }

        SongInfo songInfo = new SongInfo();
        try {
            JSONObject jsonObject = new JSONObject(message.messageExtern);
            if (jsonObject.has(KEY_MUSIC_ID)) {
                songInfo.setId(jsonObject.getLong(KEY_MUSIC_ID));
            }
            if (jsonObject.has(KEY_SONG_NAME)) {
                songInfo.setName(jsonObject.getString(KEY_SONG_NAME));
            }
            if (jsonObject.has(KEY_SINGER)) {
                songInfo.setSinger(jsonObject.getString(KEY_SINGER));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        currentSong = songInfo;
        // No music_id matches the extern playUserChoice sends, so it is treated as local source.
        // Any id marks a song from a saved list.
        if (currentSong.getId() == null) {
            sourceType = RoomMusicManager.SOURCE_LOCAL;
        } else {
            sourceType = RoomMusicManager.SOURCE_ROOM;
        }
        playState = STATE_PLAYING;
        EventBus.getDefault().post(new PlayRequestEvent(getCurrentSong(), playState, sourceType));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolFlag mPlayNext) {
        // enabled true is handled as an end-of-track signal, and only while the list is playing.
        // false forces a skip to the next song, which starts playback even from pause.
        if (mPlayNext.enabled) {
            if (playlist.playing)
                playlist.onTrackEnded();
        } else {
            playlist.playNext();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicClosedEvent event) {
        // Closing the mic stops a playing list, and through stopPlayback it also stops the room
        // music.
        if (playlist.playing)
            playlist.stopPlayback();
    }
}
