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
    public void requestFollow(int verification, int paragraphId, UserInfo examFunc, ApiObserver apiObserver) {
        RoomApi.removeAdmin(verification, paragraphId, examFunc, apiObserver);
    }

    @Override
    public void requestUnfollow(int exercise, int targetBox, UserInfo argument, ApiObserver apiObserver) {
        RoomApi.addAdmin(exercise, targetBox, argument, apiObserver);
    }

}
