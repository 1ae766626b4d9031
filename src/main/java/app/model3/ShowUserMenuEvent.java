package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;

public class ShowUserMenuEvent {
    public UserInfo user;

    public ShowUserMenuEvent(UserInfo user) {
        this.user = user;
    }
}
