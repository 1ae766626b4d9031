/*
 * Contract for an account screen with three roles: View2 takes the user's requests, Loader runs
 * them and reports through ApiObserver, and Presenter receives each outcome as a plain success
 * call or an int failure code.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface AccountCallbacks {

    interface Presenter extends PresenterView {
        /**
         * 加载账号成功
         */
        void onCodeSent();


        /**
         * 加载账户失败
         *
         * @param code
         */
        void onCodeFailed(int code);


        /**
         * 绑定/修改成功
         */
        void onCancelSuccess();


        /**
         * 绑定/修改败
         *
         * @param code
         */
        void onCancelFailed(int code);
    }

    interface View2 {


        /**
         * 绑定类型转换
         *
         * @param type
         */
        void sendFeedback(String type);


        /**
         * 刷新账号
         */
        void requestCode();
    }

    interface Loader {


        /**
         * 加载账号
         *
         * @param callback
         */
        void loadAccount(ApiObserver<Object> callback);


        /**
         * The observer is typed Object, so success carries no typed payload.
         */
        void bindAccount(String account, ApiObserver<Object> callback);
    }
}
