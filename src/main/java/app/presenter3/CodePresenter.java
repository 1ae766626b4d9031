/*
 * Sends account submit and clear requests through the inherited model and turns each outcome into
 * one view call via dispatch. Both failure paths first show the shared request-error prompt for
 * the error code, then pass the same code to the view.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.callback.ApiObserver;

import app.callback3.AccountContract;

import app.net.api.UserInfoApiImpl;

import app.util3.AppUtils;

// 账号 Presenter：负责账号提交/清除的请求调用与结果分发，失败时先提示请求错误。
public class CodePresenter extends BaseModelPresenter<UserInfoApiImpl,AccountContract.View2> implements AccountContract.Presenter {

    @Override
    public void applyAccount(String account) {
        model.login(account, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                // The shared prompt uses the same code that the view receives on the next line.
                AppUtils.showRequestError(exception.getCode());
                dispatch(p -> p.showLoginError(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(p -> p.showLoginSuccess());
            }
        });
    }

    @Override
    public void clearAccount() {
        model.logout(new ApiObserver<Object>() {

            @Override
            public void onApiError(ApiException exception) {
                AppUtils.showRequestError(exception.getCode());
                // On a failed clear, the code goes to showCode, not to a logout-specific error
                // method.
                dispatch(p -> p.showCode(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // The response data is ignored, so success carries no payload to the view.
                dispatch(p -> p.showLoggedOut());
            }

        });
     }
}
