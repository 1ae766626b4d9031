/*
 * Plain data holder for one emoji: how it is named and pictured, the animation and result images
 * it plays, and the flags and score tied to its use. Every field has a getter and setter that
 * store and return values as given, with no checks and no derived values.
 */
package com.telvavan.yindui.lantaren.bean;

/**
 * 表情信息。anim为动画资源（pag/svga/gif），results为结果类表情的各个结果图
 */
public class EmojInfo {
    private int emojId;
    private String emojName;
    private String emojPic;
    private int emojType;
    private String anim;
    private String animImagesFolder;
    /**
     * Null when no results were set; there is no default empty array.
     */
    private String[] results;
    private int resultShowTime;
    private boolean specialForMic;
    private boolean online;
    private int nobleScore;

    public int getEmojId() {
        return emojId;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public String getEmojName() {
        return emojName;
    }

    public void setEmojName(String emojName) {
        this.emojName = emojName;
    }

    public String getEmojPic() {
        return emojPic;
    }

    public void setEmojPic(String emojPic) {
        this.emojPic = emojPic;
    }

    public int getEmojType() {
        return emojType;
    }

    public void setEmojType(int emojType) {
        this.emojType = emojType;
    }

    public String getAnim() {
        return anim;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public String getAnimImagesFolder() {
        return animImagesFolder;
    }

    public void setAnimImagesFolder(String animImagesFolder) {
        this.animImagesFolder = animImagesFolder;
    }

    /**
     * Returns the same array, not a copy, so writing into it changes this object.
     */
    public String[] getResults() {
        return results;
    }

    /**
     * Stores the array reference itself, so later changes the caller makes to its elements show
     * through getResults.
     */
    public void setResults(String[] results) {
        this.results = results;
    }

    public int getResultShowTime() {
        return resultShowTime;
    }

    public void setResultShowTime(int resultShowTime) {
        this.resultShowTime = resultShowTime;
    }

    public boolean isSpecialForMic() {
        return specialForMic;
    }

    public void setSpecialForMic(boolean specialForMic) {
        this.specialForMic = specialForMic;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getNobleScore() {
        return nobleScore;
    }

    public void setNobleScore(int nobleScore) {
        this.nobleScore = nobleScore;
    }
}
