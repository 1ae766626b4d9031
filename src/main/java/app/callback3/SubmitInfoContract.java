package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * Contract for submitting the withdrawal signing form: name, ID number, phone, account type,
 * account, sign type, the two ID-card picture URLs and the ID card's validity dates, all as text.
 */
public interface SubmitInfoContract {

    interface View2 extends PresenterView {
        void onSubmitSuccess();

        void onSubmitFailed(int code);
    }

    interface Presenter {
        void submitInfo(String name, String idNumber, String mobile, String accountType, String account,
                        String signType, String infoPageUrl, String emblemPageUrl, String expiryStart, String expiryEnd);
    }

    interface Model {
        void submitInfo(String name, String idNumber, String mobile, String accountType, String account,
                        String signType, String infoPageUrl, String emblemPageUrl, String expiryStart, String expiryEnd,
                        ApiObserver<Object> observer);
    }
}
