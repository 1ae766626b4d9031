package app.social.contract;

import com.telvavan.yindui.friend.bean.FriendNumBean;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface FriendCountContract {

    /**
     * Results and errors arrive on the presenter; the view only shows the loading state.
     */
    interface FriendCountPresenter extends PresenterView {

        void showFriendCount(FriendNumBean result);

        void showFriendCountError(int errorCode);
    }

    interface FriendCountView {

        void showFriendCountLoading();
    }

    interface FriendCountLoader {

        void loadFriendCount(ApiObserver<FriendNumBean> observer);
    }
}
