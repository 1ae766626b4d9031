/*
 * Reads userId and the apply flag from a JSON payload after passing the raw string to
 * UnilateralMessage; a missing key keeps 0 or false.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyMessage extends UnilateralMessage {

    private final static String KEY_APPLY="apply";
    private final static String KEY_USER_ID="userId";

    public boolean apply;
    public int userId;

    public ApplyMessage(String value) {
        super(value);
        try {
            // Invalid JSON fails here and is only logged, leaving both fields at their defaults.
            JSONObject jsonObject=new JSONObject(value);
            if (jsonObject.has(KEY_USER_ID)){
                userId=jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_APPLY)){
                apply=jsonObject.optBoolean(KEY_APPLY);
            }

        } catch (JSONException e) {
            Logger.log("DemoRongYun","创建消息失败："+e.getMessage());
        }
    }
}
