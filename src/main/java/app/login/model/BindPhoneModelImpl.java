/*
 * Network side of phone binding. Each method hands its arguments and observer straight to one
 * UserRequests call, with no checks or logic of its own.
 */
package app.login.model;

import com.telvavan.yindui.login.bean.BindPhoneBean;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.contract.BindPhoneContract;

public class BindPhoneModelImpl implements BindPhoneContract.BindPhoneModel {

    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";

    @Override
    public void requestSmsCode(String phone, ApiObserver callback) {
        // The SMS code request goes through UserRequests.checkOldMobileCode with the raw observer
        // passed unchanged.
        UserRequests.checkOldMobileCode(phone, callback);
    }

    @Override
    public void bindPhone(String phone, String mobileCode, String openid, String accessToken, ApiObserver<BindPhoneBean> callback) {
        UserRequests.bindPhone(phone, mobileCode, openid, accessToken, callback);
    }
}
