/*
 * Holds a follow list of rooms as RoomShowInfoBean entries, each with room id, name, picture,
 * type, online count, password state, tag ids and user id.
 */
package com.telvavan.yindui.userCenter.bean.resp;

import java.util.List;

public class MyFollowRespBean {

    /**
     * Fields are private with getters only, so an entry cannot be changed through this class.
     */
    public static class RoomShowInfoBean {
        private int onlineNum;
        private int passwordState;
        private int roomId;
        private String roomName;
        private String roomPic;
        private int roomType;
        private List<Integer> tagIds;
        private int userId;

        public int getOnlineNum() {
            return onlineNum;
        }

        public int getPasswordState() {
            return passwordState;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomPic() {
            return roomPic;
        }

        public int getRoomType() {
            return roomType;
        }

        public List<Integer> getTagIds() {
            return tagIds;
        }

        public int getUserId() {
            return userId;
        }
    }

    /**
     * follow and each entry's tagIds are null until filled, so check before iterating.
     */
    private List<RoomShowInfoBean> follow;

    public List<RoomShowInfoBean> getFollow() {
        return follow;
    }

    public void setFollow(List<RoomShowInfoBean> follow) {
        this.follow = follow;
    }

}
