/*
 * Declares roles where the model delivers one Integer through an ApiObserver and the view shows an
 * int count or an int status.
 */
package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface IntParamContract {
    interface IntParamView extends PresenterView {
        void showCount(int count);
        void showStatus(int status);
    }

    interface IntParamModel {
        void loadCount(ApiObserver<Integer> apiObserver);
    }

    interface IntParamPresenter {
        void refreshCount();
    }
}
