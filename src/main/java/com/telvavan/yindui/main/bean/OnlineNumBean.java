package com.telvavan.yindui.main.bean;

import java.util.List;

/**
 * The home's online friends block: how many friends are online or in a room, and the head
 * pictures of the first three of them.
 */
public class OnlineNumBean {
    private int onlineNum;
    private List<String> headPics;

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public List<String> getHeadPics() {
        return headPics;
    }

    public void setHeadPics(List<String> headPics) {
        this.headPics = headPics;
    }
}
