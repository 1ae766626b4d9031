package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface ApplyActionContract {

    /**
     * Results of agreeing to, refusing and clearing friend applications: successes carry the
     * list position, failures the error code.
     */
    interface ApplyActionView extends PresenterView {

        void onRefuseApplyFailed(int errorCode);

        void onAppliesCleared();

        void onClearAppliesFailed(int errorCode);

        void onAgreeApplyFailed(int errorCode);

        void onApplyRefused(int position);

        void onApplyAgreed(int position);
    }

    interface ApplyActionPresenter {

        void agreeApply(String userId, int position, String applyMessage);

        void refuseApply(String userId, int position);

        void clearAllApplies();
    }

    interface ApplyActionLoader {

        void clearAllApplies(ApiObserver observer);

        void clearApply(String key, ApiObserver observer);

        /**
         * Agrees to a friend application by a key and value pair; the result type is left open by
         * the raw observer.
         */
        void agreeFriendApply(String key, String value, ApiObserver observer);
    }
}
