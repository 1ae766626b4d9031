/*
 * Parses the same id and talkName keys as TalkIdNameMessage in the same way, so a missing key
 * leaves 0 or null and a parse error is logged.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间名称信息
 */
public class TalkNameMessage extends UnilateralMessage {

    private static final String idKey = "id";
    private static final String talkNameKey = "talkName";

    public int id;
    public String talkName;

    public TalkNameMessage(String json) {
        super(json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(idKey)) {
                id = jsonObject.optInt(idKey);
            }
            if (jsonObject.has(talkNameKey)) {
                talkName = jsonObject.optString(talkNameKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
