package app.bridge2;

import app.callback.ApiObserver;

import app.social.contract.PhoneContract;

import app.api.FriendApi;

/**
 * 加载器：实现 {@link PhoneContract} 的加载接口。
 * 映射：
 *   sendCode       -> FriendApi.refuseLike
 *   verifyCode     -> FriendApi.agreeLike
 */
public class KeyValueBridge implements PhoneContract.PhoneLoader {

    @Override
    public void sendCode(String value, ApiObserver cb) {
        // Strings go to FriendApi unchanged; neither method checks format or emptiness first.
        FriendApi.refuseLike(value, cb);
    }

    @Override
    public void verifyCode(String code, ApiObserver cb) {
        FriendApi.agreeLike(code, cb);
    }
}
