/*
 * Pulls only the raw message_extern string out of a JSON message and leaves any nested parsing to
 * the caller; it has no base class, and a parse failure is logged and leaves messageExtern null.
 */
package app.im.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析消息扩展
 */
public class ExternMessage  {
    private static final String messageExternKey = "message_extern";
    public String messageExtern;

    public ExternMessage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.has(messageExternKey)) {
                messageExtern = jsonObject.optString(messageExternKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }
}
