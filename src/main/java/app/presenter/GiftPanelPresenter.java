/*
 * Routes each gift panel request through the GiftBridge loader and turns the result into a single
 * view call through dispatch. Each public method starts one loader query with a new observer.
 * Success dispatches one view method, and an API error dispatches another that receives the error
 * code. Both send methods use queryGoodsNum and differ in the mode argument, 1 or 2. The same
 * value reaches updateCombo on failure, so the view can tell which send failed. The last two
 * requests ignore the returned body and only signal the view.
 */
package app.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.chat.bean.CurrentRoomInfo;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge.GiftBridge;
import app.callback2.GiftCallbacks;

/**
 * 礼物面板 Presenter
 */
public class GiftPanelPresenter extends PresenterList<GiftCallbacks.GiftPanelActions> implements GiftCallbacks.GiftSendCallbacks {

    // 礼物加载器
    private GiftCallbacks.GoodsCallbacks loader = new GiftBridge();

    // 构造方法
    public GiftPanelPresenter(GiftCallbacks.GiftPanelActions view) {
        super(view);
    }

    @Override
    public void sendGift(String targetId, BaseGiftPanelBean item, int quantity, int tabIndex, int type, int giftId, String price) {
        // Mode 1: giftId is passed as the goods id and tabIndex as the fifth argument; price is
        // forwarded as the given string.
        loader.queryGoodsNum(targetId, giftId, quantity, 1, tabIndex, price, new ApiObserver<GoodsNumInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.updateCombo(e.getCode(), 1));
            }

            @Override
            public void onSuccess(GoodsNumInfoBean bean) {
                // false is always passed here, and type is forwarded to the view only on this
                // path.
                dispatch(view -> view.showGiftPanel(item, quantity, false, bean, type));
            }
        });
    }

    @Override
    public void requestGiftList(String targetId) {
        // The count is handed to setGiftCount as the loader returns it, with no null check on the
        // Integer.
        loader.queryGiftCount(targetId, new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showTips(e.getCode()));
            }

            @Override
            public void onSuccess(Integer count) {
                dispatch(view -> view.setGiftCount(count));
            }
        });
    }

    @Override
    public void sendBatchGift(String targetId, BaseGiftPanelBean item, int quantity, int giftId, String price) {
        // Mode 2: the goods id comes from item, and giftId takes the fifth-argument slot that
        // sendGift fills with tabIndex.
        loader.queryGoodsNum(targetId, item.getGoodsId(), quantity, 2, giftId, price, new ApiObserver<GoodsNumInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.updateCombo(e.getCode(), 2));
            }

            @Override
            public void onSuccess(GoodsNumInfoBean bean) {
                // Unlike sendGift, this path calls showGiftDetail and forwards no type.
                dispatch(view -> view.showGiftDetail(item, quantity, false, bean));
            }
        });
    }

    @Override
    public void requestGiftDetail(String roomId) {
        loader.queryCurrentRoom(roomId, new ApiObserver<CurrentRoomInfo>() {
            @Override
            public void onApiError(ApiException e) {
                // A failure sends only the error code to setGiftPosition; success hands the whole
                // CurrentRoomInfo to showRoomInfo.
                dispatch(view -> view.setGiftPosition(e.getCode()));
            }

            @Override
            public void onSuccess(CurrentRoomInfo bean) {
                dispatch(view -> view.showRoomInfo(bean));
            }
        });
    }

    @Override
    public void requestGiftCategory(int limit) {
        // The observer is raw, so the result arrives as Object and is not read; success simply
        // hides the panel.
        loader.queryGiftLimit(limit, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.setSelectedTab(e.getCode()));
            }

            @Override
            public void onSuccess(Object bean) {
                dispatch(view -> view.hideGiftPanel());
            }
        });
    }

    @Override
    public void requestGiftFeedback(String targetId) {
        // As with the limit request, the result body is ignored: success clears the selection, and
        // failure passes the error code to setBalance.
        loader.queryBalance(targetId, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.setBalance(e.getCode()));
            }

            @Override
            public void onSuccess(Object bean) {
                dispatch(view -> view.clearGiftSelection());
            }
        });
    }
}
