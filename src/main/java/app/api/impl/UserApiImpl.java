/*
 * Implements the user-list model on top of FriendManager's singleton, AppApi and a UserListFilter.
 * loadUserList is the one method with its own logic. It fetches UserSimpleInfoBean lists, adapts
 * them to UserInfo and then reports to the caller. Filtering an existing list is delegated to the
 * userRelationRepo field.
 */
package app.api.impl;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.UserApplyNumBean;

import java.util.ArrayList;
import java.util.List;

import app.manager.FriendManager;

import app.api.AppApi;

import friend.filter.UserListFilter;

import app.contract3.UserListContract;

import app.callback.ApiObserver;

public class UserApiImpl implements UserListContract.UserListModel {
    /**
     * This public filter is created per instance, and updateUserList delegates to it, so replacing
     * it changes how later updates are filtered.
     */
    public UserListFilter userRelationRepo=new UserListFilter();
    @Override
    public boolean isFriend(int userId) {
        // The result is exactly FriendManager's isRecentlyApplied for this id; nothing else is
        // consulted.
        return FriendManager.getInstance().isRecentlyApplied(userId);
    }

    @Override
    public void loadUserInfo(int userId, ApiObserver callback) {
        // Sends a simple apply request for userId with the fixed argument 5, passing the raw
        // callback through unchanged.
        FriendManager.getInstance().sendApplyRequestSimple(userId, 5, callback);
    }

    @Override
    public void loadUserList(int type, int page, ApiObserver<List<UserInfo>> callback) {
        // The inner observer adapts the result type: API errors go straight to the caller, while
        // successes are converted before being passed on.
        AppApi.getFindCpUsers(type, page, new ApiObserver<List<UserSimpleInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(List<UserSimpleInfoBean> respBean) {
                // A null body is reported through onError with a bare Throwable, so onSuccess on
                // this path never receives null.
                if (respBean == null) {
                    callback.onError(new Throwable());
                    return;
                }
                callback.onSuccess(convertUserList(UserApiImpl.this,respBean));
            }
        });
    }

    @Override
    public void updateUserList(List<UserInfo> rawList, ApiObserver<List<UserInfo>> callback) {
        userRelationRepo.filterUsers(rawList,callback);
    }

    @Override
    public void loadApplyNumber(ApiObserver<UserApplyNumBean> callback) {
       AppApi.getFriendApplyNum(callback);
    }

    /**
     * 将UserSimpleInfoBean列表转换为UserInfo列表
     * @param userApiImpl 执行转换的实例
     * @param bean 原始用户信息列表(UserSimpleInfoBean类型)
     * @return 转换后的UserInfo类型用户信息列表
     */
    public static List<UserInfo> convertUserList(UserApiImpl userApiImpl, List<UserSimpleInfoBean> bean) {
        return userApiImpl.toUserInfoList(bean);
    }

    /**
     * 将UserSimpleInfoBean列表转换为UserInfo列表
     * @param infoBeans 原始用户信息列表(UserSimpleInfoBean类型)
     * @return 转换后的UserInfo类型用户信息列表
     */
    private List<UserInfo> toUserInfoList(List<UserSimpleInfoBean> infoBeans) {
        // Builds a new list in input order, one UserInfo per bean via toUserInfo. For example,
        // three beans give three UserInfo in the same positions, and an empty input gives an empty
        // list.
        List<UserInfo> userInfoList = new ArrayList<>();
        for (int i = 0; i < infoBeans.size(); i++) {
            UserSimpleInfoBean bean = infoBeans.get(i);
            UserInfo userInfo = bean.toUserInfo();
            userInfoList.add(userInfo);
        }
        return userInfoList;
    }
}
