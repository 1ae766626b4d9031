package app.bridge2;

import app.callback.ApiObserver;

import app.social.contract.SearchContract;

import app.api.FriendApi;

/**
 * 加载器：实现 {@link SearchContract} 的加载接口。
 * 映射：
 *   search      -> FriendApi.likeApply
 *   searchByKey -> FriendApi.subscribeUserWithFlag
 */
public class StringCallBridge implements SearchContract.SearchLoader {

    @Override
    public void search(String key, ApiObserver cb) {
        // Both methods pass the key unchanged; no trimming or empty-key check happens here.
        FriendApi.likeApply(key, cb);
    }

    @Override
    public void searchByKey(String key, ApiObserver cb) {
        FriendApi.subscribeUserWithFlag(key, cb);
    }
}
