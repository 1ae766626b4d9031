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
         * Paged load filtered by filter and keyword; the raw observer leaves the result type open.
         */
        void loadContent(int page, int filter, String keyword,
                         ApiObserver observer);
    }
}
