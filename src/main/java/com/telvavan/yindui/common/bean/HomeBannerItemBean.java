/*
 * Holds six values for one banner entry in public fields with plain accessors, with no checks.
 */
package com.telvavan.yindui.common.bean;

/**
 * A row of the local table HomeBannerDB (greenDAO entity).
 */
public class HomeBannerItemBean {

    public String id;
    public int index;
    public String pic;
    public int state;
    public String targetUrl;
    public int time;

    public HomeBannerItemBean() {
    }

    /**
     * Assigns in the order id, index, pic, state, targetUrl, time. index, state and time are all
     * ints, so swapped arguments compile without error.
     */
    public HomeBannerItemBean(String id, int index, String pic, int state, String targetUrl, int time) {
        this.id = id;
        this.index = index;
        this.pic = pic;
        this.state = state;
        this.targetUrl = targetUrl;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    /**
     * index takes any int, including negative or repeated values.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * The URL is stored as a plain string and is not parsed or checked.
     */
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getTime() {
        return time;
    }

    /**
     * time here is an int, not a long as in FriendIceItemBean.
     */
    public void setTime(int time) {
        this.time = time;
    }
}
