/*
 * Parses the contract type and two user ids from a JSON string. When message_extern is present, it
 * parses that value as a second JSON object and takes n and tn from it. The outer and inner keys
 * are read in sequence inside one try block.
 */
package app.im.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendedMessage {

    private final static String KEY_CONTRACT_TYPE = "contractType";
    private final static String KEY_USER_ID = "userId";
    private final static String KEY_TO_USER_ID = "toUserId";
    public static final String KEY_MESSAGE_EXTERN = "message_extern";
    private static final String KEY_N = "n";
    private static final String KEY_TN = "tn";

    public int contractType;
    public int userId;
    public int toUserId;
    public String n;
    public String tn;

    public ExtendedMessage(String value) {
        try {
            JSONObject jsonObject=new JSONObject(value);
            if (jsonObject.has(KEY_CONTRACT_TYPE)){
                contractType=jsonObject.optInt(KEY_CONTRACT_TYPE);
            }

            if (jsonObject.has(KEY_USER_ID)){
                userId=jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_TO_USER_ID)){
                toUserId=jsonObject.optInt(KEY_TO_USER_ID);
            }

            if (jsonObject.has(KEY_MESSAGE_EXTERN)) {
                // optString returns a nested object's JSON text, so message_extern may arrive
                // either as a string holding JSON or as an object.
                String extern = jsonObject.optString(KEY_MESSAGE_EXTERN);
                // If that text is not a JSON object this throws after the three ints are already
                // set, so they keep their parsed values while n and tn stay null.
                JSONObject jsonExtern = new JSONObject(extern);
                if (jsonExtern.has(KEY_N)) {
                    n = jsonExtern.optString(KEY_N);
                }

                if (jsonExtern.has(KEY_TN)) {
                    tn = jsonExtern.optString(KEY_TN);
                }
            }

        } catch (JSONException e) {
            Logger.log("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
