package com.telvavan.yindui.bussinessModel.api.message.system;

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
 * The tag value names this content type when messages are sent and received, so it must match what
 * senders use.
 */
@MessageTag(value = "YT:SYSTEM", flag = MessageTag.STATUS)
public class BaseSystemMessage extends MessageContent {

    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_UUID = "uuid";
    public static final int COMMAND_NEW_ROOM_SKY = 60001;    // 新房间上天邀请通知
    public static final int COMMAND_ROOM_RANDOM_INVITE = 101;
    public static final int COMMAND_PARTNER_CALL = 102;    // 匹配房间-通话提示信息
    public static final int COMMAND_H5MESSAGE_CHANGE = 512;
    public static final int COMMAND_MIC_VIOLATION = 308;    // 麦位违规
    public static final int COMMAND_USER_BAN = 10;    //     禁用
    public static final int COMMAND_VERIFY = 600;    // 验证

    public static final int COMMAND_CONTRACT_ACCEPT = 50001;    // 公会合约通知 - 接受合约
    public static final int COMMAND_CONTRACT_DELETE = 50003;    // 公会合约通知 - 合约被删除
    public static final int COMMAND_CONTRACT_CHANGE = 50004;    // 公会合约通知 - 合约被变更
    public int commandId; // 命令id
    public String jsonStr;
    public String uuid;

    public static final int FRIEND_STATE_CHANGE = 10001;    // 双方好友状态变化
    public static final int MATCH_ROOM_SUCCESS = 20001;    // 匹配房间成功
    public static final int MATCH_ROOM_TIME_OUT = 20002;    // 匹配房间超时
    public static final int USER_DETAIL_RECEIVE_GIFT = 30001;    // 个人详情收到礼物
    public static final int GLOBAL_NOTIFICATION = 30002;    // 全局通知
    public static final int REFRESH_USER_BALANCE = 30003;    // 刷新用户余额
    public static final int FIRST_RECHARGE_FINISH = 30004;    // 完成首充
    public static final int FIRST_DAY_RECHARGE_FINISH = 30005;    // 天天首充
    public static final int FIRST_WEEK_RECHARGE_FINISH = 30006;    // 首周首充
    public static final int RECEIVE_LUCK_ROOM_SEND = 30007;    // 吉运房开出奖励
    public static final int ROLL_RESULT_GLOBAL_NOTIFY = 40001;    // ROLL结果全员通知
    public static final int EXAMINE_AVATAR_PIC = 301;    // 审核头像图片是否合法
    public static final int VERIFY_IMG_IM = 302;    // 审核聊天消息图片
    public static final int EXAMINE_ROOM_BG = 304;    // 审核房间背景图片是否合法
    public static final int EXAMINE_ROOM_PIC_MESSAGE = 305;    // 审核发送图片
    public static final int EXAMINE_USER_DETAIL_BG = 309;    //审核个人背景
    public static final int PUSH = 100;    // 系统推送消息
    public static final int COMMAND_TASK_RED_DOT_TIPS = 10000;

    /**
     * Leaves every field at its default, with commandId 0 and jsonStr and uuid null.
     */
    public BaseSystemMessage() {

    }

    @Override
    public byte[] encode() {
        // Returns the JSON text as received, so a decoded message re-encodes to the same bytes.
        // Changes to commandId or uuid are not written back.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 转化成json
     */
    public JSONObject toJsonObject() {
        // Only commandId goes into this object; uuid and the other keys in jsonStr are left out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_COMMAND_ID, commandId);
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
        // The write order is commandId, jsonStr, uuid. The Parcel constructor reads in the same
        // order, so change both together.
        ParcelUtils.writeToParcel(dest, commandId);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    public BaseSystemMessage(byte[] data) {
        // The full payload is kept as text for encode and toString, even when parsing fails.
        jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Absent keys keep their defaults: commandId 0 and uuid null. Malformed JSON is only
            // logged and leaves both at those defaults.
            if (jsonObject.has(KEY_COMMAND_ID)) {
                commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
        } catch (JSONException e) {
            Logger.error("ExampleRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    public static final Parcelable.Creator<BaseSystemMessage> CREATOR = new Parcelable.Creator<BaseSystemMessage>() {
        @Override
        public BaseSystemMessage createFromParcel(Parcel source) {
            return new BaseSystemMessage(source);
        }

        @Override
        public BaseSystemMessage[] newArray(int size) {
            return new BaseSystemMessage[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes.
     */
    public BaseSystemMessage(Parcel in) {
        commandId = ParcelUtils.readIntFromParcel(in);
        jsonStr = ParcelUtils.readFromParcel(in);
        uuid = ParcelUtils.readFromParcel(in);
    }

}
