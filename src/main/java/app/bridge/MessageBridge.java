/*
 * Implements the remark model by passing the friend id, remark text and observer straight to
 * setRemark on FriendManager3's singleton.
 */
package app.bridge;

import app.callback.ApiObserver;
import app.callback2.RemarkCallbacks;
import app.manager.FriendManager3;

public class MessageBridge implements RemarkCallbacks.RemarkModel {

    @Override
    public void setRemark(int id, String content, ApiObserver callback) {
        FriendManager3.getInstance().setRemark(id, content, callback);
    }
}
