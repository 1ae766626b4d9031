/*
 * Answers a like request: refuseLike and agreeLike each pass the user id and callback unchanged to
 * the matching FriendApi call.
 */
package app.bridge2;

import app.callback.ApiObserver;

import app.social.contract.PhoneContract;

import app.api.FriendApi;

/**
 * 加载器：实现 {@link PhoneContract} 的加载接口。
 * 映射：
 *   refuseLike -> FriendApi.refuseLike
 *   agreeLike  -> FriendApi.agreeLike
 */
public class LikeReplyBridge implements PhoneContract.PhoneLoader {

    @Override
    public void refuseLike(String userId, ApiObserver cb) {
        FriendApi.refuseLike(userId, cb);
    }

    @Override
    public void agreeLike(String userId, ApiObserver cb) {
        FriendApi.agreeLike(userId, cb);
    }
}
