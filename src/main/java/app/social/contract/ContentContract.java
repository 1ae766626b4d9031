package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface ContentContract {

    interface ContentPresenter extends PresenterView {

        void onFriendApplyFailed(int errorCode);

        void onFriendApplySent();
    }

    interface ContentView {

        void sendFriendApply(int userId, int type, String applyMessage);
    }

    interface ContentLoader {

        /**
         * Sends a friend application of a type with a message; the raw observer leaves the result
         * type open.
         */
        void sendApplyRequest(int userId, int type, String applyMessage,
                              ApiObserver observer);
    }
}
