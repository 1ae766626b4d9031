/*
 * Message subclass in which UnilateralMessage parses the user under infoKey; this constructor then
 * parses the same JSON again to read the int value under "balance".
 */
package message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间数值通知消息：userInfo为相关用户（来自infoKey），value为通知的数值（键 balance）。
 * Posted as RedBagMessage (room message 60003), which reads its user from "user".
 */
public class ValueNoticeMessage extends UnilateralMessage {

    private static final String valueKey = "balance";

    public int value;

    public ValueNoticeMessage(String json, String infoKey) {
        super(json, infoKey);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 when the key is missing or not numeric, so a value of 0 can also mean
            // the key was absent.
            value = jsonObject.optInt(valueKey);
        } catch (JSONException e) {
            // Invalid JSON is only logged; value stays 0 and the message is still built.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
