/*
 * Declares view, model and presenter roles for a friend list: the model delivers FriendInfoBean
 * items through an ApiObserver, and the view shows them and is told when loading ends.
 */
package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import java.util.List;

public interface FriendListContract {
    interface FriendListView extends PresenterView {
        void onLoadFinished();
        void showFriends(List<FriendInfoBean> list);
    }

    interface FriendListModel {
        void loadFriends(ApiObserver<List<FriendInfoBean>> apiObserver);
    }

    interface FriendListPresenter {
        void refreshFriends();
    }
}
