/*
 * Holds one UserInfo, kept as the same reference the constructor was given.
 */
package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;

public class UserInfoHolderC {
    public UserInfo user;
    public UserInfoHolderC(UserInfo user) { this.user = user; }
}
