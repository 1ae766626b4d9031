/*
 * Declares seat user access with no network calls: Request2 and Listener both return user lists
 * synchronously, and View2 shows a list, a single owner or a count.
 */
package app.contract2;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

import app.base.presenter.PresenterView;

public interface SeatUserContract {
    interface View2 extends PresenterView {
        void showUsers(List<UserInfo> onlineUsers);

        void showUser(UserInfo owner);

        void showUserCount(int count);
    }

    interface Listener {
        List<UserInfo> getOnlineUsers();
    }

    interface Request2 {
        List<UserInfo> getSeatUsers();
    }
}
