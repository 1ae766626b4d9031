/*
 * Carries a RoomInfo that JsonUtils decodes from text stored under the room key, and writes it
 * back the same way. toJsonString starts from the given chat message's own JSON, adds room as
 * serialized text, and returns an empty string if the put fails.
 */
package app.message;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.util3.JsonUtils;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomMessage2 {

    private static final String KEY_ROOM = "room";

    public RoomInfo room;

    public RoomMessage2(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(KEY_ROOM)) {
                this.room = JsonUtils.fromJson(jsonObject.optString(KEY_ROOM), RoomInfo.class);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    public String toJsonString(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            // Stored as a string value, matching how the constructor reads it with optString.
            jsonObject.put(KEY_ROOM, JsonUtils.toJson(room));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }
}
