/*
 * Builds a room's mic list from JSON: roomId and roomType as integers, and a microphone object
 * whose keys are mic indexes and whose values carry pic and name. Each key becomes one MicInfo2,
 * in the order the JSON object iterates its keys, which JSON does not fix. A JSONException is
 * logged and ends parsing, and entries already added are kept.
 */
package app.im.message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间麦位列表消息
 */
public class RoomMicListMessage extends UnilateralMessage {

    private static final String roomIdKey = "roomId";
    private static final String roomTypeKey = "roomType";
    private static final String microphoneKey = "microphone";

    private static final String picKey = "pic";
    private static final String nameKey = "name";
    public int roomId;
    public int roomType;

    /**
     * Empty when microphone is absent; entries follow key iteration order, not index value, and
     * are not sorted.
     */
    public List<MicInfo2> micList = new ArrayList<>();

    public RoomMicListMessage(String json) {
        super(json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(roomIdKey)) {
                roomId = jsonObject.optInt(roomIdKey);
            }
            if (jsonObject.has(roomTypeKey)) {
                roomType = jsonObject.optInt(roomTypeKey);
            }
            if (jsonObject.has(microphoneKey)) {
                // optString returns an embedded object's JSON text, which is parsed again here, so
                // microphone works either as an object or as a string holding one.
                String json2 = jsonObject.optString(microphoneKey);
                JSONObject jsonObject2 = new JSONObject(json2);
                Iterator<String> its = jsonObject2.keys();
                while (its.hasNext()) {
                    MicInfo2 info = new MicInfo2();
                    String currentKey= its.next();
                    // The key is read as a decimal number; for example, "2" gives index 2.
                    info.index = Integer.parseInt(currentKey);
                    // optJSONObject returns null for a value that is not a JSON object; such an
                    // entry keeps pic and name null.
                    JSONObject currentJsonObject = jsonObject2.optJSONObject(currentKey);
                    if (currentJsonObject != null && currentJsonObject.has(picKey)) {
                        info.pic = currentJsonObject.optString(picKey);
                    }
                    if (currentJsonObject != null && currentJsonObject.has(nameKey)) {
                        info.name = currentJsonObject.optString(nameKey);
                    }

                    micList.add(info);
                }

            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * One mic slot: the index comes from the key, and pic and name come from the value, both left
     * null when absent.
     */
    public static class MicInfo2 {
        public int index;
        public String pic;
        public String name;
    }
}
