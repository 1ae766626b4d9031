/*
 * Event that carries the user whose relationship was removed.
 */
package app.room.event;

import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 用户关系移除
 */
public class ContractRemovedEvent {
    public UserInfo user;

    public ContractRemovedEvent(UserInfo user) {
        this.user = user;
    }
}
