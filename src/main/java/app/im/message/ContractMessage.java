/*
 * Holds the contract level, score and type and the two user ids parsed from a JSON string; unlike
 * the message classes beside it, it extends nothing and does not keep the raw string.
 */
package app.im.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractMessage {
    private final static  String KEY_USER_ID="userId";
    private final static  String KEY_CONTRACT_LEVEL="contractLevel";
    private final static  String KEY_CONTRACT_SCORE="contractScore";
    private final static  String KEY_CONTRACT_TYPE="contractType";
    private final static  String KEY_TO_USER_ID="toUserId";


    public int contractLevel;
    public int contractScore;
    public int contractType;
    public int userId;
    public int toUserId;

    public ContractMessage(String value) {
        try {
            // A parse failure here is logged and leaves all five ints at 0, the same value an
            // absent key gives, so 0 cannot tell a missing field from a bad payload.
            JSONObject jsonObject=new JSONObject(value);
            if (jsonObject.has(KEY_CONTRACT_LEVEL)){
                // optInt coerces numeric strings, so "contractLevel":"3" yields 3, while a value
                // that is not a number yields 0.
                contractLevel=jsonObject.optInt(KEY_CONTRACT_LEVEL);
            }

            if (jsonObject.has(KEY_CONTRACT_SCORE)){
                contractScore=jsonObject.optInt(KEY_CONTRACT_SCORE);
            }

            if (jsonObject.has(KEY_CONTRACT_TYPE)){
                contractType=jsonObject.optInt(KEY_CONTRACT_TYPE);
            }

            if (jsonObject.has(KEY_USER_ID)){
                userId=jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_TO_USER_ID)){
                toUserId=jsonObject.optInt(KEY_TO_USER_ID);
            }
        } catch (JSONException e) {
            Logger.log("DemoRongYun","创建消息失败："+e.getMessage());
        }
    }
}
