package com.telvavan.yindui.bussinessModel.api.message.system;

import com.hjq.toast.ToastUtils;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are read from the JSON text. Any key that is absent stays 0.
 */
public class SystemMicViolationMessage extends BaseSystemMessage {
    private static final String KEY_ROOMID = "roomId";
    private static final String KEY_MIC_INDEX = "microphoneIndex";
    private static final String KEY_ROOMTYPE = "roomType";


    public int microphoneIndex;
    public int roomId;
    public int roomType;

    public SystemMicViolationMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // When "messageExtern" is present, its string value is parsed as JSON and only that
            // inner object is read, not the outer one.
            if (jsonObject.has("messageExtern")) {
                jsonObject = new JSONObject(jsonObject.getString("messageExtern"));
            }
            if (jsonObject.has(KEY_ROOMID)) {
                roomId = jsonObject.optInt(KEY_ROOMID);
            }
            if (jsonObject.has(KEY_ROOMTYPE)) {
                roomType = jsonObject.optInt(KEY_ROOMTYPE);
            }
            if (jsonObject.has(KEY_MIC_INDEX)) {
                microphoneIndex = jsonObject.optInt(KEY_MIC_INDEX);
            }
        } catch (JSONException e) {
            Logger.error("ExampleRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    public void parse() {
        // 麦位中了违规
        if (microphoneIndex > 0) {
            // This changes the field itself, so a second parse call adds one again. Index 2 shows
            // as "3号"; index 0 takes the branch with no number.
            microphoneIndex++; // 显示时从1开始计数
            ToastUtils.show( microphoneIndex + "号麦位背景审核未通过");
        } else {
            ToastUtils.show("麦位背景审核未通过");
        }

    }
}
