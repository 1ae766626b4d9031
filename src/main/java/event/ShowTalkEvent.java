/*
 * Event carrying one UserInfo, stored as given with no null check.
 */
package event;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 显示话题
 */
public class ShowTalkEvent {
    public UserInfo user;

    public ShowTalkEvent(UserInfo user) {
        this.user = user;
    }
}
