/*
 * Parses a JSON payload into a sender id, a target id, an admin flag and a password, after handing
 * the raw string to UnilateralMessage. Each key is read only when it is present, so an absent key
 * leaves 0, false or null.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminLoginMessage extends UnilateralMessage {

    private final static String KEY_USER_ID="userId";
    private final static String KEY_TO_USER_ID="toUserId";
    private final static String KEY_ADMIN="admin";
    private final static String KEY_PASSWORD="password";

    public int userId;
    public int toUserId;
    public boolean admin;
    public String password;

    public AdminLoginMessage(String value) {
        super(value);
        try {
            // Malformed JSON throws here, before any field is set, so the catch only logs and
            // every field keeps its default.
            JSONObject jsonObject=new JSONObject(value);
            if (jsonObject.has(KEY_USER_ID)){
                userId=jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_TO_USER_ID)){
                toUserId=jsonObject.optInt(KEY_TO_USER_ID);
            }

            if (jsonObject.has(KEY_ADMIN)){
                admin=jsonObject.optBoolean(KEY_ADMIN);
            }

            if (jsonObject.has(KEY_PASSWORD)){
                password=jsonObject.optString(KEY_PASSWORD);
            }

        } catch (JSONException e) {
            Logger.log("DemoRongYun","创建消息失败："+e.getMessage());
        }
    }
}
