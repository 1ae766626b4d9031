/*
 * Implements the follow-room model with one call: loadFollowRooms hands its callback unchanged to
 * AppApi.getFriendListInRoom, which delivers the List of FollowRoomBean results.
 */
package app.api.impl;

import com.telvavan.yindui.main.bean.FollowRoomBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.contract3.FollowRoomContract;

/**
 * 关注房间API实现
 */
public class FollowRoomApiImpl implements FollowRoomContract.FollowRoomModel {
    @Override
    public void loadFollowRooms(ApiObserver<List<FollowRoomBean>> callback) {
        AppApi.getFriendListInRoom(callback);
    }
}
