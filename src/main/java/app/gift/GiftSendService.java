/*
 * Implements the gift-send presenter contract by passing every argument straight to
 * GiftApi.sendVoiceGifts, with no checks or state of its own; the result reaches the caller only
 * through the given ApiObserver.
 */
package app.gift;

import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;

import app.api.GiftApi;

import app.gift.contract.GiftSendContract;

/**
 * 实现礼物发送契约，委托 GiftApi 发送礼物。
 */
public class GiftSendService implements GiftSendContract.GiftSendPresenter {

    @Override
    public void sendGift(int giftId, int giftCount, int giftAmount, int comboCount,
                         int countType, int busType, UserInfo objUser,
                         UserInfo[] arrayTargets, int giftPkgFlag,
                         ApiObserver<GiftSendRespBean> responseCallback) {
        // Argument order differs from sendGift: the users come before amount and combo count, and
        // a fixed 0L fills the seventh slot.
        GiftApi.sendVoiceGifts(giftId, giftCount, objUser, arrayTargets,
                giftAmount, comboCount, 0L, countType, busType, giftPkgFlag,
                responseCallback);
    }
}
