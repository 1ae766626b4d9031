/*
 * Implements MemberContract.MemberModel, where both methods act on a user built by
 * UserInfo.buildSelf and forward to RoomApi follow calls.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.MemberContract;

/**
 * API implementation for managing follow relationships between users.
 * 用户间关注关系管理的API实现
 */
public class FollowApi implements MemberContract.MemberModel {
    @Override
    public void requestUserList(int roomId, int roomType, ApiObserver apiObserver) {
        // Calls unfollowUser with a freshly built self user. No list is fetched here.
        RoomApi.unfollowUser(roomId, roomType, UserInfo.buildSelf(), apiObserver);
    }

    @Override
    public void requestUserAction(int roomId, int roomType, ApiObserver callbackFunction) {
        // Calls followUser the same way, with a new self user on each call.
        RoomApi.followUser(roomId, roomType, UserInfo.buildSelf(), callbackFunction);
    }
}
