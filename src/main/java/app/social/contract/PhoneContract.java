package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface PhoneContract {

    interface PhonePresenter extends PresenterView {

        /**
         * Called when agreeing fails, with the error code.
         */
        void onLikeAgreeFailed(int errorCode);

        void onLikeRefused(String userId);

        void onLikeAgreed(String userId);

        void onLikeRefuseFailed(int errorCode);
    }

    interface PhoneView {

        void agreeApply(String userId);

        void refuseApply(String userId);
    }

    /**
     * Refusing and agreeing are separate calls, each taking only the user id.
     */
    interface PhoneLoader {

        void refuseLike(String userId, ApiObserver observer);

        void agreeLike(String userId, ApiObserver observer);
    }

}
