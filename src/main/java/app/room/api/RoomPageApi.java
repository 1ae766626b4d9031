/*
 * Implements PagedUserContract.PagedUserModel by forwarding ban-list paging, message ban and
 * message unban to RoomApi.
 */
package app.room.api;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.PagedUserContract;

/**
 * API implementation for managing room page display and user banning functionality.
 * 房间页面显示和用户禁用功能管理的API实现
 */
public class RoomPageApi implements PagedUserContract.PagedUserModel {
    @Override
    public void requestUserPage(int roomId, int roomType, int surfing, int index, int length, ApiObserver<PageBean<UserInfoRespBean>> callback) {
        // surfing, index and length go to getUserBanList in the same order, and the result comes
        // back as a PageBean.
        RoomApi.getUserBanList(roomId, roomType, surfing, index, length, callback);
    }

    @Override
    public void requestMessageUnban(int roomId, int roomType, String userIds, String message, ApiObserver apiObserver) {
        // userIds is one string, so several users are unbanned in a single call.
        RoomApi.unbanMessage(roomId, roomType, userIds, message, apiObserver);
    }

    @Override
    public void requestMessageBan(int roomId, int roomType, int userId, long time, String message, ApiObserver apiObserver) {
        // Ban takes one int userId and a long time, unlike unban's string of ids.
        RoomApi.banMessage(roomId, roomType, userId, time, message, apiObserver);
    }

}
