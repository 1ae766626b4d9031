/*
 * Parses a chat message that carries only a title from JSON text.
 */
package app.chat.payload;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TitlePayload {

    /**
     * 标题
     */
    public String title;
    private static final String TITLE_KEY = "title";


    /**
     * title stays null when the key is missing or the text is malformed, and parse errors are
     * logged rather than thrown.
     */
    public TitlePayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(TITLE_KEY)) {
                title = jsonObject.optString(TITLE_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
