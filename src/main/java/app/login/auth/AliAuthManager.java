/*
 * Wraps the carrier one-click phone login SDK (PhoneNumberAuthHelper) in a process-wide singleton.
 * startLogin builds the helper together with a shared TokenResultListener and a UI click listener.
 * After that, configureAuthUi or configureAlternateAuthUi styles the authorization page,
 * prefetchNumber warms it up and requestLoginToken opens it. Results come back on the listener,
 * which parses the SDK's JSON into TokenRet and posts AliLoginEvent on the EventBus. The
 * configure, prefetch and carrier methods use authHelper without a null check, so startLogin must
 * have succeeded before them; release() clears authHelper, tokenListener and activity so the next
 * startLogin rebuilds everything.
 */
package app.login.auth;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.brarito.echat.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.telvavan.yindui.base.application.App;

import app.manager.EventTracker;

import app.ui.dialog.LoadingDialog;

import app.util3.Logger;
import app.util3.JsonUtils;
import app.util3.AppUtils;

import app.session2.ChatModuleHolder;

import app.event.AliLoginEvent;

import org.greenrobot.eventbus.EventBus;

import app.lifecycle.AppActivityTracker;

/**
 * 阿里一键登录
 */
public class AliAuthManager {

    /**
     * Prefix passed to every Logger.log call in this class.
     */
    public static final String TAG = "AliAuthManager_";

    // 单例
    private static final AliAuthManager INSTANCE = new AliAuthManager();

    /**
     * Null until the try block in startLogin completes, and null again after release(); the
     * callbacks check it because they can fire after release().
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * Holds the result of checkEnvAvailable from the last startLogin that reached it; it keeps its
     * previous value (initially false) when startLogin returns earlier.
     */
    private boolean envAvailable;
    /**
     * The activity last accepted by startLogin; it is the re-initialisation guard and the context
     * used to dismiss the loading dialog once the page is shown.
     */
    private Activity activity;

    // 添加一个成员变量来保存 TokenResultListener 实例
    private TokenResultListener tokenListener;

    // 私有化
    private AliAuthManager() {

    }

    /**
     * The instance is created eagerly when the class loads, so every caller shares the same
     * helper, listener and activity until release() is called.
     */
    public static AliAuthManager getInstance() {
        return INSTANCE;
    }


    /**
     * 配置阿里一键登录授权页
     */
    public void configureAuthUi() {
        // 添加自定义 AuthView
        AuthRegisterXmlConfig.Builder builder = new AuthRegisterXmlConfig.Builder();
        // Inflates the shared custom layout into the auth page; onViewCreated wires only the
        // "other login type" view.
        builder.setLayout(R.layout.view_custom_login, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // 点击其他登录方式
                findViewById(R.id.tv_other_login_type).setOnClickListener(v -> {
                    // The helper may already be released when the user clicks, in which case the
                    // click does nothing; otherwise the shared LoadingDialog is dismissed and the
                    // auth page closed, with no EventBus post from here.
                    if (authHelper != null) {
                        // 关闭一键登录
                        EventTracker.getInstance().logSimpleEvent("ali_login_click_other_type");
                        LoadingDialog.getInstance(getContext()).dismiss();
                        authHelper.quitLoginPage();
                    }
                });
            }
        });
        AuthRegisterXmlConfig viewConfig = builder.build();

        // Registers the custom view on the helper; this line throws NullPointerException if
        // startLogin has not set authHelper yet.
        authHelper.addAuthRegisterXmlConfig(viewConfig);
        AuthUIConfig config;
        // Holds every style setting shared by both consent modes; the privacy wording, checkbox
        // and initial state are left to the branch below.
        AuthUIConfig.Builder authBuilder = new AuthUIConfig.Builder()
                // 使用原生控件情况下，控制状态栏
                .setStatusBarColor(AppUtils.getColorById(R.color.c_edeeef))
                .setLightColor(false)
                .setNavHidden(true)
                // logo相对于标题栏底部的坐标
                .setLogoImgPath("ic_launcher")
                .setLogoHeight(128)
                .setLogoWidth(128)
                .setLogoOffsetY(56)
                // 配置默认slogan
                .setSloganTextSize(12)
                .setSloganTextColor(AppUtils.getColorById(R.color.c_999999))
                .setSloganOffsetY_B(21)
                // 号码栏与登录按钮
                .setNumberColor(AppUtils.getColorById(R.color.c_242323))
                .setNumberSize(20)
                .setNumFieldOffsetY(138)
                .setLogBtnText(AppUtils.getStringById(R.string.phone_quick_login))
                .setLogBtnTextColor(AppUtils.getColorById(R.color.c_text_color_black))
                .setLogBtnTextSize(18)
                .setLogBtnWidth(312)
                .setLogBtnHeight(41)
                .setLogBtnBackgroundPath("bg_main_r100")
                .setLogBtnOffsetY(189)
                // 是否隐藏切换账号
                .setSwitchAccHidden(true)
                // 服务协议配置
                .setAppPrivacyOne(AppUtils.getStringById(R.string.text_user_agreement), AppUtils.getStringById(R.string.url_user_agree))
                .setAppPrivacyTwo(AppUtils.getStringById(R.string.text_user_private_agree), AppUtils.getStringById(R.string.url_private_agree))
                .setAppPrivacyColor(AppUtils.getColorById(R.color.c_999999), AppUtils.getColorById(R.color.c_53a8fa))
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyOffsetY(256)
                .setPrivacyTextSize(12)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyEnd("并使用本手机号登录");


        // If the user has already agreed to privacy in the app, a visible, initially unchecked
        // checkbox with "同意" wording is shown. Otherwise the checkbox is hidden, the state is
        // preset to true and the wording becomes "登录即同意", so pressing login counts as agreeing.
        if (ChatModuleHolder.getInstance().getModule().isPrivacyAgreed()) {
            authBuilder.setPrivacyBefore("同意")
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    .setCheckedImgPath("ic_login_1_agree_select")
                    .setUncheckedImgPath("ic_login_1_agree_unselect");
        }else{
            authBuilder.setPrivacyBefore("登录即同意")
                    .setPrivacyState(true)
                    .setCheckboxHidden(true);
        }

        // The builder is only turned into a config and applied after the branch, so the consent
        // settings take part in the final config.
        config = authBuilder.create();
        authHelper.setAuthUIConfig(config);
    }

    // 预取号，加速授权页唤起
    public void prefetchNumber() {
        // The outcome is only logged and nothing else reads it, so a failed prefetch does not stop
        // a later requestLoginToken.
        authHelper.accelerateLoginPage(10000, new PreLoginResultListener() {
            @Override
            public void onTokenFailed(String vendor, String ret) {
                Logger.log(TAG, "预取号失败:vendor:" + vendor);
                Logger.log(TAG, "预取号失败:ret:" + ret);
            }

            @Override
            public void onTokenSuccess(String accelerateSuccess) {
                Logger.log(TAG, "预取号成功::" + accelerateSuccess);
            }
        });
    }

    /**
     * 获取运营商类型
     */
    public String getCarrierName() {
        // Maps the SDK carrier code to a display name, e.g. "CMCC" becomes "中国移动"; any other
        // string, including empty, gives "未知", and a null code would throw NullPointerException in
        // the switch.
        String operatorType = authHelper.getCurrentCarrierName();
        switch (operatorType) {
            case "CUCC":
                return "中国联通";
            case "CMCC":
                return "中国移动";
            case "CTCC":
                return "中国电信";
            default:
                return "未知";
        }
    }


    // 请求登录Token
    public void requestLoginToken() {
        // Lazily initialises from the current foreground activity. The second check is needed
        // because startLogin can leave authHelper null: on an emulator, when the activity equals
        // the stored one (including both being null), or when the native library is missing.
        if (authHelper == null) {
            startLogin(AppActivityTracker.getInstance().getCurrentActivity());
        }
        if (authHelper == null) {
            return;
        }
        // The token is not returned here; it arrives asynchronously on tokenListener, with 7000 as
        // the SDK timeout argument.
        authHelper.getLoginToken(App.appContext, 7000);
    }

    public void startLogin(Activity activity) {
        // 模拟器环境直接返回
        if (EmulatorDetectUtil.isEmulator(activity)) {
            return;
        }

        // Repeated calls with the same activity keep the existing helper and listener instead of
        // rebuilding them; release() resets activity to null so the same activity is accepted
        // again.
        if (this.activity == activity) {
            return;
        }
        // Stored only after the isEmulator check passes. If that check returns true, nothing is built
        // and the field keeps its old value.
        this.activity = activity;

        // A fresh listener replaces any previous one and is both passed to getInstance and set as
        // the auth listener below.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String ret) {
                // The SDK's login loading indicator is hidden first, for failure and success
                // alike.
                if (authHelper != null) {
                    authHelper.hideLoginLoading();
                }
                Logger.log(TAG, "onTokenFailed::" + ret);
                // Failures are parsed into TokenRet and always reported as an unsuccessful
                // AliLoginEvent.
                TokenRet tokenRet = JsonUtils.fromJson(ret, TokenRet.class);
                EventBus.getDefault().post(new AliLoginEvent(false, tokenRet));
            }

            @Override
            public void onTokenSuccess(String ret) {
                if (authHelper != null) {
                    authHelper.hideLoginLoading();
                }

                Logger.log(TAG, "onTokenSuccess::" + ret);
                TokenRet tokenRet = JsonUtils.fromJson(ret, TokenRet.class);

                // Success callbacks are dispatched on the result code. "600000" closes the page
                // and posts success. "600001" only records that the page opened and dismisses the
                // dialog, without posting an event. Every other code is tracked and posted as a
                // failure. The tracking calls parse the code as an int.
                switch (tokenRet.getCode()) {
                    case "600000":
                        //成功(获取登录token成功)
                        if (authHelper != null) {
                            authHelper.quitLoginPage();
                        }
                        EventBus.getDefault().post(new AliLoginEvent(true, tokenRet));
                        break;
                    case "600001":
                        //唤起授权页成功
                        EventTracker.getInstance().logEventWithType("ali_login_init", Integer.parseInt(tokenRet.getCode()));
                        // Skips the dismissal when the stored activity has been cleared or is
                        // finishing.
                        if (activity != null && !activity.isFinishing()) {
                            LoadingDialog.getInstance(activity).dismiss();
                        }
                        break;
                    default:
                        EventTracker.getInstance().logEventWithType("ali_login_init", Integer.parseInt(tokenRet.getCode()));
                        EventBus.getDefault().post(new AliLoginEvent(false, tokenRet));
                        break;
                }
            }
        };

        try {
            // Creates the helper with the application context, sets the SDK key from string
            // resources, caches the environment check and attaches the listener. A missing native
            // library surfaces as UnsatisfiedLinkError, which ends startLogin before the click
            // listener is set.
            authHelper = PhoneNumberAuthHelper.getInstance(App.appContext, tokenListener);
            authHelper.setAuthSDKInfo(AppUtils.getStringById(R.string.ALI_AUTH_LOGIN_KEY));
            // 检查环境是否支持
            envAvailable = authHelper.checkEnvAvailable();
            // 设置监听器
            authHelper.setAuthListener(tokenListener);
        } catch (UnsatisfiedLinkError linkError) {
            // 加载的动态库不存在
            return;
        }



        // 控件点击事件回调
        authHelper.setUIClickListener((code, context, jsonObj) -> {
            String ms = "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj);
            Logger.log(TAG, ms);
            // Only these two UI codes are tracked; every other code is just logged above.
            switch (code) {
                case "700002":
                    EventTracker.getInstance().logEvent("click_third_login",
                            EventTracker.getInstance().buildTypeParams(11));
                    break;
                case "700004":
                    // 统计点击同意协议
                    EventTracker.getInstance().logSimpleEvent("ali_login_click_agree");
                    break;
            }
        });
    }

    /**
     * Returns the cached result from startLogin; the SDK is not queried again.
     */
    public boolean isEnvAvailable() {
        return envAvailable;
    }

    /**
     * 释放一键登录资源
     */
    public void release() {
        // Detaches the custom views, prefetch info and listener, and closes the page, before the
        // references are dropped; afterwards only requestLoginToken rebuilds on its own, while the
        // configure and prefetch methods need a new startLogin first.
        if (authHelper != null) {
            authHelper.removeAuthRegisterViewConfig();
            authHelper.removeAuthRegisterXmlConfig();
            authHelper.clearPreInfo();
            // 移除监听器
            authHelper.setAuthListener(null);
            authHelper.quitLoginPage();
        }
        // 清理引用
        tokenListener = null;

        // 清理引用
        authHelper = null;
        activity = null;
    }

    /**
     * 配置另一套授权页样式
     */
    public void configureAlternateAuthUi() {
        // 添加自定义 AuthView
        AuthRegisterXmlConfig.Builder builder = new AuthRegisterXmlConfig.Builder();
        // Uses the same custom layout and "other login type" handling as configureAuthUi.
        builder.setLayout(R.layout.view_custom_login, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // 点击其他登录方式
                findViewById(R.id.tv_other_login_type).setOnClickListener(v -> {
                    if (authHelper != null) {
                        // 关闭一键登录
                        EventTracker.getInstance().logSimpleEvent("ali_login_click_other_type");
                        LoadingDialog.getInstance(getContext()).dismiss();
                        authHelper.quitLoginPage();
                    }
                });
            }
        });
        AuthRegisterXmlConfig viewConfig = builder.build();

        authHelper.addAuthRegisterXmlConfig(viewConfig);
        AuthUIConfig config;
        // Differs from configureAuthUi in status bar colour, a 72 logo at offset 34 instead of 128
        // at 56, and a white number at size 18. It also presets a hidden checkbox with state true,
        // which the branch below overrides.
        AuthUIConfig.Builder authBuilder = new AuthUIConfig.Builder()
                // 使用原生控件情况下，控制状态栏
                .setStatusBarColor(AppUtils.getColorById(R.color.c_240c4d))
                .setLightColor(false)
                .setNavHidden(true)
                // logo相对于标题栏底部的坐标
                .setLogoImgPath("ic_launcher")
                .setLogoHeight(72)
                .setLogoWidth(72)
                .setLogoOffsetY(34)
                // 配置默认slogan
                .setSloganTextSize(12)
                .setSloganTextColor(AppUtils.getColorById(R.color.c_999999))
                .setSloganOffsetY_B(21)
                // 号码栏与登录按钮
                .setNumberColor(AppUtils.getColorById(R.color.c_ffffff))
                .setNumberSize(18)
                .setNumFieldOffsetY(138)
                .setLogBtnText(AppUtils.getStringById(R.string.phone_quick_login))
                .setLogBtnTextColor(AppUtils.getColorById(R.color.c_text_color_black))
                .setLogBtnTextSize(18)
                .setLogBtnWidth(312)
                .setLogBtnHeight(41)
                .setLogBtnBackgroundPath("bg_main_r100")
                .setLogBtnOffsetY(189)
                // 是否隐藏切换账号
                .setSwitchAccHidden(true)
                // 服务协议配置
                .setAppPrivacyOne(AppUtils.getStringById(R.string.text_user_agreement), AppUtils.getStringById(R.string.url_user_agree))
                .setAppPrivacyTwo(AppUtils.getStringById(R.string.text_user_private_agree), AppUtils.getStringById(R.string.url_private_agree))
                .setAppPrivacyColor(AppUtils.getColorById(R.color.c_999999), AppUtils.getColorById(R.color.c_53a8fa))
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyState(true)
                .setCheckboxHidden(true)
                .setPrivacyOffsetY(256)
                .setPrivacyTextSize(12)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyEnd("并使用本手机号登录");


        // Same consent branch as configureAuthUi; running after the presets above, it turns the
        // checkbox visible and unchecked when the user has already agreed.
        if (ChatModuleHolder.getInstance().getModule().isPrivacyAgreed()) {
            authBuilder.setPrivacyBefore("同意")
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    .setCheckedImgPath("ic_login_1_agree_select")
                    .setUncheckedImgPath("ic_login_1_agree_unselect");
        }else{
            authBuilder.setPrivacyBefore("登录即同意")
                    .setPrivacyState(true)
                    .setCheckboxHidden(true);
        }

        config = authBuilder.create();
        authHelper.setAuthUIConfig(config);
    }
}
