/*
 * Declares a lookup by event id whose Integer result arrives through an ApiObserver; View2 shows
 * state and tag values, and Listener reports a found name.
 */
package app.contract2;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface NameQueryContract {
    interface View2 extends PresenterView {
        void showNameState(int page);

        void showNameTag(int page);
    }

    interface Listener {
        void onNameFound(String eventId);
    }

    interface Request2 {
        void queryName(String eventId, ApiObserver<Integer> observer);
    }
}
