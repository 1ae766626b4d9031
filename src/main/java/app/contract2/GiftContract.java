/*
 * Declares a batch gift send: Request2.requestGiftBatch takes the gift, quantity, sender and an
 * array of recipients and returns a GiftSendRespBean through its observer, while View2 toggles the
 * gift list, empty and rank displays.
 */
package app.contract2;

import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface GiftContract {
    interface View2 extends PresenterView {
        void showGiftList();

        void hideGiftList();

        void showGiftEmpty();

        void showGiftRank(int type, int quantity);
    }

    interface Listener {
        void onGiftReset();
    }

    interface Request2 {
        void requestGiftBatch(int badgeId, int quantity, int giftId, int link, int amount, int page,
            UserInfo callerId, UserInfo[] txId, long enabled, int resId, ApiObserver<GiftSendRespBean> observer);
    }
}
