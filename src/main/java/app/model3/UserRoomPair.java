/*
 * Pairs a UserInfo with a RoomInfo, both stored as the references passed, in argument order.
 */
package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

public class UserRoomPair {
    public UserInfo user;
    public RoomInfo room;

    public UserRoomPair(UserInfo user, RoomInfo room) {
        this.user = user;
        this.room = room;
    }
}
