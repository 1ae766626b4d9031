/*
 * Level model that passes the user id and observer straight to UserRequests.fetchUserLevels, so
 * the level list reaches the caller's observer.
 */
package app.login.model;

import com.telvavan.yindui.login.bean.UserLevelBean;

import java.util.List;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.contract.LevelContract;

public class UserLevelAdapter implements LevelContract.LevelModel {
    @Override
    public void getUserLevels(String userId, ApiObserver<List<UserLevelBean>> callback) {
        UserRequests.fetchUserLevels(userId, callback);
    }
}
