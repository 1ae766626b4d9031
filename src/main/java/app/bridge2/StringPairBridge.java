package app.bridge2;

import app.callback.ApiObserver;

import app.social.contract.ChannelContract;

import app.api.FriendApi;

/**
 * 加载器：实现 {@link ChannelContract} 的加载接口。
 * 映射：
 *   loadChannels       -> FriendApi.clearAllApplies
 *   loadChannelsByKey  -> FriendApi.clearApply
 *   loadChannelsByPair -> FriendApi.agreeFriendApply
 */
public class StringPairBridge implements ChannelContract.ChannelLoader {

    @Override
    public void loadChannels(ApiObserver cb) {
        // Takes no key; cb goes to FriendApi unchanged.
        FriendApi.clearAllApplies(cb);
    }

    @Override
    public void loadChannelsByKey(String value, ApiObserver cb) {
        FriendApi.clearApply(value, cb);
    }

    @Override
    public void loadChannelsByPair(String value1, String value2, ApiObserver cb) {
        // Argument order is kept: value1 then value2; neither string is checked here.
        FriendApi.agreeFriendApply(value1, value2, cb);
    }
}
