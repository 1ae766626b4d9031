package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

/**
 * Contract that looks up one string value by key. Failures report only an int code.
 */
public interface StringIntCallbacks {

    interface Presenter extends PresenterView {

        void showKeyValue(String val);

        void showKeyError(int code);
    }

    interface View2 {


        void requestByKey(String key);


    }

    interface Loader {


        void loadByKey(String str, ApiObserver callback);
    }
}
