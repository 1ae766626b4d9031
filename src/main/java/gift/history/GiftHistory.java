/*
 * Keeps an in-memory list of gift sends, newest first, built from room message events received
 * through EventBus on the main thread. Each handler turns its message into one GifHistoryBean per
 * receiver through recordGift, which prepends it with a size cap. Then it posts only the newest
 * entry as a GifHistoryHolder so listeners can refresh. register must be called before any events
 * arrive, and both register and unregister empty the list.
 */
package gift.history;

import com.telvavan.yindui.bussinessModel.api.bean.GifHistoryBean;
import com.telvavan.yindui.bussinessModel.api.bean.LuckResultMessageBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.session.UserSession;

import app.manager.GoodsManager;

import app.im.message.GoodsSendMessage;
import app.im.message.GraffitiMessage;
import app.im.message.LuckDrawMessage;
import app.im.message.LuckResultMessage;

import app.util3.EventBusUtils;

import app.model3.UnusedTypeG;
import app.model3.GifHistoryHolder;
import app.model3.LargeGiftInfo;
import app.model3.GraffitiUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物赠送历史
 */
public class GiftHistory {

    /**
     * addHistory trims the list to this many entries once it reaches KEEP_COUNT + PAGE_SIZE.
     */
    private static final short KEEP_COUNT = 300;
    private static final short PAGE_SIZE = 50;

    public static GiftHistory getInstance() {
        if (instance == null) {
            instance = new GiftHistory();
        }
        return instance;
    }

    public List<GifHistoryBean> getHistory() {
        // Returns the live list and not a copy; addHistory may swap it for a new list when it
        // trims.
        return history;
    }

    public void unregister() {
        EventBusUtils.unregister(this);
        history.clear();
    }

    public void register() {
        EventBusUtils.register(this);
        history.clear();
    }

    private GiftHistory() {
    }

    private List<GifHistoryBean> history = new ArrayList<>();
    private static GiftHistory instance;

    /**
     * When the list has reached 350 entries it is cut to the newest 300 before the new one is
     * prepended, so it then holds 301. The subList is copied into a new ArrayList so the old
     * list's backing storage is not kept.
     */
    private void addHistory(GifHistoryBean bean) {
        // 历史记录达到350条时只保留最新的300条
        if (history.size() >= KEEP_COUNT + PAGE_SIZE) {
            history = new ArrayList<>(history.subList(0, KEEP_COUNT));
        }
        history.add(0, bean);
    }

    /**
     * Posts a bean marked allMic for the sender, separate from the history list. It is used when a
     * gift went to every mic seat.
     */
    private void notifyAllMic(UserInfo userInfo) {
        if (userInfo == null) return;
        GifHistoryBean giftBean = new GifHistoryBean();
        giftBean.user = userInfo;
        giftBean.allMic = true;
        EventBus.getDefault().post(new GifHistoryHolder(giftBean));
    }

    /**
     * 处理普通礼物的赠送历史，类型为10时忽略，仅记录类型2和112
     */
    private void handleGoodsGift(UserInfo firstUser, List<UserInfo> otherUsers, int goodsCount, final int goodsId, final int goodsType, boolean isAll) {
        // Type 10 is dropped here, and any type other than 2 or 112 also records nothing.
        if (goodsType == 10) {
            return;
        }
        if (goodsType == 2 || goodsType == 112) {
            // 返回所有麦位的消息
            if (isAll) {
                notifyAllMic(firstUser);
            }
            boolean hasRefresh = false;

            final GoodsItemBean goods = GoodsManager.getInstance().getGoodsByTypeAndId(goodsType, goodsId);
            if (otherUsers != null) {
                for (UserInfo receiverUser : otherUsers) {
                    // The recorded worth is unit worth times count, so a unit worth 10 sent 3
                    // times records 30. hasRefresh keeps only the result of the last receiver.
                    hasRefresh = recordGift(firstUser, receiverUser, goods.goodsWorth * goodsCount, goodsCount, goods, false);
                }
            }
            // Posts once per message, and only the newest entry, however many receivers were
            // recorded.
            notifyLatest(hasRefresh);
        }
    }


    private void handleGraffiti(List<GraffitiBean> drawList, List<UserInfo> otherUsers, UserInfo firstUser, boolean isAll) {

        // 返回所有麦位的消息
        if (isAll) {
            notifyAllMic(firstUser);
        }

        boolean hasRefresh = false;

        int totleVol = 0;
        for (GraffitiBean bean : drawList) {
            // The total is the sum of price times count over all drawn items; items at 5 x 2 and 3
            // x 1 give 13.
            totleVol = totleVol + bean.goodsPrice * bean.giftNum;
        }
        if (otherUsers != null) {
            for (UserInfo receiverUser : otherUsers) {
                // Each receiver gets an entry with the full total and a count of 1.
                hasRefresh = recordGift(firstUser, receiverUser, totleVol, 1, null, true);
            }

            notifyLatest(hasRefresh);
        }
    }


    /**
     * 记录一条礼物赠送信息，记录成功时返回true
     */
    private boolean recordGift(UserInfo firstUser, UserInfo receiverUser, int goodsCost, int goodsCount, GoodsItemBean goods, boolean isGraffiti) {
        // A null receiver records nothing and returns false.
        if (receiverUser != null) {
            GifHistoryBean giftBean = new GifHistoryBean();
            // Graffiti entries get a fixed name and scene type 1. Their goods argument is null on
            // every call from handleGraffiti, so goodsNoticeType is not set there.
            if (isGraffiti) {
                giftBean.user = firstUser;
                giftBean.toUser = receiverUser;
                giftBean.goodsName = "手绘礼物";
                giftBean.sceneType = 1;
                giftBean.goodsWorth = goodsCost;
                if (goods != null) {
                    giftBean.goodsNoticeType = goods.goodsNoticeType;
                }
                addHistory(giftBean);
                return true;
            }

            // Ordinary gifts are recorded only when the goods lookup found an item; otherwise
            // false is returned.
            if (goods != null) {
                giftBean.user = firstUser;
                giftBean.toUser = receiverUser;
                giftBean.goodsId = goods.getGoodsId();
                giftBean.goodsType = goods.getGoodsType();
                giftBean.goodsName = goods.getGoodsName();
                giftBean.goodsPic = goods.getGoodsIoc();
                giftBean.num = goodsCount;
                giftBean.goodsWorth = goodsCost;
                giftBean.goodsNoticeType = goods.goodsNoticeType;
                addHistory(giftBean);
                return true;
            }
        }
        return false;
    }

    private synchronized void notifyLatest(boolean hasRefresh) {
        if (hasRefresh && history.size() > 0) {
            // 只广播最新的
            GifHistoryBean gifHistoryBean = history.get(0);
            if (gifHistoryBean != null) {
                EventBus.getDefault().post(new GifHistoryHolder(gifHistoryBean));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiUserInfo msg) {

        // Messages without a receiver array are skipped; flag decides whether all mic seats get
        // the allMic notice.
        if (msg.users != null) {
            handleGraffiti(msg.graffiti, Arrays.asList(msg.users), msg.user, msg.flag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiMessage msg) {
        // An index of 1 means the gift went to all mic seats.
        handleGraffiti(msg.graffitiList, msg.getOtherUsers(), msg.getFirstUser(), msg.index == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage msg) {
        // Sends by the signed-in user are skipped, and so are messages with a nonzero sendTimesId.
        if (msg.userId == UserSession.getInstance().getUser().userId) return;
        if (msg.sendTimesId != 0L) return;
        handleGoodsGift(msg.getFirstUser(), msg.getOtherUsers(), msg.goodsNum, msg.goodsId, msg.goodsType, msg.index == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckResultMessage msg) {
        List<UserInfo> otherUsers = msg.getOtherUsers();
        if (otherUsers != null) {
            boolean hasRefresh = false;
            // Each result names its receiver by userId, which is matched against the message's
            // other users; results with no match are skipped.
            for (LuckResultMessageBean luckResultBean : msg.luckResults) {
                UserInfo firstUser = null;
                for (UserInfo otherUser : otherUsers) {
                    if (otherUser.getUserId() == luckResultBean.getUserId()) {
                        firstUser = otherUser;
                        break;
                    }
                }
                if (firstUser != null) {
                    for (Integer goodsId : luckResultBean.getGoodsList()) {
                        // Every won item is looked up as type 2 and recorded one at a time at its
                        // unit worth, with the message's first user as the sender.
                        GoodsItemBean goodsByTypeAndId = GoodsManager.getInstance().getGoodsByTypeAndId(2, goodsId);
                        hasRefresh = recordGift(msg.getFirstUser(), firstUser, goodsByTypeAndId.goodsWorth, 1, goodsByTypeAndId, false);
                    }
                }
            }
            // Called once after all results, so only the newest entry is posted.
            notifyLatest(hasRefresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSendMessage msg) {
        int goodsType = msg.goodsType;
        if (goodsType == 10) {
            return;
        }
        // Only type 2 gets past this point, which also excludes type 10.
        if (goodsType != 2) {
            return;
        }

        // 返回所有麦位的消息
        if (msg.all) {
            notifyAllMic(msg.getFirstUser());
        }

        boolean hasRefresh = false;

        GoodsItemBean goods = GoodsManager.getInstance().getGoodsByTypeAndId(msg.goodsType, msg.goodsId);
        if (msg.getOtherUsers() != null) {
            for (UserInfo receiverUser : msg.getOtherUsers()) {
                // Receivers with no sends are skipped. For the others the count is sends times
                // goods number, so 3 sends of 2 items record 6 items worth 6 times the unit worth.
                int sendTimes = msg.getUserSendTimes(receiverUser.getUserId());
                if (sendTimes > 0) {
                    int giftCount = sendTimes * msg.goodsNum;
                    hasRefresh = recordGift(msg.getFirstUser(), receiverUser, goods.goodsWorth * giftCount, giftCount, goods, false);
                }
            }
        }

        notifyLatest(hasRefresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LargeGiftInfo msg) {
        // Only entries with a zero time are recorded; mode 1 marks a gift to all mic seats.
        if (msg.time != 0) return;
        handleGoodsGift(msg.user, Arrays.asList(msg.users), msg.count, msg.goods.goodsId, msg.goods.goodsType, msg.mode == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnusedTypeG msg) {
        // Does the same as unregister: stops events and empties the history.
        EventBusUtils.unregister(this);
        history.clear();
    }
}
