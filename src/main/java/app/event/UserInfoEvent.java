package app.event;

import com.telvavan.yindui.login.bean.UserInfo;

import event.ShowTalkEvent;

/**
 * 用户信息
 * The room's message list adds its topic-card line on it as ShowTalkEvent.
 */
public class UserInfoEvent extends ShowTalkEvent {

    public UserInfoEvent(UserInfo user) {
        super(user);
    }
}
