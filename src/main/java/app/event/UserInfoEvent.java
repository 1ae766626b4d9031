package app.event;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 用户信息
 */
public class UserInfoEvent {
    public UserInfo user;

    public UserInfoEvent(UserInfo user) {
        this.user = user;
    }
}
