/*
 * Implements FollowContract2.FollowModel by mapping its two requests onto RoomApi admin calls for
 * the given user.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.FollowContract2;

/**
 * API implementation for adding and removing room administrators.
 * 房间管理员添加和移除的API实现
 */
public class InviteApi implements FollowContract2.FollowModel {
    @Override
    public void requestFollow(int roomId, int roomType, UserInfo user, ApiObserver apiObserver) {
        // requestFollow is sent as removeAdmin for the user.
        RoomApi.removeAdmin(roomId, roomType, user, apiObserver);
    }

    @Override
    public void requestUnfollow(int roomId, int roomType, UserInfo user, ApiObserver apiObserver) {
        // requestUnfollow is sent as addAdmin for the user.
        RoomApi.addAdmin(roomId, roomType, user, apiObserver);
    }

}
