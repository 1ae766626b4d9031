package com.telvavan.yindui.bussinessModel.api.message.room;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice-room message body, sent to the room's chat room. Like the system messages it is a state
 * signal, handed to the listeners and not kept. RoomMessageDispatcher reads commandId, roomId and
 * uuid; the command's own keys are parsed from jsonStr by the app.im.message classes.
 */
@MessageTag(value = "YT:ROOM", flag = MessageTag.STATUS)
public class BaseRoomMessage extends MessageContent {

    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_UUID = "uuid";
    public int commandId; // 命令id
    public int roomId; // 房间号，0表示当前房间
    public String jsonStr;
    public String uuid;

    public BaseRoomMessage() {

    }

    @Override
    public byte[] encode() {
        // Returns the JSON text as received, so a decoded message re-encodes to the same bytes.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public String toString() {
        return jsonStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in the same order, so change both together.
        ParcelUtils.writeToParcel(dest, commandId);
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    public BaseRoomMessage(byte[] data) {
        jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            commandId = jsonObject.optInt(KEY_COMMAND_ID);
            roomId = jsonObject.optInt(KEY_ROOM_ID);
            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
        } catch (JSONException e) {
            Logger.error("RoomRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    public static final Parcelable.Creator<BaseRoomMessage> CREATOR = new Parcelable.Creator<BaseRoomMessage>() {
        @Override
        public BaseRoomMessage createFromParcel(Parcel source) {
            return new BaseRoomMessage(source);
        }

        @Override
        public BaseRoomMessage[] newArray(int size) {
            return new BaseRoomMessage[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes.
     */
    public BaseRoomMessage(Parcel in) {
        commandId = ParcelUtils.readIntFromParcel(in);
        roomId = ParcelUtils.readIntFromParcel(in);
        jsonStr = ParcelUtils.readFromParcel(in);
        uuid = ParcelUtils.readFromParcel(in);
    }

}
