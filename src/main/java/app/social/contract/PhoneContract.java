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
     * Sending and verifying are separate calls; verifyCode takes only the code, not the phone.
     */
    interface PhoneLoader {

        void sendCode(String phone, ApiObserver observer);

        void verifyCode(String code, ApiObserver observer);
    }

}
