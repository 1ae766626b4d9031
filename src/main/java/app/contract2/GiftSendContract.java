/*
 * Declares gift sending to several users: Request2.requestGiftSend delivers a GiftSendRespBean to
 * its observer, View2 shows counts and the send result together with a list of graffiti beans, and
 * Listener is told when a batch has gone out with the same users and quantity.
 */
package app.contract2;

import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface GiftSendContract {
    interface View2 extends PresenterView {
        void showGiftCount(int quantity);

        void showGiftResult(GiftSendRespBean data, List<GraffitiBean> aimUserId, boolean sendGiftId);
    }

    interface Listener {
        void onGiftBatchSent(int type, int status, UserInfo[] userInfos, int quantity, int channelType,
            List<GraffitiBean> graffitiBeans, int push);
    }

    interface Request2 {
        void requestGiftSend(int type, int status, UserInfo[] userInfos, int quantity, int badgeId,
            String orderNo, ApiObserver<GiftSendRespBean> observer);
    }
}
