/*
 * Sends a drawn graffiti gift. A GiftPanelInfo event stores the gift type, receivers and count and
 * opens the graffiti panel, and the panel's send callback passes those stored values and the
 * drawing to GraffitiSendPresenter. On success the drawing is cleared and the panel hidden, goods
 * counts are updated, backpack packages may be refetched, and GraffitiUserInfo is posted. Goods
 * and backpack events keep the panel's balance and gift list current.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiPanelView;

import java.util.List;

import app.contract2.GiftSendContract;
import app.manager.BackpackManager;
import app.manager.LantaRenManager;
import app.model3.GiftPanelInfo;
import app.model3.GraffitiUserInfo;
import app.ui.base.BasePageFragment;
import app.ui.binding.SliceRoomGraffitiBinding;
import app.ui.dialog.LoadingDialog;
import app.util3.AppUtils;
import app.util3.ItemHelper;
import app.event.GoodsCountChangedEvent;
import app.event.BackpackUpdatedEvent;
import app.lantaren.presenter.GraffitiSendPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomGraffitiFragment extends BasePageFragment<RoomActivity, SliceRoomGraffitiBinding> implements GiftSendContract.View2 {

    /**
     * giftType, giftCount and giftReceivers are set only by onEvent(GiftPanelInfo). A send before
     * that event passes 0, 0 and null.
     */
    private int giftType;
    private int giftCount;
    private UserInfo[] giftReceivers;
    private GiftSendContract.Listener giftPresenter;

    /**
     * Registers for events, builds the presenter and installs the send callback. The callback
     * reads the fields at send time, so the latest GiftPanelInfo wins, and it shows the loading
     * dialog before each batch send.
     */
    @Override
    public void onBackClicked() {
        registerEventBus();
        giftPresenter = new GraffitiSendPresenter(this);
        viewHolder.graffitiPanel.setGraffitiPanelCallback(new GraffitiPanelView.SendCallback() {
            @Override
            public void onSend(List<GraffitiBean> users, int packageId) {
                int roomId = LantaRenManager.getInstance().getRoomId();
                int roomType = LantaRenManager.getInstance().getRoomType();
                LoadingDialog.getInstance(getActivity()).show();
                giftPresenter.onGiftBatchSent(roomId, roomType, giftReceivers, giftCount, giftType, users, packageId);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent event) {
        viewHolder.graffitiPanel.updateBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackpackUpdatedEvent event) {
        viewHolder.graffitiPanel.loadGifts();
    }

    /**
     * event.users must not be null, because its length tells the panel how many receivers the gift
     * is for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftPanelInfo event) {
        giftType = event.index;
        giftReceivers = event.users;
        giftCount = event.count;
        viewHolder.graffitiPanel.show(event.gift, event.users.length);
    }

    /**
     * Error callback: code 60003 opens the recharge dialog, and any other code goes to
     * AppUtils.showRequestError. The panel stays open with its drawing in both cases.
     */
    @Override
    public void showGiftCount(int errorCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        if (errorCode == 60003) {
            AppUtils.showRechargeDialog(getActivity());
        } else {
            AppUtils.showRequestError(errorCode);
        }
    }

    /**
     * Success callback: the drawing is cleared before hiding, so a reopened panel starts blank.
     * Goods counts are applied only when the response carries them, and showId triggers a backpack
     * refetch. GraffitiUserInfo carries the sender, the stored receivers, the drawn items and
     * whether giftType was 1.
     */
    @Override
    public void showGiftResult(GiftSendRespBean response, List<GraffitiBean> users, boolean showId) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        viewHolder.graffitiPanel.binding.drawView.clearGraffiti();
        viewHolder.graffitiPanel.hide();
        if (response != null && response.getGoodsNumInfo() != null) {
            ItemHelper.useGoods(response.getGoodsNumInfo(), true);
        }
        if (showId) {
            BackpackManager.getInstance().fetchPackages(false);
        }
        EventBus.getDefault().post(new GraffitiUserInfo(UserInfo.buildSelf(), giftReceivers, users, giftType == 1));
    }

    @Override
    public SliceRoomGraffitiBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomGraffitiBinding.inflate(inflater, parent, false);
    }
}
