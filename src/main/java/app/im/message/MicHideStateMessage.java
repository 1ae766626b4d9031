/*
 * Reads the statusStr text from a JSON message into a public field; a missing key leaves it null,
 * and a parse failure is logged with the class name as a prefix.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 麦克隐藏自己状态消息
 */
public class MicHideStateMessage extends UnilateralMessage {

    private static final String statusKey = "statusStr";
    public String statusStr;

    public MicHideStateMessage(String json) {
        super(json);

        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.has(statusKey)) {
                statusStr = jsonObject.optString(statusKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "RCMicHideStateChangeMessage：：创建消息失败：" + e.getMessage());
        }
    }
}
