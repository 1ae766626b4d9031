/*
 * Sends a list of graffiti beans as one JSON payload to the given recipients and reports the
 * result. Before serialization, each bean is prepared and checked for the backpack flag. On
 * success, recipients receive friend integral, GraffitiList events are posted, and the view gets
 * the response with the list and the flag.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.manager.FriendManager3;

import app.util3.JsonUtils;

import app.contract2.GiftSendContract;

import app.model3.GraffitiList;

import app.room.api.GraffitiSendApi;

import org.greenrobot.eventbus.EventBus;

public class GraffitiSendPresenter extends PresenterList<GiftSendContract.View2> implements GiftSendContract.Listener {
    private app.contract2.GiftSendContract.Request2 api;

    public GraffitiSendPresenter(GiftSendContract.View2 view) {
        super(view);
        api = new GraffitiSendApi();
    }

    @Override
    public void onGiftBatchSent(int a, int b, UserInfo[] c, int d, int e, List<GraffitiBean> f, int g) {
        boolean hasPackage = false;
        // castLocationArray runs on each bean before JsonUtils.toJson, so its changes are part of
        // the sent JSON; a single backpack bean makes the whole batch count as backpack.
        for (GraffitiBean bean : f) {
            bean.castLocationArray();
            if (bean.isPackage()) {
                hasPackage = true;
            }
        }
        // Copied to an effectively final local so the anonymous observer can read it.
        boolean finalHasPackage = hasPackage;
        api.requestGiftSend(a, b, c, d, e, JsonUtils.toJson(f), new ApiObserver<GiftSendRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showGiftCount(e.getCode()));
            }

            @Override
            public void onSuccess(GiftSendRespBean data) {
                // g is credited once per recipient, not per bean; zero or negative values skip it.
                if (g > 0) {
                    for (UserInfo user : c) {
                        FriendManager3.getInstance().addFriendIntegral(user.getUserId(), g);
                    }
                }
                // Posts one GraffitiList per recipient, each wrapping the same list f: three
                // recipients post three identical events.
                for (UserInfo user : c) {
                    GraffitiList message = new GraffitiList(f);
                    EventBus.getDefault().post(message);
                }
                dispatch(view -> view.showGiftResult(data, f, finalHasPackage));
            }
        });
    }
}
