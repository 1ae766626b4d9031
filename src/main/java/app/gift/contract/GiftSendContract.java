/*
 * Declares gift sending in three roles: a presenter that sends goods by type, id and count from
 * one user to an array of receivers, a view that shows single and batch outcomes, and a listener
 * for choices made in the gift panel. sendGift delivers its result through the passed ApiObserver.
 */
package app.gift.contract;

import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface GiftSendContract {

    interface GiftSendPresenter {

        void sendGift(int goodsType, int goodsId, int goodsNum, int discountType,
                int sendType, int roomId, UserInfo sendUser, UserInfo[] receiveUsers, int receiveSelectIndex,
                ApiObserver<GiftSendRespBean> observer);
    }

    interface GiftSendView extends PresenterView {

        void showSendSuccess(int goodsId, int goodsNum);

        void showSendFailure(int code, int errMsg);

        void showGiftBatch(UserInfo[] userList, BaseGiftPanelBean item, int receiveSelectIndex,
                int selectCount);

        /**
         * Takes the same arguments as showGiftBatch plus successCount, the number of sends that
         * succeeded.
         */
        void showGiftBatchResult(UserInfo[] userList, BaseGiftPanelBean item, int receiveSelectIndex,
                int selectCount, int successCount);
    }

    interface GiftPanelListener {

        void onGiftPanelSelected(int goodsId, int goodsType, BaseGiftPanelBean item, int selectCount,
                int sendType, UserInfo[] selectedUsers, int discountType, int roomId, boolean isSuit, int receiveSelectIndex);

        void onBatchPanelSelected(int goodsId, int goodsType, BaseGiftPanelBean item, int selectCount,
                int sendType, UserInfo[] selectedUsers, int discountType);
    }
}
