/*
 * Answers synchronously from the RoomUserCache singleton's user list instead of making a request;
 * no observer is involved.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

import app.contract2.SeatUserContract;
import app.manager.RoomUserCache;

public class OnlineUserApi implements SeatUserContract.Request2 {
    @Override
    public List<UserInfo> getSeatUsers() {
        return RoomUserCache.getInstance().getUserList();
    }
}
