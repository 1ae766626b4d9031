package com.telvavan.yindui.bussinessModel.api.message.chat;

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
 * Private-chat message body. The tag value names this content type when messages are sent and
 * received (the push receiver reads "YT:IM" too), so it must match what senders use. The command
 * payload classes in app.chat.payload add their own keys on top of toJsonObject().
 */
@MessageTag(value = "YT:IM", flag = MessageTag.ISCOUNTED)
public class BaseChatMessage extends MessageContent {

    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_MESSAGE_EXTERN = "message_extern";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_GOODS_TYPE = "goodsType";
    public int commandId; // 命令id
    public int userId; // 发送者id
    public String messageId; // 服务端消息id
    public String message_extern; // 扩展json
    public String jsonStr;
    public String uuid;
    public int goodsType;

    public BaseChatMessage() {

    }

    @Override
    public byte[] encode() {
        // Returns the JSON text as built or received, so a decoded message re-encodes to the same
        // bytes.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 转化成json
     */
    public JSONObject toJsonObject() {
        // The keys the byte constructor reads back; absent ids stay out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_COMMAND_ID, commandId);
            jsonObject.put(KEY_USER_ID, userId);
            jsonObject.put(KEY_GOODS_TYPE, goodsType);
            if (messageId != null) {
                jsonObject.put(KEY_MESSAGE_ID, messageId);
            }
            if (message_extern != null) {
                jsonObject.put(KEY_MESSAGE_EXTERN, message_extern);
            }
            if (uuid != null) {
                jsonObject.put(KEY_UUID, uuid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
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
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, messageId);
        ParcelUtils.writeToParcel(dest, message_extern);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);
        ParcelUtils.writeToParcel(dest, goodsType);
    }

    public BaseChatMessage(byte[] data) {
        // The full payload is kept as text for encode, toString and the payload parsers.
        jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            commandId = jsonObject.optInt(KEY_COMMAND_ID);
            userId = jsonObject.optInt(KEY_USER_ID);
            goodsType = jsonObject.optInt(KEY_GOODS_TYPE);
            if (jsonObject.has(KEY_MESSAGE_ID)) {
                messageId = jsonObject.optString(KEY_MESSAGE_ID);
            }
            if (jsonObject.has(KEY_MESSAGE_EXTERN)) {
                message_extern = jsonObject.optString(KEY_MESSAGE_EXTERN);
            }
            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    public static final Parcelable.Creator<BaseChatMessage> CREATOR = new Parcelable.Creator<BaseChatMessage>() {
        @Override
        public BaseChatMessage createFromParcel(Parcel source) {
            return new BaseChatMessage(source);
        }

        @Override
        public BaseChatMessage[] newArray(int size) {
            return new BaseChatMessage[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes.
     */
    public BaseChatMessage(Parcel in) {
        commandId = ParcelUtils.readIntFromParcel(in);
        userId = ParcelUtils.readIntFromParcel(in);
        messageId = ParcelUtils.readFromParcel(in);
        message_extern = ParcelUtils.readFromParcel(in);
        jsonStr = ParcelUtils.readFromParcel(in);
        uuid = ParcelUtils.readFromParcel(in);
        goodsType = ParcelUtils.readIntFromParcel(in);
    }

}
