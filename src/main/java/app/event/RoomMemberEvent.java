package app.event;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 房间成员变化
 */
public class RoomMemberEvent {
    private UserInfo userInfo;

    public RoomMemberEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
