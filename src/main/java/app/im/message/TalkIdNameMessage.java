/*
 * Reads a room id and name from JSON, each only when present: a missing id stays 0, a missing
 * talkName stays null, and a JSONException is logged.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间名称信息
 */
public class TalkIdNameMessage extends UnilateralMessage {

    private static final String idKey = "id";
    private static final String talkNameKey = "talkName";
    /**
     * 房间id
     */
    public int id;
    /**
     * 房间名称
     */
    public String talkName;

    public TalkIdNameMessage(String json) {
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
