/*
 * Holds one page of a room list: CylaRaInfo entries with the index and total that come with them.
 */
package com.telvavan.yindui.main.bean;

import java.util.List;

public class RoomListRespBean {

    /** The room's owner as a room list shows it: only the sex is read (room state 2). */
    public static class CurrentUser {
        public int sex;
    }

    /**
     * One room of the list; its currentUser and tagIds references stay null unless set, so check
     * them before reading sex or iterating tags.
     */
    public static class CylaRaInfo {
        public CurrentUser currentUser;
        public int doorId;
        public int onlineNum;
        public int passwordState;
        public boolean red;
        public int roomCurrentState;
        public int roomId;
        public String roomName;
        public String roomPic;
        public int roomType;
        public List<Integer> tagIds;
        public int userId;
    }

    /**
     * The public fields and the accessors below reach the same values, so a write through either
     * one is seen by both.
     */
    public int index;
    public List<CylaRaInfo> list;
    public int total;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<CylaRaInfo> getList() {
        return list;
    }

    public void setList(List<CylaRaInfo> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
