/*
 * Reads userId, picUrl, messageId and validateState from a JSON content string, plus an index from
 * a nested object stored as text under messageExtern. If the nested text is not valid JSON, the
 * error is logged and index stays 0, while the top-level fields already read are kept.
 */
package app.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PicMessage {

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PIC_URL = "picUrl";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_VALIDATE_STATE = "validateState";

    public int userId;
    public String picUrl;
    public int messageId;
    public int index;
    public int validateState;

    public PicMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(KEY_USER_ID)) {
                this.userId = jsonObject.optInt(KEY_USER_ID);
            }
            if (jsonObject.has(KEY_PIC_URL)) {
                this.picUrl = jsonObject.optString(KEY_PIC_URL);
            }
            if (jsonObject.has(KEY_MESSAGE_ID)) {
                this.messageId = jsonObject.optInt(KEY_MESSAGE_ID);
            }
            if (jsonObject.has(KEY_VALIDATE_STATE)) {
                this.validateState = jsonObject.optInt(KEY_VALIDATE_STATE);
            }

            // The key is spelled messageExtern here; a payload that uses message_extern instead
            // leaves index at 0.
            if (jsonObject.has("messageExtern")) {
                String viewedKey = jsonObject.optString("messageExtern");
                JSONObject jsonObject1 = new JSONObject(viewedKey);
                if (jsonObject1.has("index")) {
                    index = jsonObject1.optInt("index");
                }
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
