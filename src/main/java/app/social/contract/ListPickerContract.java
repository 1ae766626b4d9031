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

        void loadPickerItems(int page, ApiObserver observer);

        /**
         * Tags and names come back as typed string lists; loadPickerItems and loadPickerByKey use
         * raw observers.
         */
        void loadPickerTags(ApiObserver<List<String>> observer);

        void loadPickerNames(ApiObserver<List<String>> observer);

        void loadPickerByKey(int page, String key, ApiObserver observer);
    }

}
