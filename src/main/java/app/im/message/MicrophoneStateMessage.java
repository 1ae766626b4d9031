/*
 * Reads a user's mic state from JSON: userId, the mic index and microphoneState, each only when
 * present; parse failures are logged.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上麦状态消息
 */
public class MicrophoneStateMessage extends UnilateralMessage {


    private static final String userIdKey = "userId";
    public int userId;
    //Main 1上麦   2排麦   3倒计时的时候 4弹框 拒绝上麦
    private static final String indexKey = "index";
    public int index;

    private static final String microphoneStateKey ="microphoneState";
    /**
     * These are values for microphoneState, but this class stores the field without checking it
     * against them, so any integer is kept.
     */
    public static final int stateOne = 1;
    public static final int stateTwo = 2;
    public static final int stateThree = 3;
    public static final int stateFour = 4;

    public int microphoneState;

    public MicrophoneStateMessage(String json) {
        super(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }
            if (jsonObject.has(indexKey)) {
                index = jsonObject.optInt(indexKey);
            }
            if (jsonObject.has(microphoneStateKey)) {
                microphoneState = jsonObject.optInt(microphoneStateKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
