/*
 * Pairs a song with two int codes, a state and a type, whose values this class does not define.
 */
package app.event;

import com.telvavan.yindui.bussinessModel.bean.SongInfo;

/**
 * 音乐播放状态变化
 */
public class PlayRequestEvent {
    public SongInfo song;
    public int state;
    public int type;

    public PlayRequestEvent(SongInfo song, int state, int type) {
        this.song = song;
        this.state = state;
        this.type = type;
    }
}
