package app.social.contract;

import com.telvavan.yindui.friend.bean.FriendNumBean;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface FriendCountContract {

    /**
     * Results and errors arrive on the presenter; the view side only starts the request.
     */
    interface FriendCountPresenter extends PresenterView {

        void showFriendCount(FriendNumBean result);

        void showFriendCountError(int errorCode);
    }

    interface FriendCountView {

        void requestFriendCount();
    }

    interface FriendCountLoader {

        void loadFriendCount(ApiObserver<FriendNumBean> observer);
    }
}
