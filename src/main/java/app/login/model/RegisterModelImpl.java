/*
 * Registration model that sends the RegisterInfo through UserRequests.initUserAttributes, passing
 * the observer on unchanged.
 */
package app.login.model;

import com.telvavan.yindui.login.bean.RegisterInfo;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.contract.RegisterContract;

public class RegisterModelImpl implements RegisterContract.RegisterModel {

    @Override
    public void register(RegisterInfo info, ApiObserver<Object> callback) {
        UserRequests.initUserAttributes(info, callback);
    }
}
