/*
 * Each constant is one shared instance, so post overwrites its stored user before posting, and a
 * later post of the same constant replaces that user for every reader.
 */
package app.event;

import com.telvavan.yindui.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间管理员变化：ADD 添加，DELETE 移除。post 记下用户并发出事件。
 */
public enum RoomMemberEvent {
    ADD,
    DELETE;

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void post(UserInfo userInfo) {
        this.userInfo = userInfo;
        EventBus.getDefault().post(this);
    }
}
