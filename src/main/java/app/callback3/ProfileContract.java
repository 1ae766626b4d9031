/*
 * Describes a profile screen. The model subscribes and unsubscribes an observer, the presenter has
 * start and stop hooks, and the view shows the nickname, the avatar and the save outcome.
 */
package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ProfileContract {
    interface View2 extends PresenterView {
        void showNickname(String name);
        void showAvatar(String url);
        void showSaveSuccess();
        void showSaveFailure();
    }

    interface Model {
        /**
         * It takes a raw ApiObserver, and unsubscribe takes one too, so callers can pass the same
         * instance to both.
         */
        void subscribe(ApiObserver observer);
        void unsubscribe(ApiObserver observer);
    }

    interface Presenter {
        void onStart();
        void onStop();
    }
}
