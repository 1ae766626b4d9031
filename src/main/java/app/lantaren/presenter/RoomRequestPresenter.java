/*
 * Sends follow-related requests through the InviteApi model and reports the results to the follow
 * view through dispatch. followUser calls requestUnfollow and shows the requester's user card on
 * success. setFollowState calls requestFollow, and on success it passes the caller's updatedFlag
 * to the view unchanged. On failure, both methods pass the error code to the view.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;

import app.presenter3.BaseModelPresenter;

import app.room.api.InviteApi;

import app.contract2.FollowContract2;

import app.util3.AppUtils;

/**
 * 房间请求
 */

public class RoomRequestPresenter extends BaseModelPresenter<InviteApi, FollowContract2.FollowView> implements FollowContract2.FollowPresenter {

    @Override
    public void followUser(int userId, int userSex, UserInfo requester) {
        model.requestUnfollow(userId, userSex, requester, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showFollowCount(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.showUserCard(requester));
            }
        });
    }

    @Override
    public void setFollowState(int userId, int userSex, UserInfo target, int updatedFlag) {
        model.requestFollow(userId, userSex, target, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // Only this error path also shows the app's common request-error message before
                // telling the view.
                AppUtils.showRequestError(e.getCode());
                dispatch(view -> view.showFollowStatus(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.showFollowingCount(updatedFlag));
            }
        });
    }
}
