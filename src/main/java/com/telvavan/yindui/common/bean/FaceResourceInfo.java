/*
 * Holds the fields of one face entry and turns them into an EmojInfo through toEmojInfo.
 */
package com.telvavan.yindui.common.bean;

import com.telvavan.yindui.lantaren.bean.EmojInfo;

import java.util.List;

public class FaceResourceInfo {
    public int code;
    public int showType;
    public String name;
    public String pic;
    public String anim;
    public int type;
    public int nobleScore;
    /** The result pictures of a face that lands on one (the send answers its index, 1 on). */
    public String[] results;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * 服务端下发的表情，图片和动画都是网络资源
     */
    public EmojInfo toEmojInfo() {
        // Each call builds a fresh EmojInfo, maps code to the emoji id and copies name, pic, anim,
        // type, nobleScore and results. showType is not carried over.
        EmojInfo info = new EmojInfo();
        info.setEmojId(code);
        info.setEmojName(name);
        info.setEmojPic(pic);
        info.setAnim(anim);
        info.setEmojType(type);
        info.setNobleScore(nobleScore);
        info.setResults(results);
        // The online flag is set to true whatever the fields hold.
        info.setOnline(true);
        return info;
    }
}
