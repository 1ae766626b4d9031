package app.bridge2;

import com.telvavan.yindui.bussinessModel.bean.ExBean;

import java.util.List;

import app.callback.ApiObserver;

import app.manager.FriendManager;
import app.manager.FriendManager2;

import app.social.contract.ExContract;

/**
 * Ex 加载器：实现 {@link ExContract} 的加载接口。
 * 映射：
 *   removeExFriend   -> FriendManager2.removeFriend
 *   sendApply        -> FriendManager.sendApplyRequest（类型固定为 6）
 *   clearExFriends   -> FriendManager2.clearFriends
 *   refreshExFriends -> FriendManager2.refreshFriends
 */
public class ExListBridge implements ExContract.ExLoader {

    @Override
    public void removeExFriend(int userId, ApiObserver cb) {
        FriendManager2.getInstance().removeFriend(userId, cb);
    }

    @Override
    public void sendApply(int userId, String info, ApiObserver cb) {
        // Request type is always 6 here; only userId and info come from the caller.
        FriendManager.getInstance().sendApplyRequest(userId, 6, info, cb);
    }

    @Override
    public void clearExFriends(ApiObserver cb) {
        FriendManager2.getInstance().clearFriends(cb);
    }

    @Override
    public void refreshExFriends(ApiObserver<List<ExBean>> cb) {
        // Only refreshExFriends has a typed callback; the other three pass a raw ApiObserver.
        FriendManager2.getInstance().refreshFriends(cb);
    }
}
