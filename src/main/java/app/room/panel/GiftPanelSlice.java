/*
 * Hosts the room gift panel view, turns its send requests into calls on a GiftSendPresenter, and
 * reacts to the results the presenter reports. onBackClicked does the setup: it registers for
 * events, creates the presenter with this slice as its view, and installs the panel callback,
 * which picks the recipients and one of several send routes. Results come back through
 * showSendSuccess, showSendFailure and the two batch callbacks; the batch callbacks refresh the
 * package tab, post GiftSentEvent and close the panel. Event bus messages reopen the panel for a
 * new receiver, close it, or refresh balance and package data.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.gift.view.GiftPanelView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BasePageFragment;

import app.manager.RoomFollowTipManager;
import app.manager.LantaRenManager;
import app.manager.UserContractManager;

import app.chat.payload.RenveVoPayload;

import app.ui.dialog.ConfirmDialog2;

import app.download2.GoodsDataManager;

import app.ui.binding.RoomGiftPanelBinding;

import app.gift.contract.GiftSendContract;

import app.shop.gift.GiftSendPresenter;

import app.event.BalanceChangedEvent;
import app.event.PackageChangedEvent;

import app.util3.AppUtils;

import app.model3.GiftPanelDismissEvent;
import app.model3.GiftSentEvent;
import app.model3.GiftSendClickEvent;
import app.model3.UserInfoWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class GiftPanelSlice extends BasePageFragment<RoomActivity, RoomGiftPanelBinding> implements GiftSendContract.GiftSendView {

    /**
     * Created in onBackClicked; both the panel callback and sendGift call it, so it has to be set
     * before any send.
     */
    public GiftSendContract.GiftPanelListener giftSender;

    @Override
    public RoomGiftPanelBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomGiftPanelBinding.inflate(inflater, parent, false);
    }

    /**
     * Both result callbacks ignore the giftType they receive and pass a fixed value instead: 2
     * here and 1 on failure, and that value picks the branch taken in handleSendResult.
     */
    @Override
    public void showSendSuccess(int errCode, int giftType) {
        handleSendResult(errCode, 2);
    }

    @Override
    public void showSendFailure(int errCode, int giftType) {
        handleSendResult(errCode, 1);
    }

    /**
     * Sends one unit to a single user. It asks first when that user has a contract whose goods id
     * differs from this gift's, and sends at once when there is no contract or the goods id
     * matches. A non-null packageInfo takes the batch route; otherwise the single-gift route is
     * used with the gift's own send id. Room id and type are read before any dialog opens, so the
     * confirm listener uses the values from when the request was made.
     */
    private void sendGift(UserInfo userInfo, BaseGiftPanelBean giftPanelBean, int comboCount, PackageInfoBean packageInfo) {
        UserContractInfoBean contract = UserContractManager.getInstance().getContractByUserId(userInfo.getUserId());
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        if (contract == null) {
            if (packageInfo != null) {
                giftSender.onBatchPanelSelected(roomId, roomType, packageInfo, 1, comboCount, new UserInfo[]{userInfo}, 0);
            } else {
                giftSender.onGiftPanelSelected(roomId, roomType, giftPanelBean, 1, comboCount, new UserInfo[]{userInfo}, 1, giftPanelBean.getGoodsSendId(), false, 0);
            }
        } else if (contract.getContractInfo().getGoodsId() == giftPanelBean.getGoodsId()) {
            if (packageInfo != null) {
                giftSender.onBatchPanelSelected(roomId, roomType, packageInfo, 1, comboCount, new UserInfo[]{userInfo}, 0);
            } else {
                giftSender.onGiftPanelSelected(roomId, roomType, giftPanelBean, 1, comboCount, new UserInfo[]{userInfo}, 1, giftPanelBean.getGoodsSendId(), false, 0);
            }
        } else {
            // Nothing is sent at this point; the send runs only from the confirm listener.
            ConfirmDialog2 dialog = new ConfirmDialog2(getActivity()).setTitleRes(R.string.text_change_contract_confirm);
            dialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog2 dialog) {
                    if (packageInfo != null) {
                        giftSender.onBatchPanelSelected(roomId, roomType, packageInfo, 1, comboCount, new UserInfo[]{userInfo}, 0);
                    } else {
                        giftSender.onGiftPanelSelected(roomId, roomType, giftPanelBean, 1, comboCount, new UserInfo[]{userInfo}, 1, giftPanelBean.getGoodsSendId(), false, 0);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Maps a result code to a message, and codes not listed fall through to the generic request
     * error display. For 60003 the caller's type decides the outcome: failure (1) opens the
     * recharge dialog and reloads goods counts, while success (2) only shows the package-limit
     * toast.
     */
    private void handleSendResult(int errCode, int giftType) {
        switch (errCode) {
            case 60003:
                if (giftType == 1) {
                    // 弹出充值窗
                    AppUtils.showRechargeDialog(getActivity());
                    GoodsDataManager.getInstance().loadGoodsNums();
                } else {
                    ToastUtils.show(R.string.text_package_limit);
                }
                break;
            case 130003:
                ToastUtils.show(R.string.text_contract_limit);
                break;
            case 130004:
                ToastUtils.show(R.string.text_contract_limit_opposite);
                break;
            case 60039:
                ToastUtils.show(R.string.level_less);
                break;
            case 40015:
                ToastUtils.show(R.string.text_user_not_in_room);
                break;
            default:
                AppUtils.showRequestError(errCode);
        }
    }

    /**
     * Parameters are not read; every completed batch send refreshes the package tab, notifies
     * listeners through GiftSentEvent, closes the panel and then shows the follow tip.
     */
    @Override
    public void showGiftBatch(UserInfo[] userInfo, BaseGiftPanelBean giftPanelBean, int giftError, int staffError) {
        viewHolder.giftPanel.refreshPackageTab();
        EventBus.getDefault().post(new GiftSentEvent());
        onDismiss();
        RoomFollowTipManager.getInstance().showFollowTip();
    }

    /**
     * Takes the same steps as showGiftBatch, whatever counts or error code are passed in.
     */
    @Override
    public void showGiftBatchResult(UserInfo[] userInfo, BaseGiftPanelBean giftPanelBean, int comboCount, int giftCount, int errorCode) {
        viewHolder.giftPanel.refreshPackageTab();
        EventBus.getDefault().post(new GiftSentEvent());
        onDismiss();
        RoomFollowTipManager.getInstance().showFollowTip();
    }

    @Override
    public void onDismiss() {
        viewHolder.giftPanel.closePanel();
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        // A new presenter is built on every call, replacing any earlier one.
        giftSender = new GiftSendPresenter(this);
        viewHolder.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
            @Override
            public void onGiftSend(BaseGiftPanelBean baseGiftPanelBean, int comboCount, boolean isMultipleMic, boolean isDesignatedGifts, int sendWay, int combo, UserInfo userInfo) {
                UserInfo[] sendToUsers;
                int sendMode;
                // The callback's userInfo id selects the recipients: 0 sends to all multi-mic
                // users in mode 1, -1 sends to the same list in mode 0, and any other id sends to
                // that one user in mode 0.
                if (userInfo.getUserId() == 0) {
                    sendToUsers = viewHolder.giftPanel.getMultipleMicUsers().toArray(new UserInfo[0]);
                    sendMode = 1;
                } else if (userInfo.getUserId() == -1) {
                    sendToUsers = viewHolder.giftPanel.getMultipleMicUsers().toArray(new UserInfo[0]);
                    sendMode = 0;
                } else {
                    sendToUsers = new UserInfo[]{userInfo};
                    sendMode = 0;
                }
                // An empty recipient list stops here with a toast, before any send and before
                // GiftSendClickEvent is posted.
                if (sendToUsers.length == 0) {
                    ToastUtils.show(R.string.text_select_user);
                    return;
                }
                int roomId = LantaRenManager.getInstance().getRoomId();
                int roomType = LantaRenManager.getInstance().getRoomType();
                // Multi-mic designated gifts go to onGiftPanelSelected with type 2 and other
                // multi-mic gifts go to the batch route; single-receiver gifts go to
                // onGiftPanelSelected with type 1. In both modes, goods type 112 goes through
                // sendGift for the contract check instead.
                if (isMultipleMic) {
                    if (isDesignatedGifts) {
                        giftSender.onGiftPanelSelected(roomId, roomType, baseGiftPanelBean, comboCount, combo, sendToUsers, 2, sendWay, true, sendMode);
                    } else {
                        if (baseGiftPanelBean.getGoodsType() == 112) {
                            // The bean is cast to PackageInfoBean so that sendGift takes its batch
                            // route; sendGift gets the callback's userInfo rather than
                            // sendToUsers, and combo as its combo count.
                            sendGift(userInfo, baseGiftPanelBean, combo, (PackageInfoBean) baseGiftPanelBean);
                        } else
                            giftSender.onBatchPanelSelected(roomId, roomType, baseGiftPanelBean, comboCount, combo, sendToUsers, sendMode);
                    }
                } else {
                    if (baseGiftPanelBean.getGoodsType() == 112) {
                        // Passing null makes sendGift use its single-gift route.
                        sendGift(userInfo, baseGiftPanelBean, combo, null);
                    } else
                        giftSender.onGiftPanelSelected(roomId, roomType, baseGiftPanelBean, comboCount, combo, sendToUsers, 1, sendWay, isDesignatedGifts, sendMode);
                }
                // Posted after every route that got past the empty check, including the one where
                // sendGift only opened its confirm dialog.
                EventBus.getDefault().post(new GiftSendClickEvent());
            }
        });
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // viewHolder can be null here, so the panel is destroyed only when it exists.
        if (viewHolder != null)
            viewHolder.giftPanel.onDestroyPanel();
    }

    @Override
    public void showPanel() {
        // The slice is made visible first; then the panel opens and refreshes its balance, on
        // every call.
        super.showView(false);
        viewHolder.giftPanel.openPanel();
        viewHolder.giftPanel.refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoWrapper userInfoWrapper) {
        // A receiver change always reopens the panel before it hands the new receiver on.
        showPanel();
        if (viewHolder.giftPanel != null)
            viewHolder.giftPanel.onReceiverChanged(userInfoWrapper);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftPanelDismissEvent onCloseGiftPanel) {
        onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent onBUpdateExpEvent) {
        viewHolder.giftPanel.refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenveVoPayload rewardPacket) {
        // A reward payload refreshes the package list adapter, while PackageChangedEvent below
        // refreshes the package tab instead.
        viewHolder.giftPanel.refreshPackageAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent pkPackageBeanBeLimitBySelfEvent) {
        viewHolder.giftPanel.refreshPackageTab();
    }

}
