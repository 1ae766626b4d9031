/*
 * Bundles a gift, an array of users and two ints, index and count, assigned in the order given;
 * the users array is kept by reference, not copied, so later changes by the caller show through.
 */
package app.model3;

import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.login.bean.UserInfo;

public class GiftPanelInfo {
    public BaseGiftPanelBean gift;
    public UserInfo[] users;
    public int index;
    public int count;

    public GiftPanelInfo(BaseGiftPanelBean gift, UserInfo[] users, int index, int count) {
        this.gift = gift;
        this.users = users;
        this.index = index;
        this.count = count;
    }
}
