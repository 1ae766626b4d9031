package app.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge.UserDetailLoader;
import app.callback2.UserCallbacks;

/**
 * 用户信息展示 Presenter
 */
public class UserInfoDisplayPresenter extends PresenterList<UserCallbacks.UserActions> implements UserCallbacks.UserDetailRequester {

    // 用户详情加载器
    private UserCallbacks.UserDetailCallback loader = new UserDetailLoader();

    // 构造方法
    public UserInfoDisplayPresenter(UserCallbacks.UserActions view) {
        super(view);
    }

    // 加载用户详情数据并通知 View 更新
    @Override
    public void loadUserDetail(String userId) {
        // The user id is passed straight through as the lookup key; this presenter does no empty
        // or null check on it.
        loader.fetchUserDetail(userId, new ApiObserver<UserDetailBean>() {
            // 请求错误时通知 View 显示错误码
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showUserDetailError(e.getCode()));
            }

            // 请求成功时通知 View 显示返回的数据
            @Override
            public void onSuccess(UserDetailBean bean) {
                dispatch(view -> view.showUserDetail(bean));
            }
        });
    }
}
