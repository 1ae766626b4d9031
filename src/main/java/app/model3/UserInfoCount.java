/*
 * Pairs a UserInfo with an int field named index, both set by the constructor.
 */
package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;

public class UserInfoCount {
    public UserInfo user;
    public int index;
    public UserInfoCount(UserInfo user, int index) { this.user = user; this.index = index; }
}
