package app.bridge2;

import app.callback.ApiObserver;

import app.social.contract.SearchContract;

import app.api.FriendApi;

/**
 * 加载器：实现 {@link SearchContract} 的加载接口。
 * 映射：
 *   likeApply         -> FriendApi.likeApply
 *   removeDepthFriend -> FriendApi.removeDepthFriend
 */
public class DepthFriendBridge implements SearchContract.SearchLoader {

    @Override
    public void likeApply(String toUserId, ApiObserver cb) {
        // Both methods pass the id unchanged; no trimming or empty-id check happens here.
        FriendApi.likeApply(toUserId, cb);
    }

    @Override
    public void removeDepthFriend(String userId, ApiObserver cb) {
        FriendApi.removeDepthFriend(userId, cb);
    }
}
