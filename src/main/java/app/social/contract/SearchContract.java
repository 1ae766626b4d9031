package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface SearchContract {

    interface SearchPresenter extends PresenterView {

        void onRemoveDepthFriendFailed(int errorCode);

        void onDepthFriendApplied();

        void onDepthFriendRemoved();

        void onApplyDepthFriendFailed(int errorCode);
    }

    interface SearchView2 {

        void removeDepthFriend(String userId);

        void addDepthFriend(String userId);
    }

    /**
     * Two calls, a like application and ending a depth friendship; both take raw observers with
     * unfixed result types.
     */
    interface SearchLoader {

        void likeApply(String toUserId, ApiObserver observer);

        void removeDepthFriend(String userId, ApiObserver observer);
    }

}
