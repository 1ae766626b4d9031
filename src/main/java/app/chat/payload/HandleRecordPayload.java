/*
 * Parses a handling-record chat message from JSON text into content, time and type fields; it has
 * no method that builds JSON.
 */
package app.chat.payload;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleRecordPayload {
    private static final String CONTEXTS_KEY = "contexts";
    private static final String HANDLE_TIME_KEY = "handleTime";
    private static final String TYPE_KEY = "type";

    /** 处理内容 */
    public String contexts;
    /** 处理时间*/
    public long  handleTime;
    /** 处理类型*/
    public int type;

    public HandleRecordPayload(){}

    /**
     * handleTime is read with optLong, so values beyond the int range keep full precision. Each
     * field is set only if its key exists. Malformed text is logged and leaves contexts null and
     * the numbers 0.
     */
    public HandleRecordPayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(CONTEXTS_KEY)) {
                contexts = jsonObject.optString(CONTEXTS_KEY);
            }
            if (jsonObject.has(HANDLE_TIME_KEY)) {
                handleTime = jsonObject.optLong(HANDLE_TIME_KEY);
            }
            if (jsonObject.has(TYPE_KEY)) {
                type = jsonObject.optInt(TYPE_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
