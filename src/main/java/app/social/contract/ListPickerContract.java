package app.social.contract;

import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface ListPickerContract {

    /**
     * Lifecycle and input events of the picker: open, select, query, clear, confirm, cancel and
     * page changes.
     */
    interface ListPickerPresenter extends PresenterView {

        void onPickerOpened();

        void onPickerSelected(List<String> items);

        void onPickerIndex(int index);

        void onPickerQuery(String key);

        void onPickerCleared();

        void onPickerConfirmed();

        void onPickerCancelled();

        void onPickerPageChanged(int page);
    }

    interface ListPickerView {

        void showPickerEmpty();

        void showPickerLoading();

        void showPickerItem(int index, String value);

        void showPickerError(int errorCode);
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
