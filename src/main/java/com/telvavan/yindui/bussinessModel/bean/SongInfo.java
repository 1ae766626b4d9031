package com.telvavan.yindui.bussinessModel.bean;

import androidx.annotation.Nullable;

public class SongInfo {
    private Long id;
    private String name;

    // 歌手
    private String singer;

    // 歌曲的路经
    private String path;

    // 用户的id
    private int userId;


    public SongInfo() {
    }

    /**
     * Equality looks only at id, so songs that share an id count as equal even if name, path or
     * singer differ.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SongInfo)
            return id == null ? ((SongInfo) obj).id == null : id.equals(((SongInfo) obj).id);
        return false;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        // Appending "" returns the text "null" instead of null when the field is unset.
        return name + "";
    }

    public String getPath() {
        return path + "";
    }

    public String getSinger() {
        return singer + "";
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, which keeps this consistent with equals. intValue keeps
        // only the low 32 bits.
        return id == null ? 0 : id.intValue();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public SongInfo(Long id, String name, String singer, String path, int userId) {
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.path = path;
        this.userId = userId;
    }
}
