package app.im.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two sides of a contract change: the user who made it and the user it was made with. Missing
 * keys or malformed JSON leave both ids at 0.
 */
public class ImContentMessage {
    private final static String KEY_USER_ID = "userId";
    private final static String KEY_TO_USER_ID = "toUserId";

    public int fromUserId;
    public int toUserId;

    public ImContentMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(KEY_USER_ID)) {
                fromUserId = jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_TO_USER_ID)) {
                toUserId = jsonObject.optInt(KEY_TO_USER_ID);
            }
        } catch (JSONException e) {
            Logger.log("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
