/*
 * Parses a red-envelope rain push from JSON into its redId, roomId, goods level and time, each set
 * only when its key exists; a JSONException is logged and stops the parse.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包雨 推动 及 时间同步
 */
public class RedEnvelopeMessage extends UnilateralMessage {

    private static final String redIdKey = "redId";
    private static final String roomIdKey = "roomId";
    private static final String timeKey = "time";
    private static final String redGoodsLevelKey = "redGoodsLevel";

    /**
     * redId is kept as a string, so a numeric id in the JSON is stored in its text form; for
     * example, 42 becomes "42".
     */
    public String redId;
    public int roomId;
    public int redGoodsLevel;
    public long time;

    public RedEnvelopeMessage(String json) {
        // Unlike the other messages here, the base constructor receives a second argument, "user",
        // along with the JSON.
        super(json, "user");

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(redIdKey)) {
                redId = jsonObject.optString(redIdKey);
            }
            if (jsonObject.has(roomIdKey)) {
                roomId = jsonObject.optInt(roomIdKey);
            }
            if (jsonObject.has(redGoodsLevelKey)) {
                redGoodsLevel = jsonObject.optInt(redGoodsLevelKey);
            }
            if (jsonObject.has(timeKey)) {
                time = jsonObject.optLong(timeKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
