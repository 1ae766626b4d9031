/*
 * Network side of the user contract. Each method forwards its observer to exactly one UserRequests
 * call, and the request names differ from the contract method names. Check the mapping here before
 * changing which request a screen triggers.
 */
package app.login.model;

import com.telvavan.yindui.login.bean.AccountLimitBean;
import com.telvavan.yindui.login.bean.User;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.contract.UserContract;

public class UserModelImpl implements UserContract.UserModel {

    @Override
    public void getUserInfo(ApiObserver<User> callback) {
        UserRequests.createAccount(callback);
    }

    @Override
    public void updateUserInfo(String headImage, ApiObserver<User> callback) {
        // Only the headImage string is sent; the result arrives as a User.
        UserRequests.selectUser(headImage, callback);
    }

    @Override
    public void getAccountLimit(ApiObserver<AccountLimitBean> callback) {
        UserRequests.fetchAccountLimit(callback);
    }

    @Override
    public void logout(ApiObserver<Object> callback) {
        UserRequests.resetAccount(callback);
    }
}
