package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface SearchContract {

    interface SearchPresenter extends PresenterView {

        void setTab(int tab);

        void refreshSearch();

        void loadMoreResults();

        void selectResult(int position);
    }

    interface SearchView2 {

        void removeDepthFriend(String userId);

        void addDepthFriend(String userId);
    }

    /**
     * Two search entry points, by content or by key; both take raw observers with unfixed result
     * types.
     */
    interface SearchLoader {

        void search(String content, ApiObserver observer);

        void searchByKey(String searchKey, ApiObserver observer);
    }

}
