/*
 * Parses a safety-tip chat message whose warningMessage key holds a list of tip beans, and defines
 * three byte warning levels from 1 to 3.
 */
package app.chat.payload;

import com.telvavan.yindui.bussinessModel.api.bean.ChatSafeTipMessageBean;

import java.util.List;

import app.util3.JsonUtils;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeTipPayload {
    public static final byte WARNING_LEVEL_1 = 1;
    public static final byte WARNING_LEVEL_2 = 2;
    public static final byte WARNING_LEVEL_3 = 3;


    public List<ChatSafeTipMessageBean> tips;

    /**
     * tips stays null when the key is absent or the text is malformed, so readers need a null
     * check before iterating.
     */
    public SafeTipPayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("warningMessage")) {
                tips = JsonUtils.fromJsonList(jsonObject.optString("warningMessage"), ChatSafeTipMessageBean.class);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
