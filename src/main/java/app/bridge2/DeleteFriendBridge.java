package app.bridge2;

import app.callback.ApiObserver;

import app.social.contract.ReportContract;

import app.api.FriendApi;

/**
 * 加载器：实现 {@link ReportContract} 的加载接口。
 * deleteFriend(userId, text, cb) -> FriendApi.deleteFriend(userId, text, cb)
 */
public class DeleteFriendBridge implements ReportContract.ReportLoader {

    @Override
    public void deleteFriend(int userId, String text, ApiObserver cb) {
        // userId and text are forwarded unchanged; cb receives the API's result directly.
        FriendApi.deleteFriend(userId, text, cb);
    }
}
