package app.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push to show while the app is in the background (command 100): notifyType 1 helper message,
 * 2 system notification with title and content, 3 CP application. Missing keys keep their
 * defaults.
 */
public class HelperPushMessage {
    private static final String KEY_NOTIFY_TYPE = "notifyType";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    public int notifyType;
    public String title;
    public String content;

    public HelperPushMessage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            notifyType = jsonObject.optInt(KEY_NOTIFY_TYPE);
            if (jsonObject.has(KEY_TITLE)) {
                title = jsonObject.optString(KEY_TITLE);
            }
            if (jsonObject.has(KEY_CONTENT)) {
                content = jsonObject.optString(KEY_CONTENT);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
