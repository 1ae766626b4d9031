/*
 * Forwards the three apply actions of ApplyActionContract's loader to the static FriendApi calls.
 * Arguments and callback pass unchanged, so results and errors reach cb from FriendApi itself.
 */
package app.bridge2;

import app.callback.ApiObserver;

import app.social.contract.ApplyActionContract;

import app.api.FriendApi;

/**
 * 加载器：实现 {@link ApplyActionContract} 的加载接口。
 * 映射：
 *   clearAllApplies  -> FriendApi.clearAllApplies
 *   clearApply       -> FriendApi.clearApply
 *   agreeFriendApply -> FriendApi.agreeFriendApply
 */
public class ApplyActionBridge implements ApplyActionContract.ApplyActionLoader {

    @Override
    public void clearAllApplies(ApiObserver cb) {
        FriendApi.clearAllApplies(cb);
    }

    @Override
    public void clearApply(String value, ApiObserver cb) {
        FriendApi.clearApply(value, cb);
    }

    @Override
    public void agreeFriendApply(String value1, String value2, ApiObserver cb) {
        // value1 and value2 keep their order into agreeFriendApply.
        FriendApi.agreeFriendApply(value1, value2, cb);
    }
}
