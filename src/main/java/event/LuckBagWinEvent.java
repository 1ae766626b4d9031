package event;

import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import java.util.List;

/**
 * 福袋中奖
 */
public class LuckBagWinEvent {
    public UserInfo sender;
    public UserInfo user;
    public List<GoodsItemBean> goods;

    public LuckBagWinEvent(UserInfo sender, UserInfo user, List<GoodsItemBean> goods) {
        this.sender = sender;
        this.user = user;
        this.goods = goods;
    }
}
