/*
 * The room's own entry and every list row share the nested RoomLuckRankInfoBean type.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import java.util.List;

/**
 * 房间幸运榜：当前房间的名次和榜单
 */
public class RoomLuckRanksInfoBean {
    private RoomLuckRankInfoBean roomLuckRankInfoBean;
    /**
     * Kept in the order it is set; nothing here sorts rows by score.
     */
    private List<RoomLuckRankInfoBean> rankInfoBeanList;

    public RoomLuckRankInfoBean getRoomLuckRankInfoBean() {
        return roomLuckRankInfoBean;
    }

    public void setRoomLuckRankInfoBean(RoomLuckRankInfoBean roomLuckRankInfoBean) {
        this.roomLuckRankInfoBean = roomLuckRankInfoBean;
    }

    public List<RoomLuckRankInfoBean> getRankInfoBeanList() {
        return rankInfoBeanList;
    }

    public void setRankInfoBeanList(List<RoomLuckRankInfoBean> rankInfoBeanList) {
        this.rankInfoBeanList = rankInfoBeanList;
    }

    /**
     * One room row with id, type, name, picture and score, as public fields without accessors.
     */
    public static class RoomLuckRankInfoBean {
        public int roomId;
        public int roomType;
        public String roomName;
        public String roomPic;
        public int score;
    }
}
