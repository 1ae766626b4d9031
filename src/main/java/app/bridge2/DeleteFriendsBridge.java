/*
 * Deletes several friends in one call by passing the list of user id strings and the callback
 * unchanged to FriendApi.deleteFriends; no check is made here.
 */
package app.bridge2;

import java.util.List;

import app.callback.ApiObserver;

import app.social.contract.SelectionContract;

import app.api.FriendApi;

/**
 * 字符串列表提交 加载器：实现 {@link SelectionContract} 的加载接口。
 * deleteFriends(userIds, cb) -> FriendApi.deleteFriends(userIds, cb)
 */
public class DeleteFriendsBridge implements SelectionContract.SelectionLoader {

    @Override
    public void deleteFriends(List<String> userIds, ApiObserver cb) {
        FriendApi.deleteFriends(userIds, cb);
    }
}
