package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import java.util.List;

/**
 * Contract for editing a list of strings. Loader uploads the list, and Presenter receives either
 * the strings or an error code.
 */
public interface StringListCallbacks {

    interface Presenter extends PresenterView {

        void onUsersRemoved(List<String> tags);


        void onRemoveFailed(int code);
    }

    interface View2 {

        /**
         * 保存到服务端
         *
         * @param tags
         */
        void saveTags(List<String> tags);

    }

    interface Loader {

        void uploadStrings(List<String> strings, ApiObserver callback);
    }
}
