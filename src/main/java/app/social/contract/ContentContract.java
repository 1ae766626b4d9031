package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface ContentContract {

    interface ContentPresenter extends PresenterView {

        void selectTab(int tab);

        void reloadContent();
    }

    interface ContentView {

        void showContent(int postId, int likeCount, String userName);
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
