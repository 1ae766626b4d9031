package app.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Review result of a profile or room text (command 600): verifyType 1 nickname, 2 signature, 3
 * room name, 4 room description; verifyState 1 approved, 2 rejected; content is the reviewed text.
 * Posted on EventBus after the session user was patched. Missing keys keep their defaults.
 */
public class ProfileEvent {
    private static final String KEY_VERIFY_TYPE = "verifyType";
    private static final String KEY_VERIFY_STATE = "verifyState";
    private static final String KEY_NEED_REFRESH = "needRefresh";
    private static final String KEY_CONTENT = "content";

    public int verifyType;
    public int verifyState;
    public boolean needRefresh;
    public String content;

    public ProfileEvent(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            verifyType = jsonObject.optInt(KEY_VERIFY_TYPE);
            verifyState = jsonObject.optInt(KEY_VERIFY_STATE);
            needRefresh = jsonObject.optBoolean(KEY_NEED_REFRESH);
            if (jsonObject.has(KEY_CONTENT)) {
                content = jsonObject.optString(KEY_CONTENT);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
