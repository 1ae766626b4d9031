/*
 * Contract for editing a user's profile: View2 updates single fields or saves a whole UserInfo,
 * Presenter is told of success or gets an int failure code, and Loader loads data by user id.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import com.telvavan.yindui.login.bean.UserInfo;

public interface UserInfoCallbacks {

    interface Presenter extends PresenterView {


        /**
         * 保存用户个人信息成功
         */
        void showSaveSuccess();


        /**
         * 保存用户个人信息失败code
         *
         * @param code
         */
        void showSaveFailed(int code);
    }

    /**
     * 编辑用户信息
     */
    interface View2 {


        /**
         * 昵称
         *
         * @param nickName
         */
        void updateNickName(String nickName);


        /**
         * 地区
         *
         * @param province
         * @param city
         */
        void updateSexAndNickName(String sex, String nickName);


        /**
         * 签名
         *
         * @param desc
         */
        void updateUserDesc(String desc);


        /**
         * 设置生日
         *
         * @param birth
         */
        void updateBirthday(String birth);


        /**
         * Like the methods above, these take each new value as a String, sex and city included.
         */
        void updateSex(String sex);

        void updateExtra99(String value);

        void updateExtra224(String value);

        void updateCity(String city);


        /**
         * 保存用户信息到服务器端
         *
         * @param user
         */
        void saveUserInfo(UserInfo user);
    }


    interface Loader {

        /**
         * The observer is a raw ApiObserver, so the loaded result has no declared type.
         */
        void load(String userid, ApiObserver callback);
    }
}
