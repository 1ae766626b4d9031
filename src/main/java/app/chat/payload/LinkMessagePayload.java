/*
 * Carries a link chat message with a link, text, a creation time and an image URL. It is converted
 * to JSON for sending and parsed from JSON on receipt.
 */
package app.chat.payload;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkMessagePayload {
    private static final String MESSAGE_LINK_KEY ="messageLink";
    private static final String MESSAGE_CONTENTS_KEY ="messageContents";
    private static final String CREATE_TIME_KEY ="createTime";
    private static final String MESSAGE_IMG_URL_KEY = "messageImgUrl";

    public String messageLink;
    public String messageContents;
    public long createTime;
    public String messageImgUrl;

    public LinkMessagePayload() {}

    /**
     * Adds the four fields onto the base message's JSON, with createTime written as a long. Null
     * strings drop their keys. On a JSONException the trace is printed and the empty string is
     * returned.
     */
    public String toPayloadJson(BaseChatMessage model) {
        JSONObject jsonObject = model.toJsonObject();
        try {
            jsonObject.put(MESSAGE_LINK_KEY, messageLink);
            jsonObject.put(MESSAGE_CONTENTS_KEY, messageContents);
            jsonObject.put(CREATE_TIME_KEY, createTime);
            jsonObject.put(MESSAGE_IMG_URL_KEY, messageImgUrl);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * createTime uses optLong, so a value such as 3000000000, above the int maximum of 2147483647,
     * survives intact. Missing keys leave the strings null and createTime 0, and malformed text is
     * logged.
     */
    public LinkMessagePayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(MESSAGE_LINK_KEY)) {
                messageLink = jsonObject.optString(MESSAGE_LINK_KEY);
            }
            if (jsonObject.has(MESSAGE_CONTENTS_KEY)) {
                messageContents = jsonObject.optString(MESSAGE_CONTENTS_KEY);
            }
            if (jsonObject.has(CREATE_TIME_KEY)) {
                createTime = jsonObject.optLong(CREATE_TIME_KEY);
            }
            if (jsonObject.has(MESSAGE_IMG_URL_KEY)) {
                messageImgUrl = jsonObject.optString(MESSAGE_IMG_URL_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
