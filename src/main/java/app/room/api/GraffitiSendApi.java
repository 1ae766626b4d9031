/*
 * Sends hand-painted gifts by forwarding every argument, including the UserInfo array and the data
 * string, unchanged to GiftApi.sendHandPaintedGifts, whose GiftSendRespBean result goes to obs.
 */
package app.room.api;

import app.api.GiftApi;
import app.callback.ApiObserver;
import app.contract2.GiftSendContract;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.login.bean.UserInfo;

public class GraffitiSendApi implements GiftSendContract.Request2 {
    @Override
    public void requestGiftSend(int type, int count, UserInfo[] infos, int what, int objId, String data, ApiObserver<GiftSendRespBean> obs) {
        GiftApi.sendHandPaintedGifts(type, count, infos, what, objId, data, obs);
    }
}
