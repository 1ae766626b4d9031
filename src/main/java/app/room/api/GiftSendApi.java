package app.room.api;

import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;

import app.api.GiftApi;

import app.contract2.GiftContract;

/**
 * API implementation for sending gifts to room participants.
 * 向房间参与者发送礼物的API实现
 */
public class GiftSendApi implements GiftContract.Request2 {
    @Override
    public void requestGiftBatch(int toName, int exportType, int eType, int chapterDir, int roomId, int accountId, UserInfo con, UserInfo[] limiter, long eid, int idCounter, ApiObserver<GiftSendRespBean> mCallback) {
        GiftApi.sendVoiceGifts(toName, exportType, con, limiter, eType, chapterDir, eid, roomId, accountId, idCounter, mCallback);
    }
}
