/*
 * Contract for loading one String: Loader delivers it through an ApiObserver, while Presenter's
 * showString takes no argument and showStringError gets a code and a message.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface StringCallbacks {

    interface Presenter extends PresenterView {

        /**
         * 加载数据成功
         */
        void showString();

        void showStringError(int code, String msg);
    }

    interface View2 {

        void requestString();

    }

    interface Loader {

        void loadString(ApiObserver<String> callback);
    }
}
