/*
 * Answers friend-info requests from FriendManager3's singleton, calling onSuccess synchronously
 * with whatever getFriend returns for the id; no error callback is made here.
 */
package app.bridge;

import app.callback.ApiObserver;
import app.callback2.FriendCallbacks;
import app.manager.FriendManager3;

import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

public class FriendInfoLoader implements FriendCallbacks.FriendInfoCallback {

    @Override
    public void fetchFriendInfo(int friendId, ApiObserver<FriendInfoBean> callback) {
        callback.onSuccess(FriendManager3.getInstance().getFriend(friendId));
    }
}
