/*
 * Event object holding a sender, a receiver and a list of GoodsItemBean, stored as passed to the
 * constructor and left public to change afterwards.
 */
package event;

import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import java.util.List;

/**
 * 福袋中奖
 */
public class LuckBagWinEvent {
    public UserInfo sender;
    public UserInfo receiver;
    public List<GoodsItemBean> gifts;

    public LuckBagWinEvent(UserInfo sender, UserInfo receiver, List<GoodsItemBean> gifts) {
        this.sender = sender;
        this.receiver = receiver;
        this.gifts = gifts;
    }
}
