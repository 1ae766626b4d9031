package app.login.model;

import com.telvavan.yindui.login.bean.TokenBean;

import o00OOOO0.Oooo0_2;

import app.api.UserRequests;
import app.callback.ApiCallback;
import app.login.contract.AccountLoginContract;

public class SmsLoginAdapter implements AccountLoginContract.AccountLoginModel {
    @Override
    public void loginByPassword(String phone, String password, ApiCallback<TokenBean> callback) {
        // The password argument is sent under the key "code" and the phone under "mobile". The
        // params go out as one string.
        Oooo0_2 params = new Oooo0_2();
        params.OooOoOO("mobile", phone);
        params.OooOoOO("code", password);
        UserRequests.loginThirdParty(params.toString(), 7, callback);
    }
}
