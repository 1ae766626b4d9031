/*
 * Bundles one user, a user array, a goods item, several int counters, a long time, a flag and a
 * mode for one gift record.
 */
package app.model3;

import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;

public class LargeGiftInfo {
    public String text;
    public UserInfo user;
    public UserInfo[] users;
    public GoodsItemBean goods;
    public int count;
    public int price;
    public long time;
    public int amount;
    public int combo;
    public int level;
    public boolean flag;
    public int mode;

    /**
     * Arguments run count, price, combo, time, amount, unlike the field order; for example (…, 3,
     * 100, 5, t, 300, …) gives count 3, price 100, combo 5, time t and amount 300. text is no
     * parameter and stays null until assigned directly.
     */
    public LargeGiftInfo(UserInfo user, UserInfo[] users, GoodsItemBean goods,
                         int count, int price, int combo, long time, int amount,
                         int level, boolean flag, int mode) {
        this.user = user;
        this.users = users;
        this.goods = goods;
        this.count = count;
        this.price = price;
        this.time = time;
        this.amount = amount;
        this.combo = combo;
        this.level = level;
        this.flag = flag;
        this.mode = mode;
    }
}
