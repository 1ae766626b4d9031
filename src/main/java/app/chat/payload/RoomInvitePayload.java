/*
 * Carries a room-invite chat message whose only field is a RoomInfo, stored in the JSON under the
 * room key.
 */
package app.chat.payload;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.util3.JsonUtils;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomInvitePayload {

    private static final String ROOM_KEY = "room";
    public RoomInfo room;

    public RoomInvitePayload() {}

    /**
     * room is converted by JsonUtils.toJson before it is put under the room key. The string
     * constructor reads it back with optString and JsonUtils.fromJson, so the two directions share
     * this encoding.
     */
    public String toPayloadJson(BaseChatMessage model) {
        JSONObject jsonObject = model.toJsonObject();
        try {
            jsonObject.put(ROOM_KEY, JsonUtils.toJson(room));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Without a room key, room stays null. Malformed text is logged with the ChatInviteRoomMessage
     * prefix.
     */
    public RoomInvitePayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(ROOM_KEY)) {
                room = JsonUtils.fromJson(jsonObject.optString(ROOM_KEY), RoomInfo.class);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "ChatInviteRoomMessage:创建消息失败：" + e.getMessage());
        }
    }
}
