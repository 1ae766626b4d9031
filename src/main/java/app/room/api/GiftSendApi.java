/*
 * Implements GiftContract.Request2 by handing a batch gift send to GiftApi.sendVoiceGifts, which
 * reports a GiftSendRespBean to the observer.
 */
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
    public void requestGiftBatch(int roomId, int roomType, int giftId, int giftNum, int goodsSendType, int noticeState, UserInfo self, UserInfo[] targets, long sendTimesId, int index, ApiObserver<GiftSendRespBean> observer) {
        // Arguments are reordered here. self and targets move ahead of giftId, and sendTimesId
        // comes before goodsSendType and noticeState.
        GiftApi.sendVoiceGifts(roomId, roomType, self, targets, giftId, giftNum, sendTimesId, goodsSendType, noticeState, index, observer);
    }
}
