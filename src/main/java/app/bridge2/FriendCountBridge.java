/*
 * Fetches the friend count by passing the typed callback to FriendApi.getFriendNum; the
 * FriendNumBean reaches cb without any conversion here.
 */
package app.bridge2;

import com.telvavan.yindui.friend.bean.FriendNumBean;

import app.callback.ApiObserver;

import app.social.contract.FriendCountContract;

import app.api.FriendApi;

/**
 * 好友数量 加载器：实现 {@link FriendCountContract} 的加载接口。
 * loadFriendCount -> FriendApi.getFriendNum
 */
public class FriendCountBridge implements FriendCountContract.FriendCountLoader {

    @Override
    public void loadFriendCount(ApiObserver<FriendNumBean> cb) {
        FriendApi.getFriendNum(cb);
    }
}
