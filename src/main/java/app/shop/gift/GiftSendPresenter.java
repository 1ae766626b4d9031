/*
 * Sends a gift through GiftSendService and turns the reply into local state changes and a view
 * update. Both entry points follow the same path: record a start time, call sendGift with an
 * ApiObserver, then on success report timing to Gift stats, refresh stored goods counts, post a
 * LargeGiftInfo event on the default EventBus, add friend integral per receiver, and finally
 * dispatch to the view. The panel path chooses which count store to update from its type argument,
 * while the batch path always updates the backpack and looks the goods up in GoodsManager before
 * posting. Errors report the API code to stats and to the view.
 */
package app.shop.gift;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.login.bean.UserInfo;

import app.stats.report.Gift;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.manager.BackpackManager;
import app.manager.GoodsManager;
import app.manager.FriendManager3;

import app.download2.GoodsDataManager;

import app.gift.contract.GiftSendContract;

import app.gift.GiftSendService;

import app.model3.LargeGiftInfo;

import org.greenrobot.eventbus.EventBus;

public class GiftSendPresenter extends PresenterList<GiftSendContract.GiftSendView>
        implements GiftSendContract.GiftPanelListener {

    /**
     * Each call hands this service an ApiObserver, and the reply comes back only through that
     * observer's onSuccess or onApiError.
     */
    private GiftSendContract.GiftSendPresenter giftApi = new GiftSendService();

    public GiftSendPresenter(GiftSendContract.GiftSendView targetView) {
        super(targetView);
    }

    @Override
    public void onGiftPanelSelected(int from,
                                    int target,
                                    final BaseGiftPanelBean giftPanelBean,
                                    int number,
                                    int comboId,
                                    final UserInfo[] userInfos,
                                    final int type,
                                    int scheme,
                                    boolean onlyLuxury,
                                    int giftWallType) {
        final UserInfo self = UserInfo.buildSelf();
        // Captured before the request so that both callbacks can report the elapsed milliseconds
        // to Gift stats.
        final long giftSendStartTime = System.currentTimeMillis();
        // The fifth argument is 1 here and 2 in the batch path, and scheme takes the fourth
        // position.
        giftApi.sendGift(from, target, scheme, number, 1, comboId, self, userInfos, giftWallType, new ApiObserver<GiftSendRespBean>() {
            @Override
            public void onSuccess(GiftSendRespBean result) {
                // A success is reported with the result code "0"; the error path sends the API
                // code as a string instead.
                Gift.INSTANCE.send("0", System.currentTimeMillis() - giftSendStartTime, giftPanelBean.getGoodsId());
                if (result != null) {
                    // type decides which local store takes the remaining count from the reply: 1
                    // sets the goods100 count, 2 updates the backpack entry for the returned goods
                    // id, and any other value leaves both stores unchanged.
                    switch (type) {
                        case 1:
                            GoodsDataManager.getInstance().setGoods100Count(result.getGoodsNumInfo().getGoodsNum());
                            break;

                        case 2:
                            BackpackManager.getInstance().updatePackage(result.getGoodsNumInfo().getGoodsId(), result.getGoodsNumInfo().getGoodsNum());
                            break;

                        default:
                            break;
                    }

                    // Goods whose type is 10 post no event and add no integral, but the view is
                    // still told below.
                    if (giftPanelBean.getGoodsType() != 10) {
                        // This is a fresh self built inside the callback, and it shadows the one
                        // that was passed to sendGift.
                        UserInfo self = UserInfo.buildSelf();
                        EventBus.getDefault().post(new LargeGiftInfo(self, userInfos, giftPanelBean.getGoodsInfo(), number,
                                type, comboId, result.getSendTimesId(), result.getSendTimes(), scheme, onlyLuxury, giftWallType));

                        // Every receiver gains price × number; for example, price 5 and number 3
                        // add 15 to each receiver, so three receivers get 15 apiece.
                        for (UserInfo userInfo : userInfos) {
                            FriendManager3.getInstance().addFriendIntegral(userInfo.getUserId(), giftPanelBean.getGoodsPrice() * number);
                        }
                    }
                    // Passes the remaining count from the reply together with type, so the view
                    // can tell which store changed.
                    dispatch(v -> v.showGiftBatchResult(userInfos, giftPanelBean, number, result.getGoodsNumInfo().getGoodsNum(), type));
                } else {
                    // A null reply is shown as failure code -9 with a second argument of 0.
                    dispatch(v -> v.showSendFailure(-9, 0));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Gift.INSTANCE.send("" + e.getCode(), System.currentTimeMillis() - giftSendStartTime, giftPanelBean.getGoodsId());
                dispatch(v -> v.showSendFailure(e.getCode(), 0));
            }
        });
    }

    @Override
    public void onBatchPanelSelected(int from,
                                     int target,
                                     final BaseGiftPanelBean giftPanelBean,
                                     int number,
                                     int comboId,
                                     final UserInfo[] userInfos,
                                     int panelType) {
        final UserInfo self = UserInfo.buildSelf();
        final long giftSendStartTime = System.currentTimeMillis();
        // The goods id takes the slot that scheme fills in the panel path, the fixed value 2 takes
        // the fifth slot, and panelType takes the giftWallType slot.
        giftApi.sendGift(from, target, giftPanelBean.getGoodsId(), number, 2, comboId, self, userInfos, panelType, new ApiObserver<GiftSendRespBean>() {
            @Override
            public void onSuccess(GiftSendRespBean result) {
                Gift.INSTANCE.send("0", System.currentTimeMillis() - giftSendStartTime, giftPanelBean.getGoodsId());
                if (result != null) {
                    // The backpack is updated on every non-null reply here, with no type switch.
                    BackpackManager.getInstance().updatePackage(result.getGoodsNumInfo().getGoodsId(), result.getGoodsNumInfo().getGoodsNum());
                    // When GoodsManager has no item for this type and id, the lookup returns null,
                    // and the event and the integral are both skipped.
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByTypeAndId(giftPanelBean.getGoodsType(), giftPanelBean.getGoodsId());
                    if (goodsItemBean != null && goodsItemBean.getGoodsType() != 10) {
                        // Unlike the panel path, the event carries the looked-up goods item, type
                        // 2, the goods id in the scheme position and onlyLuxury false.
                        EventBus.getDefault().post(new LargeGiftInfo(self, userInfos, goodsItemBean, number,
                                2, comboId, result.getSendTimesId(), result.getSendTimes(), giftPanelBean.getGoodsId(), false, panelType));

                        for (UserInfo userInfo : userInfos) {
                            // The integral uses the stored item's goods worth rather than the
                            // panel bean's price.
                            FriendManager3.getInstance().addFriendIntegral(userInfo.getUserId(), goodsItemBean.getGoodsWorth() * number);
                        }
                    }
                    dispatch(v -> v.showGiftBatch(userInfos, giftPanelBean, number, result.getGoodsNumInfo().getGoodsNum()));
                } else {
                    // A null reply reaches the view through showSendSuccess with code -9.
                    dispatch(v -> v.showSendSuccess(-9, 0));

                }
            }

            @Override
            public void onApiError(ApiException e) {
                Gift.INSTANCE.send("" + e.getCode(), System.currentTimeMillis() - giftSendStartTime, giftPanelBean.getGoodsId());
                dispatch(v -> v.showSendSuccess(e.getCode(), 0));
            }
        });
    }

}
