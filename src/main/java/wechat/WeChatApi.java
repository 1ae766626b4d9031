package wechat;

import com.telvavan.yindui.wxapi.bean.WeChatUserInfoBean;

import app.callback.ApiObserver;
import app.http.HttpManager;
import app.rx.IoMainTransformers;

/**
 * Calls on WeChat's own open API, made with a token from a WeChat login.
 */
public class WeChatApi {

    /**
     * Reads the WeChat profile (nickname, sex, head image) of the signed-in WeChat user. The reply
     * has no BaseBean envelope, so it goes to the observer as it is.
     */
    public static void getUserInfo(String accessToken, String openId, String lang,
                                   ApiObserver<WeChatUserInfoBean> observer) {
        HttpManager.getInstance().getApiService()
                .getWeChatUserInfo(accessToken, openId, lang)
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }
}
