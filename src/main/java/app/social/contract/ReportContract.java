package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

/**
 * The presenter extends PresenterView; ReportView does not, and deleteFriend uses a raw observer.
 */
public interface ReportContract {

    interface ReportPresenter extends PresenterView {

        void onFriendDeleted(int userId);

        void onDeleteFriendFailed(int errorCode);
    }

    interface ReportView {

        void deleteFriend(int userId, String content);

    }

    interface ReportLoader {

        void deleteFriend(int userId, String content, ApiObserver observer);
    }

}
