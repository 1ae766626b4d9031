/*
 * Routes room gift and level-change events, received on the main thread through EventBus
 * subscriptions, to two views in the inflated binding: giftShowView for gifts and
 * roomLevelAnimView for level changes. onBackClicked calls registerEventBus, and
 * unregisterEventBus clears giftShowView's queues before the base class takes over. The lucky-draw
 * and goods-send handlers look up goods metadata through GoodsManager and drop events whose goods
 * are unknown. The other handlers pass their payloads straight through. Handlers keep no state of
 * their own; the binding is the only thing they share.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BasePageFragment;
import app.ui.binding.RoomGiftShowBinding;
import app.chat.base.LevelChangeMessage;
import event.LuckBagWinEvent;
import app.model3.GoodsHolder;
import app.model3.GraffitiList;
import app.model3.LargeGiftInfo;
import org.greenrobot.eventbus.Subscribe;
import app.manager.GoodsManager;
import app.im.message.GoodsSendMessage;
import app.im.message.LuckDrawMessage;
import app.im.message.PlainMessage;
import app.chat.payload.RenveVoPayload;
import app.session.UserSession;

import org.greenrobot.eventbus.ThreadMode;

public class GiftEventFragment extends BasePageFragment<RoomActivity, RoomGiftShowBinding> {

    @Override
    public void onBackClicked() {
        registerEventBus();
    }

    @Override
    public RoomGiftShowBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomGiftShowBinding.inflate(inflater, parent, false);
    }

    @Override
    public void unregisterEventBus() {
        // Queues are cleared before unsubscribing.
        viewHolder.giftShowView.clearQueues();
        super.unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage luckDrawMessage) {
        // 自己发送的礼物不在这里显示
        if (luckDrawMessage.userId == UserSession.getInstance().getUser().userId) {
            return;
        }

        // Lookup is by id only, unlike the GoodsSendMessage handler, which also passes the goods
        // type.
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoodsById(luckDrawMessage.goodsId);
        if (goodsItemBean == null) { // 无礼物信息时不显示
            return;
        }

        // Goods type 112 goes to the high-gift queue with only the first receiver; nothing is shown
        // if there are no other users.
        if (luckDrawMessage.goodsType == 112) {
            if (luckDrawMessage.getOtherUsers() == null || luckDrawMessage.getOtherUsers().isEmpty()) {
                return;
            }
            viewHolder.giftShowView.queueHighGift(luckDrawMessage.getFirstUser(), luckDrawMessage.getOtherUsers().get(0), goodsItemBean);
            return;
        }

        // The count is goodsNum times sendTimes only when sendTimesId is positive: goodsNum 5,
        // sendTimes 3 and sendTimesId 2 give 15, while sendTimesId 0 gives 5. The last argument is
        // true only when index equals 1.
        viewHolder.giftShowView.showGiftToUsers(
                luckDrawMessage.getFirstUser(),
                luckDrawMessage.getOtherUsers().toArray(new UserInfo[0]),
                goodsItemBean,
                luckDrawMessage.sendTimesId > 0 ? luckDrawMessage.goodsNum * luckDrawMessage.sendTimes : luckDrawMessage.goodsNum,
                luckDrawMessage.sendTimesId,
                luckDrawMessage.index == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSendMessage messageWrapper) {
        // Goods are resolved by both type and id, and unmatched messages are dropped. Unlike the
        // lucky-draw path, the count is always goodsNum times sendTimes, so 2 and 10 enqueue 20.
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByTypeAndId(
                messageWrapper.goodsType, messageWrapper.goodsId);
        if (goodsItemBean != null) {
            viewHolder.giftShowView.enqueueGift(
                    messageWrapper.goodsId,
                    messageWrapper.goodsNum * messageWrapper.sendTimes,
                    goodsItemBean.getGoodsGrade()
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainMessage messageWrapper) {
        handleGiftMessage(messageWrapper);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenveVoPayload renveVoPayload) {
        // Only level type 3 in state 0 is forwarded, so the state check in handleGiftMessage
        // always passes on this path.
        if (renveVoPayload.levelType == 3 && renveVoPayload.state == 0) {
            handleGiftMessage(renveVoPayload);
        }
    }

    private void handleGiftMessage(LevelChangeMessage levelChangeMessage) {
        // States other than 0 and 1 are ignored; PlainMessage arrives here unfiltered, so this is
        // its only check.
        if (levelChangeMessage.state == 0 || levelChangeMessage.state == 1) {
            viewHolder.roomLevelAnimView.enqueue(levelChangeMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LargeGiftInfo largeGiftInfo) {
        // This follows the lucky-draw count rule: when time is above 0 the count is count times
        // amount (3 and 4 give 12), otherwise it is count alone. The flag is true only when mode
        // is 1.
        viewHolder.giftShowView.showGiftToUsers(
                largeGiftInfo.user,
                largeGiftInfo.users,
                largeGiftInfo.goods,
                largeGiftInfo.time > 0 ? largeGiftInfo.count * largeGiftInfo.amount : largeGiftInfo.count,
                largeGiftInfo.time,
                largeGiftInfo.mode == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckBagWinEvent event) {
        viewHolder.giftShowView.showGiftList(event.sender, event.receiver, event.gifts);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsHolder goodsHolder) {
        viewHolder.giftShowView.showGift(goodsHolder.goods);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiList graffitiList) {
        viewHolder.giftShowView.showGraffitiList(graffitiList.graffiti);
    }
}
