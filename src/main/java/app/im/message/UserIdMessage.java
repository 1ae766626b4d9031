/*
 * Reads one userId from a JSON message; it stays 0 when the key is missing or holds no number, or
 * when the JSON cannot be parsed, in which case the error is logged.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户id消息
 */
public class UserIdMessage extends UnilateralMessage {

    private static final String userIdKey = "userId";
    /**
     * 用户id
     */
    public int userId;

    public UserIdMessage(String json) {
        super(json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
