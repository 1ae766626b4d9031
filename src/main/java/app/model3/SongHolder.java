/*
 * Holds one SongInfo, kept as the same reference the constructor was given.
 */
package app.model3;

import com.telvavan.yindui.bussinessModel.bean.SongInfo;

public class SongHolder {
    public SongInfo song;
    public SongHolder(SongInfo song) { this.song = song; }
}
