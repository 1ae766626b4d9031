package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

/**
 * Contract that adds one user to the black list. Failures report only an int code.
 */
public interface BlockUserCallbacks {

    interface BlockView extends PresenterView {

        void showUserBlocked(String userId);

        void showBlockError(int code);
    }

    interface BlockPresenter {


        void blockUser(String userId);


    }

    interface BlockModel {


        void addToBlackList(String userId, ApiObserver callback);
    }
}
