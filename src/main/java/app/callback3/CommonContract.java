package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiCallback;

public interface CommonContract {
    interface View2 extends PresenterView {
        void showCommonIndex(int index);
        void showCommonCount(int count);
    }

    interface Model {
        /**
         * Result arrives as Object; callers cast it to the type they expect.
         */
        void loadCommon(ApiCallback.ApiObserver<Object> observer);
    }

    interface Presenter {
        void refreshCommon();
    }
}
