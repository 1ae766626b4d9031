/*
 * Carries the room board and the user board in one object, so a single result can deliver both.
 * Each part is only stored, so either stays null unless its setter is called.
 */
package com.telvavan.yindui.lantaren.bean.resp;

/**
 * 用户幸运榜和房间幸运榜
 */
public class UserAndRoomLuckRanks {
    private RoomLuckRanksInfoBean roomLuckRanksInfoBean;
    private UserLuckRanksInfoBean userLuckRanksInfoBean;

    public RoomLuckRanksInfoBean getRoomLuckRanksInfoBean() {
        return roomLuckRanksInfoBean;
    }

    public void setRoomLuckRanksInfoBean(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
        this.roomLuckRanksInfoBean = roomLuckRanksInfoBean;
    }

    public UserLuckRanksInfoBean getUserLuckRanksInfoBean() {
        return userLuckRanksInfoBean;
    }

    public void setUserLuckRanksInfoBean(UserLuckRanksInfoBean userLuckRanksInfoBean) {
        this.userLuckRanksInfoBean = userLuckRanksInfoBean;
    }
}
