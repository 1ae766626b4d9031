package app.bridge2;

import app.callback.ApiObserver;

import app.manager.FriendManager;

import app.social.contract.ContentContract;

/**
 * 加载器（两个 int 入参）：实现 {@link ContentContract} 的加载接口。
 * loadContent(type, pageCount, value, cb) -> FriendManager.sendApplyRequest(type, pageCount, value, cb)
 */
public class TwoIntBridge implements ContentContract.ContentLoader {

    @Override
    public void loadContent(int type, int pageCount, String value, ApiObserver cb) {
        // All four arguments pass through in order; neither int is range-checked.
        FriendManager.getInstance().sendApplyRequest(type, pageCount, value, cb);
    }
}
