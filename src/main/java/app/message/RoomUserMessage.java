/*
 * Reads a room-user JSON payload after UnilateralMessage receives the same content. It takes room
 * id, type, name and picture, the user's id, sex, surfing, nick name and head picture, and a list
 * of tag ids. Each key is checked before reading, so absent keys leave ints at 0 and strings and
 * tagIds null. Malformed content is logged and leaves every field at its default.
 */
package app.message;

import java.util.List;

import app.chat.base.UnilateralMessage;

import app.util3.JsonUtils;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomUserMessage extends UnilateralMessage {

    public String headPic;
    public String nickName;
    public String roomName;// 房间名称
    public String messageExtern; // 消息扩展信息
    public String roomPic;// 房间图片
    public int roomId;// 房间ID
    public int roomType;// 房间类型
    public int sex; // 性别
    public int surfing;
    public int userId;
    public List<Integer> tagIds;

    public RoomUserMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("roomId")) {
                this.roomId = jsonObject.optInt("roomId");
            }
            if (jsonObject.has("roomType")) {
                this.roomType = jsonObject.optInt("roomType");
            }
            if (jsonObject.has("userId")) {
                this.userId = jsonObject.optInt("userId");
            }
            if (jsonObject.has("surfing")) {
                this.surfing = jsonObject.optInt("surfing");
            }
            if (jsonObject.has("sex")) {
                this.sex = jsonObject.optInt("sex");
            }
            if (jsonObject.has("message_extern")) {
                // Kept as raw text; this class does not parse the nested object.
                this.messageExtern = jsonObject.optString("message_extern");
            }
            if (jsonObject.has("roomName")) {
                this.roomName = jsonObject.optString("roomName");
            }
            if (jsonObject.has("roomPic")) {
                this.roomPic = jsonObject.optString("roomPic");
            }
            if (jsonObject.has("nickName")) {
                this.nickName = jsonObject.optString("nickName");
            }
            if (jsonObject.has("headPic")) {
                this.headPic = jsonObject.optString("headPic");
            }
            if (jsonObject.has("tagIds")) {
                // optString gives the array's JSON text, which JsonUtils decodes into Integer
                // values.
                this.tagIds = JsonUtils.fromJsonList(jsonObject.optString("tagIds"), Integer.class);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
