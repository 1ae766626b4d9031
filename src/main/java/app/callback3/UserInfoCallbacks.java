package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * Contract for editing the user's profile. Each View2 setter changes one field, and saveUserInfo
 * sends the whole user to the server.
 */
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
        void setNickname(String nickName);


        /**
         * 地区
         *
         * @param province
         * @param city
         */
        void setRegion(String province, String city);


        /**
         * 签名
         *
         * @param desc
         */
        void setSignature(String desc);


        /**
         * 设置生日
         *
         * @param birth
         */
        void setBirthday(String birth);


        void setJob(String job);

        void setEmotion(String emotion);

        void setHobby(String hobby);

        void setHometown(String hometown);


        /**
         * 保存用户信息到服务器端
         *
         * @param user
         */
        void saveUserInfo(UserInfo user);
    }


    interface Loader {

        /**
         * The user id is passed as a String. The callback is raw-typed, so the result type is not
         * checked at compile time.
         */
        void loadUserInfo(String userid, ApiObserver callback);
    }
}
