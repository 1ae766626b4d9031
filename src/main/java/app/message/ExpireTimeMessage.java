/*
 * Reads a long expireTime from a JSON content string. If the key is missing or the JSON is
 * malformed, expireTime stays 0, and malformed JSON is also logged.
 */
package app.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpireTimeMessage {

    public static final String EXPIRE_TIME_KEY = "expireTime";

    public long expireTime;

    public ExpireTimeMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(EXPIRE_TIME_KEY)) {
                this.expireTime = jsonObject.optLong(EXPIRE_TIME_KEY);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
