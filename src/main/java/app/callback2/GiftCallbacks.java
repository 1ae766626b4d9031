/*
 * Splits the gift panel by role. GoodsCallbacks holds the data queries, each answering through an
 * ApiObserver; GiftSendCallbacks holds commands that return nothing; GiftPanelActions is the
 * presenter view that receives panel state to display. GiftBridge implements GoodsCallbacks.
 */
package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.chat.bean.CurrentRoomInfo;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

/**
 * 礼物面板模块的接口
 */
public interface GiftCallbacks {

    public interface GoodsCallbacks {
        /**
         * Implementers receive the arguments in this order; GiftBridge forwards all seven by
         * position to GiftApi.sendUserGift, so reordering them changes what that call receives.
         */
        void queryGoodsNum(String userId, int giftId, int giftNum, int goodsSendType, int noticeState, String message, ApiObserver<GoodsNumInfoBean> callback);

        void queryBalance(String userId, ApiObserver callback);

        void queryGiftCount(String userId, ApiObserver<Integer> callback);

        void queryGiftLimit(int force, ApiObserver callback);

        void queryCurrentRoom(String userId, ApiObserver<CurrentRoomInfo> callback);

    }

    public interface GiftSendCallbacks {

        /**
         * The price travels as a String, while quantity and giftId are ints.
         */
        void sendGift(String targetId, BaseGiftPanelBean item, int quantity, int tabIndex, int type, int giftId, String price);

        void requestGiftList(String targetId);

        void sendBatchGift(String targetId, BaseGiftPanelBean item, int quantity, int giftId, String price);

        void requestGiftDetail(String userId);

        void requestGiftCategory(int status);

        void requestGiftFeedback(String title);
    }

    public interface GiftPanelActions extends PresenterView {
        /**
         * Takes the same GoodsNumInfoBean type that queryGoodsNum delivers, next to the panel bean
         * and the current position.
         */
        void showGiftPanel(BaseGiftPanelBean bean, int curPos, boolean isMine, GoodsNumInfoBean goodsNumInfoBean, int type);
        
        void updateCombo(int combo, int tabRoll);
        
        void showTips(int tipFace);
        
        void hideGiftPanel();

        void setGiftCount(int city);
        
        void setSelectedTab(int tab);

        void setBalance(int id);

        void setGiftPosition(int curIndex);

        void clearGiftSelection();

        void showGiftDetail(BaseGiftPanelBean bean, int id, boolean force, GoodsNumInfoBean goodsNumInfoBean);

        void showRoomInfo(CurrentRoomInfo bean);

    }

}
