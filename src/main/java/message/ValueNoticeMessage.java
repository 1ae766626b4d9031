package message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间数值通知消息：userInfo为相关用户（来自message_extern），value为通知的数值
 */
public class ValueNoticeMessage extends UnilateralMessage {

    private static final String valueKey = "value";

    public int value;

    public ValueNoticeMessage(String json) {
        super(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            value = jsonObject.optInt(valueKey);
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
