/*
 * Reads the two user ids from a JSON string; each stays 0 when its key is missing or when the
 * payload fails to parse, in which case the error is only logged.
 */
package app.im.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RelationMessage {
    private final static String KEY_USER_ID="userId";
    private final static String KEY_TO_USER_ID="toUserId";

    public int userId;
    public int toUserId;

    public RelationMessage(String value){
        try {
            JSONObject jsonObject=new JSONObject(value);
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
