/*
 * Holds one UserInfo; getUser returns the current value of the public user field.
 */
package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;

public class UserInfoGetter {
    public UserInfo user;
    public UserInfoGetter(UserInfo user) { this.user = user; }
    public UserInfo getUser() { return user; }
}
