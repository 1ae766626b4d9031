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
    public void requestUserList(int unionId, int periodLength, ApiObserver apiObserver) {
        RoomApi.unfollowUser(unionId, periodLength, UserInfo.buildSelf(), apiObserver);
    }

    @Override
    public void requestUserAction(int userId, int archiveToken, ApiObserver callbackFunction) {
        RoomApi.followUser(userId, archiveToken, UserInfo.buildSelf(), callbackFunction);
    }
}
