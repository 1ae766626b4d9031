package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface PhoneContract {

    interface PhonePresenter extends PresenterView {

        /**
         * Called once per countdown tick with the remaining seconds.
         */
        void onCountdownTick(int seconds);

        void onPhoneChanged(String phone);

        void onCodeChanged(String code);

        void onCodeLengthChanged(int length);
    }

    interface PhoneView {

        void agreeApply(String code);

        void refuseApply(String phone);
    }

    /**
     * Refusing and agreeing are separate calls, each taking only the message id.
     */
    interface PhoneLoader {

        void refuseLike(String messageId, ApiObserver observer);

        void agreeLike(String messageId, ApiObserver observer);
    }

}
