/*
 * Wraps the user and account endpoints as static calls that each read an endpoint URL from
 * ConfigCache by a string key, call the matching HttpManager API service method, map the response
 * through HttpManager.DataExtractor, apply the IoMainTransformers transformer and subscribe an
 * ApiObserver. Callers that pass an observer get the outcome through onSuccess or onApiError. The
 * report, logout, login-time, advert, keep-alive and device-upload calls subscribe their own
 * observers, which only log or ignore the outcome. Several service methods are reused with
 * different URLs, so the config key, not the service method name, picks the endpoint. Two paths
 * differ: fetchHostUrl reads no ConfigCache key, and uploadDeviceInfo builds and signs its own
 * JSON body and skips DataExtractor.
 */
package app.api;

import android.text.TextUtils;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.AccountLimitBean;
import com.telvavan.yindui.login.bean.BindPhoneBean;
import com.telvavan.yindui.login.bean.RegisterInfo;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserLevelBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.List;

import app.json.RequestParams;

import app.stats.report.Oppo;

import app.session.UserSession;

import app.util3.AesUtils;
import app.util3.DeviceUtils;
import app.util3.Logger;
import app.util3.AsyncUtils;
import app.util3.AppUtils;
import app.util3.FileHasher;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.io.File;

import com.bumptech.glide.Glide;

import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.rx.IoMainTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用户相关Api请求
 */
public class UserRequests {

    /** 获取用户等级列表 */
    public static void fetchUserLevels(String type, ApiObserver<List<UserLevelBean>> observer) {
        // The key "level_all" picks the endpoint; type is passed through unchanged, and the
        // observer receives the list that DataExtractor yields.
        String url = ConfigCache.getParam("level_all");
        app.http.HttpManager.getInstance().getApiService()
                .getUserLevels(url, type)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 绑定手机号 */
    public static void bindPhone(String pdToken, String code, String countryCode, String phone, ApiObserver<BindPhoneBean> observer) {
        // All four verification values go to the server as given; nothing is checked here, so
        // empty or null values are left for the server to handle.
        String url = ConfigCache.getParam("user_bind_mobile");
        app.http.HttpManager.getInstance().getApiService()
                .bindPhone(url, pdToken, code, countryCode, phone)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 创建账号 */
    public static void createAccount(ApiObserver<User> observer) {
        // No arguments besides the URL are sent; the observer receives the User that DataExtractor
        // yields.
        String url = ConfigCache.getParam("create_account");
        app.http.HttpManager.getInstance().getApiService()
                .getLoginUser(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 获取自己的用户列表 */
    public static void fetchSelfUserList(ApiObserver<List<User>> observer) {
        String url = ConfigCache.getParam("user_self_list");
        app.http.HttpManager.getInstance().getApiService()
                .getUserList(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 获取账号限制信息 */
    public static void fetchAccountLimit(ApiObserver<AccountLimitBean> observer) {
        // Same chain as the other fetches, with the "current_account_info" key; the result arrives
        // as an AccountLimitBean.
        String url = ConfigCache.getParam("current_account_info");
        app.http.HttpManager.getInstance().getApiService()
                .getAccountLimit(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 获取服务器地址配置 */
    public static void fetchHostUrl(String platform, String version, ApiObserver<HostUrlBean> observer) {
        // Unlike the other calls, no ConfigCache key is read here; platform and version are the
        // only inputs, so this request does not depend on ConfigCache holding an entry.
        app.http.HttpManager.getInstance().getApiService()
                .getHostUrl(platform, version)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 后台异步获取数据并回调 */
    public static void requestInBackground(String url, ApiObserver<Object> observer) {
        // Loading happens inside the async callable and its value is emitted from there. The
        // caller's observer gets that value through onSuccess and errors through onApiError.
        AsyncUtils.subscribeAsync(new ApiObserver<File>() {
            @Override
            public void onApiError(ApiException e) {
                // Load errors reach the caller's observer unchanged.
                observer.onApiError(e);
            }

            @Override
            public void onSuccess(File data) {
                // The value is handed on as a File, although the caller's observer is typed for
                // Object.
                observer.onSuccess(data);
            }
        }, new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // submit().get() blocks until Glide has the file for url, which is why the load
                // sits inside the callable; one value is emitted, and a failed load throws out of
                // subscribe here.
                emitter.onNext(Glide.with(App.appContext).asFile().load(url).submit().get());
            }
        });
    }

    /** 获取当前用户信息 */
    public static void fetchSelfUser(ApiObserver<Object> observer) {
        // The observer is typed for Object, so callers must cast whatever DataExtractor yields for
        // "user_self".
        String url = ConfigCache.getParam("user_self");
        app.http.HttpManager.getInstance().getApiService()
                .getSelfUser(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 获取自己的房间信息 */
    public static void fetchSelfRoom(ApiObserver<RoomInfo> observer) {
        String url = ConfigCache.getParam("voice_self_room");
        // getRoomInfo takes only the "voice_self_room" URL; the room belonging to the current
        // session is whatever the server returns for it.
        app.http.HttpManager.getInstance().getApiService()
                .getRoomInfo(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 发送绑定验证码 */
    public static void sendBindCode(String phone, String bindMobile, ApiObserver observer) {
        // TextUtils.isEmpty treats null and "" alike, so either case sends only phone to
        // "login_mobile_bind_code"; any other bindMobile value takes the second branch, which
        // sends both numbers.
        if (TextUtils.isEmpty(bindMobile)) {
            String url = ConfigCache.getParam("login_mobile_bind_code");
            app.http.HttpManager.getInstance().getApiService()
                    .getSmsCode(url, phone)
                    .map(new app.http.HttpManager.DataExtractor<>())
                    .compose(IoMainTransformers.getIoMainTransformer())
                    .subscribe(observer);
        } else {
            // This branch uses a different key and service method, passing phone and bindMobile
            // together.
            String url = ConfigCache.getParam("user_bind_mobile_code");
            app.http.HttpManager.getInstance().getApiService()
                    .bindMobile(url, phone, bindMobile)
                    .map(new app.http.HttpManager.DataExtractor<>())
                    .compose(IoMainTransformers.getIoMainTransformer())
                    .subscribe(observer);
        }
    }

    /** 上报 */
    public static void reportContent(String userId, String content, int type) {
        // The local logging call runs first, whatever the request's outcome turns out to be.
        AppUtils.logLoginEvent(userId, content, type);
        String url = ConfigCache.getParam("report");
        // The constant 14 is sent with every report next to userId, content and type, and the
        // result goes to an observer that does nothing.
        app.http.HttpManager.getInstance().getApiService()
                .reportEvent(url, 14, userId, content, type)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    /** 退出登录 */
    public static void logout() {
        String url = ConfigCache.getParam("login_logout");
        app.http.HttpManager.getInstance().getApiService()
                .reportLogin(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onApiError(ApiException e) {
                        // Only logged; the token below is cleared in any case.
                        Logger.log("退出登录-请求失败");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        Logger.log("退出登录-请求成功");
                    }
                });
        // The token is cleared right after subscribing, without waiting for the server's reply, so
        // the local session ends whether or not the logout request succeeds.
        UserSession.getInstance().saveToken("");
    }

    /** OPPO回传设备信息 */
    public static void uploadDeviceInfo(int type) {
        Logger.logTag("OAIDHelper_", "开始OPPO回传：" + "OAID" + App.channelName);
        // The tag log and the Oppo.INSTANCE.report call run before any parameters are built, and
        // regardless of what the upload below returns.
        Oppo.INSTANCE.report(type);

        RequestParams params = new RequestParams();

        // When getImei returns null or empty, App.channelName is AES-encrypted with the fixed key
        // and sent as "ouid" instead, so exactly one of "imei" and "ouid" is put into params.
        String imei = DeviceUtils.getImei();
        if (TextUtils.isEmpty(imei)) {
            String encoded = AesUtils.encryptString(
                    "YOUR_OUID_KEY",
                    App.channelName,
                    "UTF-8"
            );
            params.putString("ouid", encoded);
        } else {
            params.putString("imei", imei);
        }

        params.putNumber("type", 0);

        // The same now value goes into the "timestamp" field, into the signed text and into the
        // second argument of uploadActiveData, so all three agree.
        long now = System.currentTimeMillis();
        params.putNumber("timestamp", now);
        params.putString("pkg", "com.brarito.echat");
        params.putNumber("dataType", type);

        // channel is 1 only when AppUtils.getChannelName() matches the literal ignoring case,
        // otherwise 0; this source is separate from App.channelName, which feeds the "ouid" value
        // above.
        if ("oppo".equalsIgnoreCase(AppUtils.getChannelName())) {
            params.putNumber("channel", 1);
        } else {
            params.putNumber("channel", 0);
        }

        params.putNumber("ascribeType", 0);

        // The signature is the MD5 of the params JSON text followed by now and the salt; for body
        // text B and now 1000 the hashed input is B + "1000" + salt. params.toString() must give
        // the same text here and in the body below, so a field added after this line would change
        // the body but not the signature.
        String sign = FileHasher.md5(params.toString() + now + "YOUR_SIGN_SALT");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                params.toString()
        );

        // No DataExtractor map is applied here, so the observer sees the raw service response, and
        // both of its callbacks are empty.
        app.http.HttpManager.getInstance().getApiService()
                .uploadActiveData(sign, String.valueOf(now), body)
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    /** 获取聊天Token */
    public static void fetchChatToken(ApiObserver<String> observer) {
        String url = ConfigCache.getParam("user_chat_token");
        app.http.HttpManager.getInstance().getApiService()
                .getRoomConfig(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 初始化用户属性 */
    public static void initUserAttributes(RegisterInfo info, ApiObserver<Object> observer) {
        String url = ConfigCache.getParam("user_init_attr");

        // info must not be null, since its fields are read directly.
        RequestParams params = new RequestParams();
        // Attributes use numeric string keys: "1" nickname, "2" sex, "3" picture URL, "4"
        // birthday; null or empty text fields are left out rather than sent blank.
        if (!TextUtils.isEmpty(info.nickName)) {
            params.putString("1", info.nickName);
        }
        if (!TextUtils.isEmpty(info.picUrl)) {
            params.putString("3", info.picUrl);
        }
        if (!TextUtils.isEmpty(info.birthday)) {
            params.putString("4", info.birthday);
        }
        // Only sex values 1 and 2 are sent; for example nickName "Ann", sex 0 and every other
        // field empty yields params holding only "1" = "Ann".
        if (info.sex == 1 || info.sex == 2) {
            params.putString("2", String.valueOf(info.sex));
        }

        // params goes to the service as its JSON string, not as a RequestBody.
        app.http.HttpManager.getInstance().getApiService()
                .registerUserAttr(url, params.toString())
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 重置账户 */
    public static void resetAccount(ApiObserver<Object> observer) {
        // reportLogin is reused with the "user_reset" URL; the key chosen here, not the method
        // name, decides what the server does.
        String url = ConfigCache.getParam("user_reset");
        app.http.HttpManager.getInstance().getApiService()
                .reportLogin(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 发送手机验证码 */
    public static void sendMobileCode(String phone, ApiObserver<Object> observer) {
        String url = ConfigCache.getParam("send_mobile_code");
        // getSmsCode is shared with sendBindCode; only the config key differs between the two.
        app.http.HttpManager.getInstance().getApiService()
                .getSmsCode(url, phone)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 选择/切换用户 */
    public static void selectUser(String userId, ApiObserver<User> observer) {
        String url = ConfigCache.getParam("user_select");
        // userId is passed as given; the observer receives the User returned for it.
        app.http.HttpManager.getInstance().getApiService()
                .getUserById(url, userId)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 跳过用户属性初始化 */
    public static void skipUserAttributes(ApiObserver<Object> observer) {
        String url = ConfigCache.getParam("user_skip_attr");
        // getUserCode is called with only the URL; the result reaches the observer untyped.
        app.http.HttpManager.getInstance().getApiService()
                .getUserCode(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 校验旧手机验证码 */
    public static void checkOldMobileCode(String code, ApiObserver<Object> observer) {
        String url = ConfigCache.getParam("user_check_old_mobile_code");
        // Only the code is sent; the server decides whether it matches the old number.
        app.http.HttpManager.getInstance().getApiService()
                .verifyCode(url, code)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 更新登录时间 */
    public static void updateLoginTime() {
        // Returns before any request is built when UserSession reports no login.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        String url = ConfigCache.getParam("login_time");
        // Another reuse of reportLogin, here with the "login_time" key; results are only logged.
        app.http.HttpManager.getInstance().getApiService()
                .reportLogin(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onApiError(ApiException e) {
                        Logger.log("更新登录时间失败");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        Logger.log("更新登录时间成功");
                    }
                });
    }

    /** 第三方登录 */
    public static void loginThirdParty(String openId, int type, ApiObserver<TokenBean> observer) {
        String url = ConfigCache.getParam("login_third");
        // openId and type go to the server unchanged, and the observer receives a TokenBean.
        app.http.HttpManager.getInstance().getApiService()
                .loginThird(url, openId, type)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /** 上报广告设备信息 */
    public static void reportAdvert() {
        // 设备广告上报
        String deviceUrl = ConfigCache.getParam("advert_device");
        // The two reports in this method run independently: the second is sent without waiting for
        // the first, and each ignores its own result.
        app.http.HttpManager.getInstance().getApiService()
                .reportDevice(deviceUrl, DeviceUtils.getUniqueId(), App.channelName, DeviceUtils.getImei(), 2)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });

        // Android广告上报
        String channelUrl = ConfigCache.getParam("advert_android");
        // Sends the constant 3, an empty string and both channel name sources, App.channelName and
        // AppUtils.getChannelName(), together with the device IDs.
        app.http.HttpManager.getInstance().getApiService()
                .registerDevice(channelUrl, 3, DeviceUtils.getUniqueId(), App.channelName, DeviceUtils.getImei(), "", AppUtils.getChannelName())
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    /** 保持用户在线 */
    public static void keepUserOnline() {
        String url = ConfigCache.getParam("user_online_keep");
        // Each call sends one request; keeping the user online over time relies on callers
        // invoking this repeatedly, and outcomes are only logged.
        app.http.HttpManager.getInstance().getApiService()
                .reportLogin(url)
                .map(new app.http.HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {
                        Logger.log("用户保活失败");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        Logger.log("用户保活成功");
                    }
                });
    }
}
