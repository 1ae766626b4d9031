/*
 * Password-reset model that passes each request straight to UserRequests, handing the caller's
 * observer on unchanged so results and errors arrive there.
 */
package app.login.model;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.contract.ResetPasswordContract;

public class AccountAdapter implements ResetPasswordContract.ResetPasswordModel {
    @Override
    public void sendResetCode(String phone, ApiObserver<Object> callback) {
        UserRequests.sendMobileCode(phone, callback);
    }

    @Override
    public void resetPassword(String phone, String code, ApiObserver callback) {
        UserRequests.sendBindCode(phone, code, callback);
    }
}
