/*
 * Implements the friend-list model by forwarding the callback for a List of FriendInfoBean to
 * AppApi.getFriendRoomList, without transforming the results.
 */
package app.api.impl;

import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.contract3.FriendListContract;

public class FriendApiImpl implements FriendListContract.FriendListModel {

    @Override
    public void loadFriends(ApiObserver<List<FriendInfoBean>> callback) {
        AppApi.getFriendRoomList(callback);
    }
}
