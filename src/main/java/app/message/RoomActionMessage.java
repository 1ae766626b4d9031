/*
 * Reads roomId, roomType and a string actionId from a JSON content string. Malformed content is
 * logged, and the fields are left at their defaults.
 */
package app.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomActionMessage {
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_ROOM_TYPE = "roomType";
    private static final String KEY_ACTION_ID = "actionId";

    public int roomId;
    public int roomType;
    public String actionId;
    /**
     * Not read from content: every instance starts unprocessed, and no method in this class sets
     * it, so only outside code can change it.
     */
    public boolean processed = false;

    public RoomActionMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(KEY_ROOM_ID)) {
                this.roomId = jsonObject.optInt(KEY_ROOM_ID);
            }
            if (jsonObject.has(KEY_ROOM_TYPE)) {
                this.roomType = jsonObject.optInt(KEY_ROOM_TYPE);
            }
            if (jsonObject.has(KEY_ACTION_ID)) {
                // actionId stays null when the key is absent.
                this.actionId = jsonObject.optString(KEY_ACTION_ID);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
