/*
 * Bundles one user, an array of users, a graffiti list and a boolean flag, all set in argument
 * order; the array and list are stored by reference, so later changes by the caller show through
 * here.
 */
package app.model3;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

public class GraffitiUserInfo {
    public UserInfo user;
    public UserInfo[] users;
    public List<GraffitiBean> graffiti;
    public boolean flag;

    public GraffitiUserInfo(UserInfo user, UserInfo[] users, List<GraffitiBean> graffiti, boolean flag) {
        this.user = user;
        this.users = users;
        this.graffiti = graffiti;
        this.flag = flag;
    }
}
