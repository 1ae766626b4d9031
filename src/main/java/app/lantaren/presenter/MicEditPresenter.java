/*
 * Connects mic-seat edits and gift broadcasts to the attached views. onMicsUpdated packs each
 * mic's edit state into one string and sends it with the room type through the CodeApi model. It
 * then reports either that same string or the error code. Two main-thread EventBus handlers turn
 * gift and lucky-draw events into per-mic goods displays, using the model to map each receiving
 * user to a mic index. The constructor registers on the event bus, and onDestroy unregisters it.
 */
package app.lantaren.presenter;

import android.util.SparseArray;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.MicGoodsContract;
import app.im.message.LuckDrawMessage;
import app.manager.GoodsManager;
import app.model3.LargeGiftInfo;
import app.room.api.CodeApi;
import app.session.UserSession;
import app.util3.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MicEditPresenter extends PresenterList<MicGoodsContract.View2>
        implements MicGoodsContract.Listener {

    public MicGoodsContract.Request2 model;

    public MicEditPresenter(MicGoodsContract.View2 view) {
        super(view);
        model = new CodeApi();
        EventBusUtils.register(this);
    }

    @Override
    public void onMicsUpdated(int roomType, SparseArray<MicInfo> sparseArray) {
        // SparseArray walks its keys in ascending order, so the string follows mic order. With
        // states 1, 0 and 2 on mics 0 to 2 it becomes "102", and an empty array sends an empty
        // string.
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < sparseArray.size(); i++)
            states.append(sparseArray.get(sparseArray.keyAt(i)).getMicShowEditState());
        model.requestGoods(roomType, states.toString(), new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch((view) -> view.showGoodsTotal(e.getCode()));
            }

            @Override
            public void onSuccess(Object var) {
                // The success path shows the state string that was sent, not anything read from
                // the response.
                dispatch((view) -> view.showGoodsName(states.toString()));
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LargeGiftInfo giftInfo) {
        // Gifts of goods type 10 produce no mic display here.
        if (giftInfo.goods.goodsType == 10)
            return;
        for (UserInfo userInfo : giftInfo.users) {
            int micIndex = model.getGoodsCount(userInfo.getUserId());
            // A returned index of 0 skips that user; every other index gets its own showGoodsItem
            // call.
            if (micIndex == 0) continue;
            dispatch((view) -> view.showGoodsItem(micIndex, giftInfo.goods, giftInfo.count));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage message) {
        // Draws by the signed-in user are ignored, and goods unknown to GoodsManager drop the
        // whole message.
        if (message.userId == UserSession.getInstance().getUser().userId)
            return;
        GoodsItemBean info = GoodsManager.getInstance().getGoodsByTypeAndId(message.goodsType, message.goodsId);
        if (info == null) return;
        for (UserInfo userInfo : message.getOtherUsers()) {
            int micIndex = model.getGoodsCount(userInfo.getUserId());
            if (micIndex == 0) continue;
            dispatch((view) -> view.showGoodsItem(micIndex, info, message.goodsNum));
        }
    }
}
