/*
 * Carries a sent-goods chat message with a goods id and count plus the sender's name and id. It is
 * converted to JSON for sending and parsed back on receipt.
 */
package app.chat.payload;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SendUserGoodsPayload {

    private static final String GOODS_NUM_KEY = "goodsNum";
    private static final String GOODS_ID_KEY = "goodsId";
    private static final String SEND_USER_NAME_KEY = "sendUserName";
    private static final String SEND_USER_ID_KEY = "sendUserId";

    public int goodsId;
    public int goodsNum;
    public String sendUserName;
    /**
     * sendUserId is a String here, unlike userId and toUserId in DrawGoodsPayload and
     * GoodsSendPayload, and it is read with optString.
     */
    public String sendUserId;

    public SendUserGoodsPayload() {}

    /**
     * Puts all four fields onto the base message's JSON; a null sendUserName or sendUserId drops
     * that key. A JSONException prints its trace and returns the empty string.
     */
    public String toPayloadJson(BaseChatMessage model) {
        JSONObject jsonObject = model.toJsonObject();
        try {
            jsonObject.put(GOODS_ID_KEY, goodsId);
            jsonObject.put(GOODS_NUM_KEY, goodsNum);
            jsonObject.put(SEND_USER_NAME_KEY, sendUserName);
            jsonObject.put(SEND_USER_ID_KEY, sendUserId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * If the sender id arrives as a number such as 42, optString turns it into "42". Absent keys
     * leave the strings null and the numbers 0, and malformed text is logged.
     */
    public SendUserGoodsPayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(GOODS_ID_KEY)) {
                goodsId = jsonObject.optInt(GOODS_ID_KEY);
            }
            if (jsonObject.has(GOODS_NUM_KEY)) {
                goodsNum = jsonObject.optInt(GOODS_NUM_KEY);
            }
            if (jsonObject.has(SEND_USER_ID_KEY)) {
                sendUserId = jsonObject.optString(SEND_USER_ID_KEY);
            }
            if (jsonObject.has(SEND_USER_NAME_KEY)) {
                sendUserName = jsonObject.optString(SEND_USER_NAME_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
