/*
 * Parses a friend-apply JSON payload after UnilateralMessage receives the same content, reading
 * friendState, applyMessage and toUserId from the top level. When the top-level applyMessage is
 * absent or empty, the text is taken from the object encoded under message_extern instead. Parse
 * failures are printed, not logged, and leave later fields unset.
 */
package app.message;

import android.text.TextUtils;

import app.chat.base.UnilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendApplyMessage extends UnilateralMessage {

    public static final String KEY_APPLY_MESSAGE = "applyMessage";
    public static final String KEY_TO_USER_ID = "toUserId";
    private static final String KEY_FRIEND_STATE = "friendState";

    public short friendState;
    public String applyMessage;
    public int toUserId;
    public long time;

    public FriendApplyMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(KEY_FRIEND_STATE)) {
                // The int is narrowed to short, so values outside -32768..32767 wrap; for example,
                // 70000 becomes 4464.
                this.friendState = (short) jsonObject.optInt(KEY_FRIEND_STATE);
            }
            if (jsonObject.has(KEY_APPLY_MESSAGE)) {
                this.applyMessage = jsonObject.optString(KEY_APPLY_MESSAGE);
            }
            if (jsonObject.has(KEY_TO_USER_ID)) {
                this.toUserId = jsonObject.optInt(KEY_TO_USER_ID);
            }
            if (TextUtils.isEmpty(applyMessage) && jsonObject.has("message_extern")) {
                String viewedKey = jsonObject.optString("message_extern");
                JSONObject jsonObject1 = new JSONObject(viewedKey);
                if (jsonObject1.has(KEY_APPLY_MESSAGE)) {
                    this.applyMessage = jsonObject1.optString(KEY_APPLY_MESSAGE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
