/*
 * Account-login model: loginByPassword puts the phone under "mobile" and the password argument
 * under "code", serializes the params to a string, and sends it with the fixed value 7 through
 * UserRequests.loginThirdParty.
 */
package app.login.model;

import com.telvavan.yindui.login.bean.TokenBean;

import app.json.RequestParams;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.contract.AccountLoginContract;

public class SmsLoginAdapter implements AccountLoginContract.AccountLoginModel {
    @Override
    public void loginByPassword(String phone, String password, ApiObserver<TokenBean> callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("code", password);
        UserRequests.loginThirdParty(params.toString(), 7, callback);
    }
}
