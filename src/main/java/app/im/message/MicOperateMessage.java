/*
 * Parses a mic operation message from JSON into the acting userId, the target toUserId, the mic
 * index, state, type and giftNum, each only when its key is present. A JSONException is logged and
 * stops parsing, so fields after the failure keep their 0 default.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 麦克风消息
 */
public class MicOperateMessage extends UnilateralMessage {

    private static final String userIdKey = "userId";
    private static final String toUserIdKey = "toUserId";
    public int userId;
    public int toUserId;
    public int state;
    /**
     * The comment below pairs these values with on mic, off mic, kick and ban, but this class does
     * not compare any field with them.
     */
    public static final int valueOne = 1;
    public static final int valueTwo = 2;
    public static final int valueThree = 3;
    public static final int valueFour = 4;
    //1 上麦 2 下麦 3 踢人 4 禁麦
    private static final String indexKey = "index";
    private static final String typeKey = "type";
    private static final String giftNumKey = "giftNum";
    public int index;
    public int type;
    public int giftNum;

    private static final String stateKey = "state";

    public MicOperateMessage(String json) {
        super(json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }
            if (jsonObject.has(toUserIdKey)) {
                toUserId = jsonObject.optInt(toUserIdKey);
            }
            if (jsonObject.has(indexKey)) {
                index = jsonObject.optInt(indexKey);
            }
            if (jsonObject.has(stateKey)) {
                state = jsonObject.optInt(stateKey);
            }
            if (jsonObject.has(typeKey)) {
                type = jsonObject.optInt(typeKey);
            }
            // A missing giftNum stays 0, so a message without it reads the same as one that sends
            // 0.
            if (jsonObject.has(giftNumKey)) {
                giftNum = jsonObject.optInt(giftNumKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "RCMicMessage：：创建消息失败：" + e.getMessage());
        }
    }

}
