/*
 * Presenter that drives every login route of the login screen (phone code, WeChat, QQ and Ali
 * one-key) and turns each route's token into a loaded user or a registration. Each route first
 * stores its numeric type in loginType, then an auth SDK reports back via an EventBus event or a
 * model callback. The result is a TokenBean, which loginWithToken stores in UserSession before
 * refreshing the user. A failed refresh goes to handleLoginResult, which reads loginType to choose
 * registration from QQ or WeChat profile data, account selection or an error message. The activity
 * field is shared by all callbacks and is cleared in onDestroy, so each UI step checks it first.
 */
package app.login.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.activity.AccountSelectActivity;
import com.telvavan.yindui.login.bean.QQUserInfo;
import com.telvavan.yindui.login.bean.RegisterInfo;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.wxapi.bean.WeChatUserInfoBean;
import com.tencent.tauth.Tencent;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.event.AuthEvent;
import app.event.FinishLoginEvent;
import app.event.AliLoginEvent;
import app.event.QqLoginEvent;
import app.login.auth.AliAuthManager;
import app.login.auth.QqLoginManager;
import app.login.contract.RegisterContract;
import app.login.contract.SettingContract;
import app.login.contract.ThirdLoginContract;
import app.login.contract.TokenContract;
import app.login.model.ConfigAdapter;
import app.login.model.RegisterModelImpl;
import app.login.model.ThirdLoginModelImpl;
import app.login.model.TokenModelImpl;
import app.manager.EventTracker;
import app.session.UserSession;
import app.session2.ChatModuleHolder;
import app.stats.report.Login;
import app.ui.dialog.LoadingDialog;
import app.util3.AppUtils;
import app.util3.EventBusUtils;
import app.util3.JsonUtils;
import app.util3.Logger;
import app.util3.PreferenceStore;
import app.util3.RoomJoinHelper;
import app.wechat.AppConfigManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter2 extends PresenterList<ThirdLoginContract.ThirdLoginView>
        implements ThirdLoginContract.ThirdLoginPresenter {
    private static final String TAG = "LoginPresenter_";
    /**
     * Models are created once in the constructor and reused for every request; the anonymous
     * observers reach back into this presenter through the static dispatch helpers near the end.
     */
    private ThirdLoginContract.ThirdLoginModel loginModel;
    private TokenContract.TokenModel userModel;
    private SettingContract.SettingModel verifyCodeModel;
    private RegisterContract.RegisterModel registerModel;
    // 7 phone code, 8 WeChat, 9 QQ, 11 Ali one-key login
    private int loginType;
    private long startTime;
    /**
     * Set in the constructor and nulled in onDestroy; callbacks that arrive later skip the loading
     * dialog and navigation when it is null.
     */
    private BaseActivity activity;
    /**
     * Registration with the event bus comes first so the AuthEvent, QqLoginEvent and AliLoginEvent
     * replies reach this instance; onDestroy undoes both this and the three manager inits.
     */
    public LoginPresenter2(BaseActivity activity, ThirdLoginContract.ThirdLoginView view) {
        super(view);
        EventBusUtils.register(this);
        this.loginModel = new ThirdLoginModelImpl();
        this.userModel = new TokenModelImpl();
        this.verifyCodeModel = new ConfigAdapter();
        this.registerModel = new RegisterModelImpl();

        this.activity = activity;

        AppConfigManager.getInstance().init(activity);
        QqLoginManager.getInstance().initTencent(activity);
        AliAuthManager.getInstance().startLogin(activity);
    }

    /**
     * Sends the profile built from QQ or WeChat data; success marks IS_REGISTER and continues as a
     * normal user load. Failure is logged with step 6 and passed to handleLoginResult with no data
     * or token.
     */
    private void register(RegisterInfo registerInfo) {
        registerModel.register(registerInfo, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException ex) {
                String params = EventTracker.getInstance().buildParams(loginType,
                        6, "");
                EventTracker.getInstance().logEvent("third_login_result",
                        params, ex.getCode());

                // A null tokenBean here means a 20022 result can only pass the user list to
                // AccountSelectActivity, without DATA_TOKEN.
                dispatchLoginResult(LoginPresenter2.this, ex.getCode(), null, null);
            }

            @Override
            public void onSuccess(Object response) {
                // The activity is read through the static accessor because this code runs inside
                // the anonymous observer.
                if (getActivity(LoginPresenter2.this) != null && !getActivity(LoginPresenter2.this).isFinishing()) {
                    LoadingDialog.getInstance(getActivity(LoginPresenter2.this)).dismiss();
                }

                PreferenceStore.getInstance().putBoolean("IS_REGISTER", true);
                dispatchUserLoaded(LoginPresenter2.this, response);
            }
        });
    }

    /**
     * Converts the untyped response to a User by serializing it to JSON and parsing it back, then
     * hands the User to each view through dispatch.
     */
    private void onUserLoaded(Object responseData) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }

        String json = JsonUtils.toJson(responseData);
        User user = JsonUtils.fromJson(json, User.class);
        dispatch(view -> view.onLoginSuccess(user));
    }

    /**
     * Called only from the Ali event handler after the SDK has issued a token; errors are logged
     * with type 11, step 3, and success joins the shared loginWithToken path.
     */
    private void onAliTokenReceived(String accessToken) {
        Logger.info(TAG, "阿里一键登录Token授权成功，开始尝试获取用户Token");

        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).show();
        }

        loginModel.loginByQq(accessToken, new ApiObserver<TokenBean>() {
            @Override
            public void onApiError(ApiException ex) {
                String params = EventTracker.getInstance().buildParams(11,
                        3,
                        "");
                EventTracker.getInstance().logEvent("third_login_result",
                        params,
                        ex.getCode()
                );

                handleAuthError(ex.getCode(), ex.getMessage());
                Login.INSTANCE.tokenFail(11, String.valueOf(ex.getCode()), ex.getMessage());
            }

            @Override
            public void onSuccess(TokenBean tokenBean) {
                loginWithToken(tokenBean);
            }
        });
    }

    /**
     * The SDK's result code arrives as a string and is parsed to an int before it reaches the
     * view.
     */
    private void handleAliAuthFailed(AliLoginEvent event, ThirdLoginContract.ThirdLoginView view) {
        this.loginType = 11;
        view.onLoginResult(
                11,
                Integer.valueOf(event.result.getCode()),
                null);
    }

    /**
     * -9 is the result code the view receives when Ali one-key login cannot run in this
     * environment; QQ auth failure uses the same code.
     */
    private void handleAliUnavailable(ThirdLoginContract.ThirdLoginView view) {
        this.loginType = 11;
        view.onLoginResult(
                11,
                -9,
                null);
    }

    private void handleQqAuthFailed(ThirdLoginContract.ThirdLoginView view) {
        this.loginType = 9;
        view.onLoginResult(
                9,
                -9,
                null);
    }

    /**
     * Uses the QQ openId and access token held by QqLoginManager after a successful QqLoginEvent;
     * failures go through handleAuthError with type 9.
     */
    private void loginWithQqToken(String unionId, String token) {
        Logger.info(TAG, "QQ登录Token授权成功，开始尝试获取用户Token");
        loginModel.loginByQqOpenId(unionId, token, new ApiObserver<TokenBean>() {
            @Override
            public void onApiError(ApiException ex) {
                String params = EventTracker.getInstance().buildParams(9,
                        3,
                        "");
                EventTracker.getInstance().logEvent("third_login_result",
                        params,
                        ex.getCode()
                );

                handleAuthError(ex.getCode(), ex.getMessage());
                Login.INSTANCE.tokenFail(9, String.valueOf(ex.getCode()), ex.getMessage());
            }

            @Override
            public void onSuccess(TokenBean tokenBean) {
                loginWithToken(tokenBean);
            }
        });
    }

    /**
     * The code comes from a successful AuthEvent; errors are logged with type 8, step 3, before
     * the shared error handling.
     */
    private void loginWithWeChatToken(String code) {
        Logger.info(TAG, "微信登录Token授权成功，开始尝试获取用户Token");

        loginModel.loginByWeChat(code, new ApiObserver<TokenBean>() {
            @Override
            public void onApiError(ApiException ex) {
                String params = EventTracker.getInstance().buildParams(8,
                        3,
                        "");
                EventTracker.getInstance().logEvent("third_login_result",
                        params,
                        ex.getCode()
                );

                handleAuthError(ex.getCode(), ex.getMessage());
                Login.INSTANCE.tokenFail(8, String.valueOf(ex.getCode()), ex.getMessage());
            }

            @Override
            public void onSuccess(TokenBean tokenBean) {

                loginWithToken(tokenBean);
            }
        });
    }

    /**
     * Shared failure path for token requests: closes the dialog, then either restarts phone-code
     * entry for 10022 and 20025 or shows the generic request error. Every route records the
     * failure through userFail.
     */
    private void handleAuthError(int code, String message) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }

        if (code == 10022 || code == 20025) {

            ToastUtils.show(AppUtils.getStringById(R.string.text_input_code_err));
            // retryVerifyCode switches loginType to 7, so a later handleLoginResult treats the
            // user as a phone-code login even if a third-party route started it.
            dispatch(view -> retryVerifyCode(code, view));

            EventTracker.getInstance().logEvent("mobile_check_ver_code_back_failed",
                    EventTracker.getInstance().buildParams(0, 1, ""), code);
        } else {
            AppUtils.showRequestError(code);
        }
        Login.INSTANCE.userFail(String.valueOf(code), message);
    }

    /**
     * Runs once per view through dispatch and reports the failed code under type 7.
     */
    private void retryVerifyCode(int code, ThirdLoginContract.ThirdLoginView view) {
        this.loginType = 7;
        view.onLoginResult(7, code, null);
    }

    /**
     * Handles a failed user refresh after a token was obtained; responseData and tokenBean are the
     * error payload and the token from that attempt. The branch chosen depends on the code and,
     * for 20002, on loginType.
     */
    private void handleLoginResult(int code, Object responseData, TokenBean tokenBean) {
        EventTracker.getInstance().logEvent("mobile_check_ver_code_back_failed",
                EventTracker.getInstance().buildParams(0, 2, ""), code);

        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }

        switch (code) {
            // no linked account yet: register one
            case 20002:
                EventTracker.getInstance().trackRegister();

                // Type 9 registers from the QQ profile. Type 8 registers from the WeChat profile,
                // fetched with tokenBean. Any other type (7 or 11) calls unbindAccount and treats
                // success as a registered user.
                if (loginType == 9) {
                    loginModel.getQqUserInfo(new ApiObserver<QQUserInfo>() {
                        @Override
                        public void onApiError(ApiException ex) {
                            onQqUserInfoError(ex);
                        }

                        @Override
                        public void onSuccess(QQUserInfo qqUserInfo) {
                            buildRegisterFromQq(qqUserInfo);
                        }
                    });
                } else if (loginType == 8) {
                    loginModel.getWeChatUserInfo(tokenBean, new ApiObserver<WeChatUserInfoBean>() {
                        @Override
                        public void onApiError(ApiException ex) {
                            onWeChatUserInfoError(ex);
                        }

                        @Override
                        public void onSuccess(WeChatUserInfoBean weChatUserInfoBean) {
                            dispatchWeChatInfo(LoginPresenter2.this, weChatUserInfoBean);
                        }
                    });
                } else {
                    verifyCodeModel.unbindAccount(new ApiObserver<Object>() {
                        @Override
                        public void onApiError(ApiException ex) {
                            AppUtils.showRequestError(ex.getCode());
                            EventTracker.getInstance().logEvent("mobile_check_ver_code_back_failed",
                                    EventTracker.getInstance().buildParams(0, 3, ""), ex.getCode());
                        }

                        @Override
                        public void onSuccess(Object response) {
                            PreferenceStore.getInstance().putBoolean("IS_REGISTER", true);
                            dispatchUserLoaded(LoginPresenter2.this, response);
                        }
                    });
                }
                break;

            // the error carries the user data: continue as logged in
            case 20021:
                onUserLoaded(responseData);
                break;


            case 20009:
                ToastUtils.show(R.string.nick_name_contain_key);
                break;

            // several accounts: let the user pick one
            case 20022:

                // Passes the raw account list on as JSON under DATA_USER_LIST; the token is
                // attached only when one exists, for example not when register failed.
                String responseStr = JsonUtils.toJson(responseData);

                Bundle bundle = new Bundle();
                bundle.putString("DATA_USER_LIST", responseStr);


                if (tokenBean != null) {
                    bundle.putString("DATA_TOKEN", tokenBean.token);
                }

                // With no live activity, the picker is started from the application context
                // instead.
                if (activity != null && !activity.isFinishing()) {
                    activity.activityHelper
                            .navigateWithData(AccountSelectActivity.class, bundle);
                } else {
                    RoomJoinHelper.startActivityWithBundle(App.appContext, AccountSelectActivity.class, bundle);
                }
                break;

            // Unhandled codes are logged with the current loginType and step 4, then shown as a
            // request error.
            default:
                String params = EventTracker.getInstance().buildParams(loginType,
                        4,
                        "");
                EventTracker.getInstance().logEvent("third_login_result",
                        params,
                        code
                );

                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void requestLogin(String phoneNumber, String smsCode) {
        Logger.info(TAG, "使用手机号码登录");

        loginType = 7;
        loginModel.loginByPhoneCode(phoneNumber, smsCode, new ApiObserver<TokenBean>() {

            @Override
            public void onApiError(ApiException ex) {
                handleAuthError(ex.getCode(), ex.getMessage());
                Login.INSTANCE.tokenFail(7, String.valueOf(ex.getCode()), ex.getMessage());
            }

            @Override
            public void onSuccess(TokenBean tokenBean) {
                loginWithToken(tokenBean);
            }
        });
    }

    @Override
    public void start() {
        ChatModuleHolder.getInstance().getModule().start();
    }

    @Override
    public void loginByQq() {
        // Starts QQ login and sets loginType 9. The result arrives as a QqLoginEvent.
        Logger.info(TAG, "使用QQ登录");

        EventTracker.getInstance().trackEvent("login_qq");
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).show();
        }
        this.loginType = 9;
        QqLoginManager.getInstance().loginWithQq();
    }

    @Override
    public void loginByAli() {
        // Starts Ali one-key login. If the environment check fails, no token is requested and the
        // view gets result -9.
        this.loginType = 11;
        EventTracker.getInstance().trackEvent("login_ali_auth");

        // requestLoginToken reports back through an AliLoginEvent, which onEvent(AliLoginEvent)
        // handles.
        if (AliAuthManager.getInstance().isEnvAvailable()) {
            AliAuthManager.getInstance().requestLoginToken();
        } else {
            Logger.info("AliAuthManager_", "该手机网络环境不支阿里持一键登录");

            dispatch(view -> handleAliUnavailable(view));
        }
    }

    @Override
    public void loginByWeChat() {
        // Starts WeChat login. If WeChat is not installed it returns before loginType changes.
        Logger.info(TAG, "使用微信登录");

        EventTracker.getInstance().trackEvent("login_wx");
        // Checked before loginType is set, so a missing WeChat app leaves any earlier loginType in
        // place.
        if (!AppConfigManager.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.show(AppUtils.getStringById(R.string.please_install_weChat));
            return;
        }

        this.loginType = 8;
        // The reply arrives as an AuthEvent carrying the auth code.
        AppConfigManager.getInstance().sendAuthRequest();
    }

    /**
     * Maps a QQ profile to a RegisterInfo: gender text containing the first marker gives sex 1 and
     * the second gives sex 2, otherwise sex stays at its default. The nickname is cut to 8
     * characters, so a 10-character nickname keeps its first 8. A missing avatar becomes an empty
     * string.
     */
    public void buildRegisterFromQq(QQUserInfo qqUserInfo) {
        String figureurlQq = qqUserInfo.getFigureurl_qq();

        RegisterInfo registerInfo = new RegisterInfo();
        String gender = qqUserInfo.getGender();
        if (!TextUtils.isEmpty(gender)) {
            if (gender.contains("男")) {
                registerInfo.sex = 1;
            } else if (gender.contains("女")) {
                registerInfo.sex = 2;
            }
        }

        if (!TextUtils.isEmpty(qqUserInfo.getNickname())) {
            if (qqUserInfo.getNickname().length() > 8) {
                registerInfo.nickName = qqUserInfo.getNickname().substring(0, 8);
            } else {
                registerInfo.nickName = qqUserInfo.getNickname();
            }
        }
        registerInfo.picUrl = TextUtils.isEmpty(figureurlQq) ? "" : figureurlQq;

        register(registerInfo);
    }

    /**
     * Only records the failure under step 5; the dialog is not dismissed and the view is not told.
     */
    public void onQqUserInfoError(ApiException ex) {
        String params = EventTracker.getInstance().buildParams(loginType,
                5,
                "");
        EventTracker.getInstance().logEvent("third_login_result",
                params,
                ex.getCode()
        );
    }

    /**
     * The token must be stored in UserSession before refreshToken runs, since refreshToken is
     * given no token of its own.
     */
    public void loginWithToken(TokenBean tokenBean) {
        UserSession.getInstance().setToken(tokenBean.token);

        // Captured before the request so both callbacks can report the elapsed milliseconds;
        // success reports code 0.
        long requestStartTime = System.currentTimeMillis();
        userModel.refreshToken(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException ex) {
                long costTime = System.currentTimeMillis() - requestStartTime;
                Login.INSTANCE.fetchUserWithToken(ex.getCode(), costTime);

                // The error's data payload is passed on because codes 20021 and 20022 carry user
                // data in it.
                dispatchLoginResult(LoginPresenter2.this, ex.getCode(), ex.getDataInfo(), tokenBean);
            }

            @Override
            public void onSuccess(Object userData) {
                long costTime = System.currentTimeMillis() - requestStartTime;
                Login.INSTANCE.fetchUserWithToken(0, costTime);

                dispatchUserLoaded(LoginPresenter2.this, userData);
            }
        });
    }

    /**
     * Same logging as onQqUserInfoError under step 5, with no UI change.
     */
    public void onWeChatUserInfoError(ApiException ex) {
        String params = EventTracker.getInstance().buildParams(loginType,
                5,
                "");
        EventTracker.getInstance().logEvent("third_login_result",
                params,
                ex.getCode()
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.info(TAG, "onActivityResult:requestCode:" + requestCode + "---resultCode:" + resultCode);
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(
                    requestCode, resultCode, data, QqLoginManager.getInstance());
        }
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, "LoginPresenter销毁");

        // Unregistering first stops late auth events from starting new requests on this presenter.
        EventBusUtils.unregister(this);
        // Cleared so that late callbacks skip dialog work and onEvent(FinishLoginEvent) does nothing.
        this.activity = null;

        AppConfigManager.getInstance().release();
        QqLoginManager.getInstance().release();
        AliAuthManager.getInstance().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthEvent event) {
        // On success, shows the dialog and exchanges the WeChat code for a TokenBean; on failure,
        // reports the event's code with type 8.
        if (event.success) {
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).show();
            }

            loginWithWeChatToken(event.code);
        } else {
            ToastUtils.show("微信授权失败");
            Login.INSTANCE.tokenFail(8, event.code, "wechat auth fail");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AliLoginEvent event) {
        // On failure the SDK's code and message are forwarded both to the view and to tokenFail.
        if (event.success) {
            onAliTokenReceived(event.result.getToken());
        } else {
            dispatch(view -> handleAliAuthFailed(event, view));
            Login.INSTANCE.tokenFail(11, event.result.getCode(), event.result.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QqLoginEvent event) {
        Logger.info(TAG, "QQ登录结果回调");

        if (event.success) {
            // The openId is passed as the unionId parameter of loginWithQqToken.
            loginWithQqToken(QqLoginManager.getInstance().getOpenId(), QqLoginManager.getInstance().getAccessToken());
        } else {
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).dismiss();
            }

            dispatch(view -> handleQqAuthFailed(view));
            ToastUtils.show(event.message);
            Login.INSTANCE.tokenFail(9, String.valueOf(-9), event.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishLoginEvent finishLoginActivityMsg) {
        Logger.info(TAG, "结束登录页");
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * These static helpers let the anonymous ApiObserver instances call private methods and read
     * private fields of a given presenter.
     */
    public static void dispatchUserLoaded(LoginPresenter2 presenter, Object obj) {
        presenter.onUserLoaded(obj);
    }

    public static void dispatchWeChatInfo(LoginPresenter2 presenter, WeChatUserInfoBean weChatUserInfoBean) {
        presenter.buildRegisterFromWeChat(weChatUserInfoBean);
    }

    public static BaseActivity getActivity(LoginPresenter2 presenter) {
        return presenter.activity;
    }

    public static int getLoginType(LoginPresenter2 presenter) {
        return presenter.loginType;
    }

    public static void dispatchLoginResult(LoginPresenter2 presenter, int i, Object obj, TokenBean tokenBean) {
        presenter.handleLoginResult(i, obj, tokenBean);
    }

    /**
     * Same mapping as buildRegisterFromQq, except sex is copied straight from the WeChat profile
     * and the avatar comes from headimgurl.
     */
    private void buildRegisterFromWeChat(WeChatUserInfoBean weChatUserInfoBean) {
        RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.sex = weChatUserInfoBean.sex;

        if (!TextUtils.isEmpty(weChatUserInfoBean.nickname)) {
            if (weChatUserInfoBean.nickname.length() > 8) {
                registerInfo.nickName =
                        weChatUserInfoBean.nickname.substring(0, 8);
            } else {
                registerInfo.nickName = weChatUserInfoBean.nickname;
            }
        }
        registerInfo.picUrl = TextUtils
                .isEmpty(weChatUserInfoBean.headimgurl) ? "" : weChatUserInfoBean.headimgurl;

        register(registerInfo);
    }
}
