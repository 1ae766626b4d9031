/*
 * Callbacks for a refresh and for an updated UserInfo.
 */
package ui.listener;

import com.telvavan.yindui.login.bean.UserInfo;

public interface UserInfoListener {
    void onRefresh();

    void onUserUpdated(UserInfo info);
}
