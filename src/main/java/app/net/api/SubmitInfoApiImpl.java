package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.SubmitInfoContract;

/**
 * Passes the signing form to UserApi.submitUserSign, field for field and in the same order.
 */
public class SubmitInfoApiImpl implements SubmitInfoContract.Model {
    @Override
    public void submitInfo(String name, String idNumber, String mobile, String accountType, String account,
                           String signType, String infoPageUrl, String emblemPageUrl, String expiryStart, String expiryEnd,
                           ApiObserver<Object> observer) {
        UserApi.submitUserSign(name, idNumber, mobile, accountType, account, signType, infoPageUrl, emblemPageUrl,
                expiryStart, expiryEnd, observer);
    }
}
