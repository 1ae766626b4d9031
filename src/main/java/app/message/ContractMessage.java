/*
 * Parses a JSON content string into contract fields. It reads contractType, userId and toUserId
 * from the top level, and name and typeName from a JSON object stored as text under
 * message_extern. Malformed JSON is logged; the object keeps whatever fields were set before the
 * failure and defaults for the rest.
 */
package app.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractMessage {

    public static final String KEY_MESSAGE_EXTERN = "message_extern";
    private static final String KEY_CONTRACT_TYPE = "contractType";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TO_USER_ID = "toUserId";
    private static final String KEY_TN = "tn";
    private static final String KEY_NAME = "n";

    public int contractType;
    public int userId;
    public int toUserId;
    public String typeName;
    public String name;

    public ContractMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(KEY_CONTRACT_TYPE)) {
                this.contractType = jsonObject.optInt(KEY_CONTRACT_TYPE);
            }
            if (jsonObject.has(KEY_USER_ID)) {
                this.userId = jsonObject.optInt(KEY_USER_ID);
            }
            if (jsonObject.has(KEY_TO_USER_ID)) {
                this.toUserId = jsonObject.optInt(KEY_TO_USER_ID);
            }
            // The message_extern value is text holding a second JSON object. If that text is not
            // valid JSON, name and typeName stay null, while the top-level ints already read are
            // kept.
            if (jsonObject.has(KEY_MESSAGE_EXTERN)) {
                String externKey = jsonObject.optString(KEY_MESSAGE_EXTERN);
                JSONObject externObj = new JSONObject(externKey);
                if (externObj.has(KEY_NAME)) {
                    this.name = externObj.optString(KEY_NAME);
                }
                if (externObj.has(KEY_TN)) {
                    this.typeName = externObj.optString(KEY_TN);
                }
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
