package app.social.contract;

import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface ListPickerContract {

    /**
     * Results of the title calls: the user's titles, a recommended title, and adding or deleting
     * titles.
     */
    interface ListPickerPresenter extends PresenterView {

        void onTitlesDeleted();

        void onUserTitlesLoaded(List<String> titles);

        void onAddTitleFailed(int errorCode);

        void onRecommendTitle(String title);

        void onTitleAdded();

        void onNoRecommendTitle();

        void onUserTitlesFailed();

        void onDeleteTitlesFailed(int errorCode);
    }

    interface ListPickerView {

        void pickRecommendTitle();

        void loadUserTitles();

        void addTitle(int userId, String title);

        void deleteTitles(int userId);
    }

    interface ListPickerLoader {

        void deleteTitlesOf(int userId, ApiObserver observer);

        /**
         * User and recommended titles come back as typed string lists; deleteTitlesOf and addTitle
         * use raw observers.
         */
        void loadUserTitles(ApiObserver<List<String>> observer);

        void loadRecommendTitles(ApiObserver<List<String>> observer);

        void addTitle(int userId, String title, ApiObserver observer);
    }

}
