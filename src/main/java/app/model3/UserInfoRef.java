/*
 * Holds one UserInfo, kept as the same reference the constructor was given.
 */
package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;

public class UserInfoRef {
    public UserInfo user;
    public UserInfoRef(UserInfo user) { this.user = user; }
}
