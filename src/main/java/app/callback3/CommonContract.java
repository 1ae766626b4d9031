/*
 * Describes loading of common data. The model reports to an untyped Object observer, the view
 * shows an index and a count, and the presenter starts a refresh without arguments.
 */
package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface CommonContract {
    interface View2 extends PresenterView {
        void showCommonIndex(int index);
        void showCommonCount(int count);
    }

    interface Model {
        void loadCommon(ApiObserver<Object> observer);
    }

    interface Presenter {
        void refreshCommon();
    }
}
