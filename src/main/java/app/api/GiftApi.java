/*
 * Sends gifts and goods through service methods from HttpManager, each keyed by a ConfigCache
 * parameter, mapping the response through HttpManager.DataExtractor, applying
 * IoMainTransformers.getIoMainTransformer() and subscribing the caller's observer. The room gift
 * calls also send a JSON array string from buildExtraJson, with the sender first and the
 * recipients after it, each entry carrying the best contract that RoomUserCache holds for that
 * user id. sendVoiceGifts chooses between a batch and a single-target service method, while
 * sendHandPaintedGifts always sends a comma-joined id list.
 */
package app.api;

import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.manager.RoomUserCache;
import app.rx.IoMainTransformers;

import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import org.json.JSONArray;

public class GiftApi {
    /**
     * sendUserGift and sendGoods call the same sendGift service method with the same arguments and
     * differ only by key: "user_gift" here, "goods_send" there.
     */
    public static void sendUserGift(String userId, int giftId, int giftNum, int goodsSendType, int noticeState, String message, ApiObserver<GoodsNumInfoBean> observer) {
        HttpManager.getInstance().getApiService().sendGift(ConfigCache.getParam("user_gift"),
                        userId, giftId, giftNum, goodsSendType, noticeState, message)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(observer);
    }

    /**
     * Builds one entry per UserInfo in array order by calling toExtraJson with null and the
     * contract RoomUserCache returns for that user id, so {self, a, b} yields a three-element
     * array string in that order; a null element throws NullPointerException.
     */
    private static String buildExtraJson(UserInfo[] userInfos) {
        JSONArray jSONArray = new JSONArray();
        for (UserInfo userInfo : userInfos) {
            jSONArray.put(userInfo.toExtraJson(null,
                    RoomUserCache.getInstance().getBestContract(userInfo.getUserId())));
        }
        return jSONArray.toString();
    }

    public static void sendVoiceGifts(int roomId, int roomType, UserInfo selfInfo, UserInfo[] targetInfos,
                                      int giftId, int giftNum, long sendTimesId, int goodsSendType, int noticeState,
                                      int multiSend, ApiObserver<GiftSendRespBean> observer) {
        // A single target without multi-send goes to the single-gift endpoint
        if (targetInfos.length != 1 || multiSend == 1) {
            // Batch branch, reached with zero or several targets, or with multiSend equal to 1
            // even when there is a single target.
            StringBuffer stringBuffer = new StringBuffer();
            // The array is one longer than targetInfos so selfInfo sits at index 0 and target i
            // lands at i + 1, which is the order buildExtraJson keeps.
            UserInfo[] userInfoArr = new UserInfo[targetInfos.length + 1];
            userInfoArr[0] = selfInfo;
            int length = targetInfos.length;
            for (int i = 0; i < length; i++) {
                UserInfo userInfo = targetInfos[i];
                stringBuffer.append(userInfo.getUserId() + ",");
                userInfoArr[i + 1] = userInfo;
            }
            // Drops the trailing comma: ids 5 and 9 give "5,9," and then "5,9". With no targets
            // the buffer is empty and substring(0, -1) throws StringIndexOutOfBoundsException, so
            // at least one target is required.
            String substring = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            // multiSend is forwarded only on this batch call, under key "voice_gifts", together
            // with the joined ids and the extra JSON for sender plus targets.
            HttpManager.getInstance().getApiService().giftBatches(ConfigCache.getParam("voice_gifts"),
                            roomId, roomType, substring, giftId,
                            giftNum, sendTimesId, goodsSendType, noticeState,
                            multiSend, buildExtraJson(userInfoArr))
                    .map(new HttpManager.DataExtractor<>())
                    .compose(IoMainTransformers.getIoMainTransformer()).subscribe(observer);
            // Returning here keeps the single-target request below from also being sent.
            return;
        }
        // Only one target is left and multiSend is not 1; its id goes alone under key
        // "voice_gift", and the extra JSON holds just the sender and that target.
        HttpManager.getInstance().getApiService().giftSendWithTimes(
                        ConfigCache.getParam("voice_gift"),
                        roomId, roomType, targetInfos[0].getUserId(), giftId,
                        giftNum, sendTimesId, goodsSendType, noticeState,
                        buildExtraJson(new UserInfo[]{selfInfo, targetInfos[0]}))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(observer);
    }

    public static void sendHandPaintedGifts(int roomId, int roomType, UserInfo[] userInfos,
                                            int noticeState, int index, String handPaintedInfo,
                                            ApiObserver<GiftSendRespBean> observer) {
        StringBuffer stringBuffer = new StringBuffer();
        UserInfo[] userInfoArr = new UserInfo[userInfos.length + 1];
        // The sender is built with UserInfo.buildSelf() rather than passed in, and takes index 0
        // so it comes first in the extra JSON.
        userInfoArr[0] = UserInfo.buildSelf();
        int length = userInfos.length;
        for (int i = 0; i < length; i++) {
            UserInfo userInfo = userInfos[i];
            stringBuffer.append(userInfo.getUserId() + ",");
            userInfoArr[i + 1] = userInfo;
        }
        // Same trailing-comma trim as in sendVoiceGifts, so an empty userInfos array throws
        // StringIndexOutOfBoundsException.
        String substring = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        // index and handPaintedInfo are forwarded unchanged under key "hand_painted_gifts", after
        // the joined ids and noticeState.
        HttpManager.getInstance().getApiService().sendGiftMulti(
                        ConfigCache.getParam("hand_painted_gifts"),
                        roomId, roomType, substring, noticeState, index, handPaintedInfo,
                        buildExtraJson(userInfoArr))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(observer);
    }

    public static void sendGoods(String userId, int giftId, int giftNum, int goodsSendType, int noticeState,
                                  String message, ApiObserver<GoodsNumInfoBean> observer) {
        // No room data or extra JSON goes with this call; message and the counts are forwarded
        // exactly as given.
        HttpManager.getInstance().getApiService().sendGift(ConfigCache.getParam("goods_send"),
                        userId, giftId, giftNum, goodsSendType, noticeState, message)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(observer);
    }
}
