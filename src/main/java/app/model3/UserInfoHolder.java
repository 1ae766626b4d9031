/*
 * Holds one UserInfo, kept as the same reference the constructor was given.
 */
package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;

public class UserInfoHolder {
    public UserInfo user;
    public UserInfoHolder(UserInfo user) { this.user = user; }
}
