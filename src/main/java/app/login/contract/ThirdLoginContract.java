/*
 * Declares the MVP roles for third-party and phone-code login. The presenter starts per-platform
 * flows via loginByAli, loginByWeChat and loginByQq. It also receives forwarded activity results
 * and is torn down with onDestroy. The model trades a platform code, token, openid pair or phone
 * code for a TokenBean, and fetches WeChat or QQ user info.
 */
package app.login.contract;

import androidx.annotation.Nullable;

import android.content.Intent;

import com.telvavan.yindui.base.bean.BaseBean;
import com.telvavan.yindui.login.bean.QQUserInfo;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.wxapi.bean.WeChatUserInfoBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ThirdLoginContract {

    interface ThirdLoginView extends PresenterView {
        void onLoginSuccess(User user);
        /**
         * One callback carries outcomes for different login types, told apart by type and code,
         * with the payload as a general BaseBean.
         */
        void onLoginResult(int type, int code, BaseBean baseBean);
    }

    interface ThirdLoginPresenter {
        void start();
        void loginByAli();
        void loginByWeChat();
        void loginByQq();
        void requestLogin(String type, String params);
        /**
         * Matches the Activity callback signature so the hosting activity can pass its results
         * straight through to the presenter.
         */
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
        void onDestroy();
    }

    interface ThirdLoginModel {
        void loginByWeChat(String code, ApiObserver<TokenBean> callback);
        void getWeChatUserInfo(TokenBean tokenBean, ApiObserver<WeChatUserInfoBean> callback);
        void loginByQq(String token, ApiObserver<TokenBean> callback);
        void loginByPhoneCode(String mobile, String code, ApiObserver<TokenBean> callback);
        void loginByQqOpenId(String openId, String accessToken, ApiObserver<TokenBean> callback);
        void getQqUserInfo(ApiObserver<QQUserInfo> callback);
    }
}
