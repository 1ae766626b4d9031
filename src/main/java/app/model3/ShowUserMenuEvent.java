/*
 * Implements MenuOpenEvent, so posting it raises the room mask under the user management menu,
 * carrying the UserInfo exactly as passed in.
 */
package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;

public class ShowUserMenuEvent implements MenuOpenEvent {
    public UserInfo user;

    public ShowUserMenuEvent(UserInfo user) {
        this.user = user;
    }
}
