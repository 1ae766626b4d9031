/*
 * Carries a link-card chat message: a title, an image and a link, a second title, description and
 * URL, two type codes and a background value. toPayloadJson merges all nine fields into a base
 * message's JSON for sending. The string constructor reads them back from received text, so both
 * depend on the same nine key constants.
 */
package app.chat.payload;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkCardPayload {
    private static final String TITLE_KEY = "title";
    private static final String PIC_URL_KEY = "picUrl";
    private static final String LINK_URL_KEY = "linkUrl";
    private static final String SECOND_TITLE_KEY = "secondTitle";
    private static final String SECOND_DESC_KEY ="secondDesc";
    private static final String SECOND_URL_KEY = "secondUrl";
    private static final String MESSAGE_TYPE_KEY ="messageType";
    private static final String MESSAGE_ITEM_TYPE_KEY = "messageItemType";
    private static final String MAIL_BACKGROUND_KEY = "mailBackground";

    /**链接-卡片消息标题*/
    public String title;
    /**链接-卡片消息图片的链接地址 */
    public String picUrl;
    public String  linkUrl;
    /**
     * secondTitle, secondDesc and secondUrl travel under independent keys. Any of them may be
     * absent from received JSON, and a missing one stays null.
     */
    public String secondTitle;

    public String secondDesc;
    public String secondUrl;
    /**
     * messageType and messageItemType are plain ints with no values defined here, and an absent
     * key reads as 0.
     */
    public int messageType;
    public int messageItemType;
    public String  mailBackground;

    public LinkCardPayload() {}

    /**
     * Writes all nine fields onto the base message's JSON, replacing keys of the same name. The
     * order of the puts does not matter because lookups are by key. A null string drops its key. A
     * JSONException prints its trace and returns the empty string.
     */
    public String toPayloadJson(BaseChatMessage model) {
        JSONObject jsonObject = model.toJsonObject();
        try {
            jsonObject.put(TITLE_KEY, title);
            jsonObject.put(PIC_URL_KEY, picUrl);
            jsonObject.put(LINK_URL_KEY, linkUrl);
            jsonObject.put(SECOND_URL_KEY, secondUrl);
            jsonObject.put(SECOND_TITLE_KEY, secondTitle);
            jsonObject.put(SECOND_DESC_KEY, secondDesc);
            jsonObject.put(MESSAGE_TYPE_KEY, messageType);
            jsonObject.put(MESSAGE_ITEM_TYPE_KEY, messageItemType);
            jsonObject.put(MAIL_BACKGROUND_KEY, mailBackground);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each key is checked on its own. For example, {"title":"A","messageType":2} sets title to "A"
     * and messageType to 2, and leaves the other strings null and messageItemType 0. Malformed
     * text is logged.
     */
    public LinkCardPayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(TITLE_KEY)) {
                title = jsonObject.optString(TITLE_KEY);
            }
            if (jsonObject.has(PIC_URL_KEY)) {
                picUrl = jsonObject.optString(PIC_URL_KEY);
            }
            if (jsonObject.has(LINK_URL_KEY)) {
                linkUrl = jsonObject.optString(LINK_URL_KEY);
            }
            if (jsonObject.has(SECOND_TITLE_KEY)) {
                secondTitle = jsonObject.optString(SECOND_TITLE_KEY);
            }
            if (jsonObject.has(SECOND_DESC_KEY)) {
                secondDesc = jsonObject.optString(SECOND_DESC_KEY);
            }
            if (jsonObject.has(SECOND_URL_KEY)) {
                secondUrl = jsonObject.optString(SECOND_URL_KEY);
            }
            if (jsonObject.has(MAIL_BACKGROUND_KEY)) {
                mailBackground = jsonObject.optString(MAIL_BACKGROUND_KEY);
            }
            if (jsonObject.has(MESSAGE_TYPE_KEY)) {
                messageType = jsonObject.optInt(MESSAGE_TYPE_KEY);
            }
            if (jsonObject.has(MESSAGE_ITEM_TYPE_KEY)) {
                messageItemType = jsonObject.optInt(MESSAGE_ITEM_TYPE_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
