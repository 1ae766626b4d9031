/*
 * Plain holder of seven values, each a public field with a matching getter and setter. Nothing
 * validates or links the values.
 */
package com.telvavan.yindui.common.bean;

/**
 * A row of the local table FriendIceItemDB (greenDAO entity).
 */
public class FriendIceItemBean {

    public String id;
    public String pic;
    public int type;
    public long time;
    public int state;
    public String title;
    public int showType;

    /**
     * Leaves the strings null and the numbers zero, for callers that fill the fields afterwards.
     */
    public FriendIceItemBean() {
    }

    /**
     * Assigns all seven fields in the order id, pic, type, time, state, title, showType. Because
     * type, state and showType are all ints, swapped arguments still compile.
     */
    public FriendIceItemBean(String id, String pic, int type, long time, int state, String title, int showType) {
        this.id = id;
        this.pic = pic;
        this.type = type;
        this.time = time;
        this.state = state;
        this.title = title;
        this.showType = showType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * time is the only long value here, and nothing checks its sign or range.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
