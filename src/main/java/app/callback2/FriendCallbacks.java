/*
 * Splits the friend-info flow into three parts: a callback that fetches a FriendInfoBean into an
 * ApiObserver, a requester that starts a load by id, and a presenter view receiving remark and
 * note strings.
 */
package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

public interface FriendCallbacks {
    public interface FriendInfoCallback {
        void fetchFriendInfo(int id, ApiObserver<FriendInfoBean> callback);
    }

    public interface FriendInfoRequester {

        void loadFriendInfo(int id);

    }

    public interface FriendActions extends PresenterView {
        void setFriendRemark(String msg);

        void setFriendNote(String msg);
    }

}
