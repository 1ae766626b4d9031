package com.telvavan.yindui.userCenter.bean.resp;

import java.util.List;

public class MyFollowRespBean {

    public static class RoomShowInfoBean {
        private int onlineNum;
        private int passwordState;
        private int roomId;
        private String roomName;
        private String roomPic;
        private int roomType;
        private List tagIds;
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

        public List getTagIds() {
            return tagIds;
        }

        public int getUserId() {
            return userId;
        }
    }

    private String follow;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

}
