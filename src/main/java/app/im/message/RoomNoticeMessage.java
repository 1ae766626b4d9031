/*
 * Reads a room notice from JSON: roomId, a seconds count, a messageType and the message text, each
 * only when its key exists, using literal key names instead of constants. Missing keys leave 0 or
 * null, and a parse error is logged.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间通知消息
 */
public class RoomNoticeMessage extends UnilateralMessage {
    /**
     * 房间id
     */
    public int roomId;
    /**
     * 秒数
     */
    public int seconds;
    /**
     * 消息类型
     */
    public int messageType;
    /**
     * 消息内容
     */
    public String message;

    public RoomNoticeMessage(String json) {
        super(json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("roomId")) {
                roomId = jsonObject.optInt("roomId");
            }
            if (jsonObject.has("seconds")) {
                seconds = jsonObject.optInt("seconds");
            }
            if (jsonObject.has("messageType")) {
                messageType = jsonObject.optInt("messageType");
            }
            if (jsonObject.has("message")) {
                message = jsonObject.optString("message");
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
