/*
 * Performs third-party and phone-code logins and fetches platform profiles. All login calls go to
 * UserRequests.loginThirdParty with a payload string and an integer type code that differs per
 * method. The phone-code and QQ openid variants first pack their fields into RequestParams and
 * send its string form. QQ profile lookup uses the Tencent SDK and maps each IUiListener outcome
 * onto onSuccess or onApiError of the given ApiObserver. WeChat profile lookup takes its token
 * pair from a TokenBean.
 */
package app.login.model;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.QQUserInfo;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.wxapi.bean.WeChatUserInfoBean;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.json.RequestParams;

import app.util3.JsonUtils;
import app.util3.Logger;

import wechat.WeChatApi;

import org.json.JSONObject;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.login.auth.QqLoginManager;
import app.login.contract.ThirdLoginContract;

public class ThirdLoginModelImpl implements ThirdLoginContract.ThirdLoginModel {

    @Override
    public void getQqUserInfo(ApiObserver<QQUserInfo> callback) {
        // Depends on QqLoginManager already holding a QQ token from an earlier QQ login; the
        // request is built with the application context.
        UserInfo userInfo = new UserInfo(App.appContext, QqLoginManager.getInstance().getQQToken());
        userInfo.getUserInfo(new IUiListener() {

            @Override
            public void onComplete(Object o) {
                // The cast assumes the SDK returns a JSONObject; its string form is parsed into
                // QQUserInfo before the observer is called.
                QQUserInfo info = JsonUtils.fromJson(((JSONObject) o).toString(), QQUserInfo.class);
                callback.onSuccess(info);
            }

            @Override
            public void onError(UiError uiError) {
                callback.onApiError(new ApiException(uiError.errorCode, uiError.errorMessage));
            }

            @Override
            public void onCancel() {
                // Cancellation is reported as an error with code -9 and an empty message, so
                // callers handle it through onApiError like any failure.
                callback.onApiError(new ApiException(-9, ""));
            }

            @Override
            public void onWarning(int i) {
                // Warnings are treated as failures too, with the SDK's warning int used as the
                // error code.
                callback.onApiError(new ApiException(i, "QQ ERROR"));
            }
        });

    }

    @Override
    public void loginByWeChat(String code, ApiObserver<TokenBean> callback) {
        Logger.log("LoginActivity_E", "loginByWeChat");
        UserRequests.loginThirdParty(code, 8, callback);
    }

    @Override
    public void getWeChatUserInfo(TokenBean tokenBean, ApiObserver<WeChatUserInfoBean> callback) {
        // Needs a TokenBean whose thirdTokenInfo is set; a null one throws NullPointerException
        // before any request. Profile text is requested in zh_CN.
        TokenBean.ThirdTokenInfoBean token = tokenBean.thirdTokenInfo;
        WeChatApi.getUserInfo(token.thirdToken, token.thirdUserKey, "zh_CN", callback);
    }


    @Override
    public void loginByQq(String token, ApiObserver<TokenBean> callback) {
        UserRequests.loginThirdParty(token, 11, callback);
    }

    @Override
    public void loginByPhoneCode(String mobile, String code, ApiObserver<TokenBean> callback) {
        // The mobile and code fields go into the same payload slot that carries a raw code or
        // token in the other login methods, as the RequestParams string form.
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("code", code);
        UserRequests.loginThirdParty(params.toString(), 7, callback);
    }


    @Override
    public void loginByQqOpenId(String openId, String accessToken, ApiObserver<TokenBean> callback) {
        // Same packing as loginByPhoneCode, with openid and access_token as the keys and a
        // different type code.
        RequestParams params = new RequestParams();
        params.put("openid", openId);
        params.put("access_token", accessToken);
        UserRequests.loginThirdParty(params.toString(), 9, callback);
    }
}
