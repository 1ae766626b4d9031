/*
 * Carries a text chat message with a type code, the text, an extra type code and a state. It is
 * merged into a base message's JSON for sending and parsed from received JSON.
 */
package app.chat.payload;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessagePayload {
    private static final String MESSAGE_TYPE_KEY = "messageType";
    private static final String MESSAGE_ITEM_TYPE_KEY = "messageItemType";
    private static final String MESSAGE_KEY = "message";
    private static final String MESSAGE_STATE_KEY = "messageState";
    /**
     * 文本消息类型
     */
    public int messageType;
    /**
     * 文本消息内容
     */
    public String message;
    /**
     * 消息额外类型
     */
    public int messageItemType;
    /**
     * 文本消息状态
     */
    public int messageState;

    public TextMessagePayload() {}

    /**
     * Writes messageType, message and messageItemType; messageState is parsed by the string
     * constructor but is not written here. A null message drops its key, and a JSONException
     * prints its trace and returns the empty string.
     */
    public String toPayloadJson(BaseChatMessage model) {
        JSONObject jsonObject = model.toJsonObject();
        try {
            jsonObject.put(MESSAGE_TYPE_KEY, messageType);
            jsonObject.put(MESSAGE_KEY, message);
            jsonObject.put(MESSAGE_ITEM_TYPE_KEY, messageItemType);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each of the four keys is applied only if it is present, so {"message":"hi"} yields message
     * "hi" with all three codes at 0. Malformed text is logged and leaves message null.
     */
    public TextMessagePayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(MESSAGE_KEY)) {
                message = jsonObject.optString(MESSAGE_KEY);
            }
            if (jsonObject.has(MESSAGE_TYPE_KEY)) {
                messageType = jsonObject.optInt(MESSAGE_TYPE_KEY);
            }
            if (jsonObject.has(MESSAGE_ITEM_TYPE_KEY)) {
                messageItemType = jsonObject.optInt(MESSAGE_ITEM_TYPE_KEY);
            }
            if (jsonObject.has(MESSAGE_STATE_KEY)) {
                messageState = jsonObject.optInt(MESSAGE_STATE_KEY);
            }

        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
