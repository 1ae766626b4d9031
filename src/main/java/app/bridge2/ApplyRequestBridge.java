package app.bridge2;

import app.callback.ApiObserver;

import app.manager.FriendManager;

import app.social.contract.ContentContract;

/**
 * 加载器（两个 int 入参）：实现 {@link ContentContract} 的加载接口。
 * sendApplyRequest(userId, type, applyMessage, cb)
 *   -> FriendManager.sendApplyRequest(userId, type, applyMessage, cb)
 */
public class ApplyRequestBridge implements ContentContract.ContentLoader {

    @Override
    public void sendApplyRequest(int userId, int type, String applyMessage, ApiObserver cb) {
        // All four arguments pass through in order; neither int is range-checked.
        FriendManager.getInstance().sendApplyRequest(userId, type, applyMessage, cb);
    }
}
