/*
 * Reads userId, module and a long time from a JSON content string after UnilateralMessage receives
 * the same content. Keys are checked with has before reading, so absent ones leave fields at 0.
 * Malformed content is logged and leaves all three at 0.
 */
package app.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleTimeMessage extends UnilateralMessage {
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MODULE = "module";
    private static final String KEY_TIME = "time";

    public int userId;
    public int module;
    public long time;


    public ModuleTimeMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(KEY_USER_ID)) {
                this.userId = jsonObject.optInt(KEY_USER_ID);
            }
            if (jsonObject.has(KEY_MODULE)) {
                this.module = jsonObject.optInt(KEY_MODULE);
            }
            if (jsonObject.has(KEY_TIME)) {
                // time uses optLong, so values past the int range are kept.
                this.time = jsonObject.optLong(KEY_TIME);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
