/*
 * Lazily created singleton that is its own Tencent IUiListener for QQ login and for sharing to QQ
 * and Qzone. The Tencent instance is created on demand, bound to the current foreground activity,
 * and each operation passes this object as the callback. requestType keeps the value from the last
 * operation that set it, and it decides whether onComplete, onCancel, onError and onWarning go to
 * login handling or share handling. Results are reported as QqLoginEvent or QqShareEvent on the
 * EventBus instead of being returned. release() drops the activity and the Tencent instance so the
 * next call recreates them.
 */
package app.login.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import app.manager.EventTracker;

import app.util3.AppUtils;

import app.event.QqShareEvent;
import app.event.QqLoginEvent;

import org.greenrobot.eventbus.EventBus;

import app.lifecycle.AppActivityTracker;

import org.json.JSONObject;

/**
 * QQ登录、分享
 */
public class QqLoginManager implements IUiListener {

    // 单例实例
    private static QqLoginManager instance;
    // 定义请求类型常量
    private static final int TYPE_LOGIN = 1;
    /**
     * requestType starts at 0; until an operation sets one of these constants, every callback
     * switch matches nothing and the result is ignored.
     */
    private static final int TYPE_SHARE = 2;

    /**
     * The activity the current Tencent instance was created with; it is also passed to login,
     * share and install checks.
     */
    private Activity activity;
    private Tencent tencent;
    // 当前请求类型
    private int requestType;

    // 私有构造器
    private QqLoginManager() {
    }


    /**
     * Created on the first call and kept for the rest of the process.
     */
    public static QqLoginManager getInstance() {
        if (instance == null) {
            instance = new QqLoginManager();
        }
        return instance;
    }

    /**
     * The listener that receives QQ's activity results: the manager itself.
     */
    public static IUiListener getLoginListener() {
        return getInstance();
    }

    /**
     * A null or empty result posts a failure. Otherwise the three fields are read with getString,
     * which throws JSONException when a key is missing; that is caught and posted as a failure
     * carrying the exception message. The session is stored only when all three values are
     * non-empty, yet success is posted in either case.
     */
    private void handleLoginResult(Object result) {
        if (result == null) {
            postLoginResult("登录失败，QQ返回数据为空");
            return;
        }
        JSONObject jsonObject = (JSONObject) result;
        if (jsonObject.length() == 0) {
            postLoginResult("登录失败，QQ返回数据为空");
            return;
        }
        try {
            String accessToken = jsonObject.getString("access_token");
            String expiresIn = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");

            if (!TextUtils.isEmpty(accessToken) &&
                    !TextUtils.isEmpty(expiresIn) &&
                    !TextUtils.isEmpty(openId)) {
                // 设置
                getTencent().setAccessToken(accessToken, expiresIn);
                getTencent().setOpenId(openId);
            }

            EventBus.getDefault().post(new QqLoginEvent(true, "登录成功"));

        } catch (Exception e) {
            EventBus.getDefault().post(new QqLoginEvent(false, e.getMessage()));
        }
    }

    /**
     * Any non-empty JSON counts as success; its content is not examined.
     */
    private void handleShareResult(Object result) {
        if (result == null) {
            postShareResult("分享失败，QQ返回数据为空");
            return;
        }
        JSONObject jsonObject = (JSONObject) result;
        if (jsonObject.length() == 0) {
            postShareResult("分享失败，QQ返回数据为空");
            return;
        }
        EventBus.getDefault().post(new QqShareEvent(true, "分享成功"));
    }

    private void postShareResult(String message) {
        EventBus.getDefault().post(new QqShareEvent(false, message));
    }

    private void postLoginResult(String message) {
        EventBus.getDefault().post(new QqLoginEvent(false, message));
    }

    /**
     * requestType is set before the call so the callbacks route to login handling.
     */
    public void loginWithQq() {
        requestType = TYPE_LOGIN;
        getTencent().login(activity, "all", this, true);
    }

    public String getAccessToken() {
        return getTencent().getAccessToken();
    }

    public Activity getActivity() {
        return activity;
    }

    public String getOpenId() {
        return getTencent().getOpenId();
    }

    public QQToken getQQToken() {
        return getTencent().getQQToken();
    }

    /**
     * Creates the Tencent instance on first use from the foreground activity, so the getters below
     * may also trigger initialisation.
     */
    public Tencent getTencent() {
        if (tencent == null) {
            initTencent(AppActivityTracker.getInstance().getCurrentActivity());
        }
        return tencent;
    }


    /**
     * Calling again with the same activity keeps the existing instance; a different activity
     * creates a new one bound to it, with the app ID read from string resources.
     */
    public void initTencent(Activity activity) {
        if (this.activity == activity) {
            return;
        }
        this.activity = activity;

        tencent = Tencent.createInstance(AppUtils.getStringById(R.string.QQ_APP_ID), activity);
    }

    public boolean isQqInstalled() {
        return getTencent().isQQInstalled(activity);
    }


    /**
     * 销毁
     */
    public void release() {
        activity = null;
        tencent = null;
    }


    /**
     * 分享图片到qq
     *
     * @param imageUrl 本地图片路径
     */
    public void shareImageToQq(String imageUrl) {
        // Shows a toast and stops when QQ is not installed, so no callback follows.
        if (!isQqInstalled()) {
            ToastUtils.show("请先安装QQ");
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle keys and req_type values follow the Tencent share API; for this share the
        // local file path goes under "imageLocalUrl".
        bundle.putInt("req_type", 5);
        bundle.putString("imageLocalUrl", imageUrl);

        bundle.putString("title", "还没脱单吗？来" + AppUtils.getStringById(R.string.projectName) + "处对象喽！");
        getTencent().shareToQQ(activity, bundle, this);
    }

    /**
     * 分享图片到qq空间
     *
     * @param imageUrl 本地图片路径
     */
    public void shareImageToQzone(String imageUrl) {
        if (!isQqInstalled()) {
            ToastUtils.show("请先安装QQ");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("summary", "说说正文");
        // 图片路径列表
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(imageUrl);

        bundle.putStringArrayList("imageUrl", imageList);
        getTencent().publishToQzone(activity, bundle, this);
    }

    /**
     * 分享文本到qq空间
     *
     * @param title      分享的标题
     * @param summary    分享的消息摘要
     * @param targetUrl  这条分享消息被好友点击后的跳转URL。
     * @param imageUrl   分享图片的URL或者本地路径。
     */
    public void shareToQzone(String title, String summary,
                             String targetUrl, String imageUrl) {

        // Unlike the image shares, the text shares do not check that QQ is installed.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        // 图片路径列表
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(imageUrl);

        bundle.putStringArrayList("imageUrl", imageList);
        bundle.putString("appName", AppUtils.getStringById(R.string.app_name));

        // Routes the upcoming callbacks to share handling.
        requestType = TYPE_SHARE;
        getTencent().shareToQzone(activity, bundle, this);
    }

    /**
     * 分享文本到qq
     *
     * @param title      分享的标题
     * @param summary    分享的消息摘要
     * @param targetUrl  这条分享消息被好友点击后的跳转URL。
     * @param imageUrl   分享图片的URL或者本地路径。
     */
    public void shareToQq(String title, String summary,
                          String targetUrl, String imageUrl) {

        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        //分享图片的URL或者本地路径。
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("appName", AppUtils.getStringById(R.string.app_name));

        requestType = TYPE_SHARE;
        getTencent().shareToQQ(activity, bundle, this);
    }

    /**
     * A cancelled login is also tracked as "third_login_result" with value 0; a cancelled share
     * only posts a failure event.
     */
    @Override
    public void onCancel() {
        switch (requestType) {
            case TYPE_LOGIN:
                String params = EventTracker.getInstance().buildParams(9, 1, "");
                EventTracker.getInstance().logEvent("third_login_result", params, 0);
                postLoginResult("QQ登录取消");
                break;
            case TYPE_SHARE:
                postShareResult("QQ分享取消");
                break;
        }
    }

    @Override
    public void onComplete(Object result) {
        switch (requestType) {
            case TYPE_LOGIN:
                handleLoginResult(result);
                break;
            case TYPE_SHARE:
                handleShareResult(result);
                break;
        }
    }

    /**
     * For login, the SDK error code is both the tracking value and part of the failure message.
     */
    @Override
    public void onError(UiError uiError) {
        switch (requestType) {
            case TYPE_LOGIN:
                String params = EventTracker.getInstance().buildParams(9, 2, "");
                EventTracker.getInstance().logEvent("third_login_result", params, uiError.errorCode);
                postLoginResult("登录发生异常：" + uiError.errorCode);
                break;
            case TYPE_SHARE:
                postShareResult("分享发生异常：" + uiError.errorCode);
                break;
        }
    }

    /**
     * Warnings are tracked with the same parameters as errors, using the warning code as the
     * value, and are reported as failures.
     */
    @Override
    public void onWarning(int i) {
        switch (requestType) {
            case TYPE_LOGIN:
                String params = EventTracker.getInstance().buildParams(9, 2, "");
                EventTracker.getInstance().logEvent("third_login_result", params, i);
                postLoginResult("登录发生警告：" + i);
                break;
            case TYPE_SHARE:
                postShareResult("分享发生警告：" + i);
                break;
        }
    }

}
