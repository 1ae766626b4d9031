/*
 * Loads a list of User objects by forwarding the observer to UserRequests.fetchSelfUserList rather
 * than UserApi.
 */
package app.net.api;

import com.telvavan.yindui.login.bean.User;

import java.util.List;

import app.callback.ApiObserver;

import app.api.UserRequests;

import app.callback3.UserListContract;

public class UserListApiImpl implements UserListContract.Model {
    @Override
    public void loadUsers( final ApiObserver<List<User>> observer) {
        UserRequests.fetchSelfUserList(observer);
    }
}
