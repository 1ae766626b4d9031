/*
 * Parses an invite-commission chat message from JSON text into two names, an amount and an
 * inviting user id. The string constructor is the only way to build one.
 */
package app.chat.payload;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteCommissionPayload {
    public String userName;
    public String inviteUserName;
    public int commission;
    public int inviteUserId;

    private static final String USER_NAME_KEY = "userName";
    private static final String COMMISSION_KEY = "commission";
    private static final String INVITE_USER_ID_KEY = "inviteUserId";
    private static final String INVITE_USER_NAME_KEY = "inviteUserName";

    /**
     * A missing key keeps the field's default: null for the names, and 0 for commission and
     * inviteUserId. commission is read as an int, so optInt truncates a fractional value such as
     * 2.5 to 2.
     */
    public InviteCommissionPayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(USER_NAME_KEY)) {
                userName = jsonObject.optString(USER_NAME_KEY);
            }
            if (jsonObject.has(INVITE_USER_NAME_KEY)) {
                inviteUserName = jsonObject.optString(INVITE_USER_NAME_KEY);
            }
            if (jsonObject.has(COMMISSION_KEY)) {
                commission = jsonObject.optInt(COMMISSION_KEY);
            }
            if (jsonObject.has(INVITE_USER_ID_KEY)) {
                inviteUserId = jsonObject.optInt(INVITE_USER_ID_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
