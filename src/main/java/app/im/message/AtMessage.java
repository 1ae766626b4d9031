/*
 * Parses a room @-mention message from a JSON string into public fields. The top level gives the
 * sender, the target, the message type and the text. A nested message_extern JSON string gives the
 * list of mentioned users and an optional c object holding a code, a name text and an h text. Each
 * field is set only when its key exists, so absent keys leave Java defaults (0, null, or an empty
 * list). A JSONException stops parsing where it happens and is logged; fields read before it keep
 * their values and later ones stay at their defaults.
 */
package app.im.message;

import android.text.TextUtils;

import com.telvavan.yindui.lantaren.bean.AtUser;

import java.util.ArrayList;
import java.util.List;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间@消息
 */
public class AtMessage extends UnilateralMessage {


    private static final String userIdKey = "userId";
    public int userId;
    private static final String toUserIdKey = "toUserId";
    public int toUserId;
    private static final String messageTypeKey = "messageType";
    public int messageType;
    private static final String messageKey = "message";
    public String message;
    private static final String atUsersKey = "atUsers";
    private static final String positionKey = "position";
    private static final String lenKey = "len";
    private static final String atUserIdKey = "userId";

    /**
     * Holds one entry per element of atUsers, in array order; it stays empty when message_extern
     * or atUsers is missing or empty.
     */
    public List<AtUser> atUserList = new ArrayList<>();


    /**
     * c { t:code值
     * n:名字
     * h }
     */

    private static final String cKey = "c";
    private static final String tKey = "t";
    private static final String nKey = "n";
    private static final String hKey = "h";
    public int tCode;
    public String nameText;
    public String hText;

    /**
     * These are values for tCode, but this class only stores tCode and does not compare it with
     * any of them.
     */
    public static final int code1 = 1;

    public static final int code2 = 2;

    public static final int code3 = 3;

    public static final int code121 = 121;

    public static final int code122 = 122;

    public static final int code123 = 123;

    public static final int code124 = 124;

    public static final int code125 = 125;

    public static final int code126 = 126;

    public static final int code120 = 120;

    public static final int code127 = 127;

    public AtMessage(String json) {
        super(json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }
            if (jsonObject.has(toUserIdKey)) {
                toUserId = jsonObject.optInt(toUserIdKey);
            }
            if (jsonObject.has(messageTypeKey)) {
                messageType = jsonObject.optInt(messageTypeKey);
            }
            if (jsonObject.has(messageKey)) {
                message = jsonObject.optString(messageKey);
            }
            // message_extern is read as text and parsed a second time as its own JSON object; an
            // empty value is skipped rather than parsed.
            if (jsonObject.has("message_extern")) {
                String json2 = jsonObject.optString("message_extern");
                if (!TextUtils.isEmpty(json2)) {
                    JSONObject jsonObject2 = new JSONObject(json2);
                    if (jsonObject2.has(atUsersKey)) {
                        // optString returns the JSON text of a value that is already an array, so
                        // atUsers parses either as an embedded array or as a string holding one.
                        String json3 = jsonObject2.optString(atUsersKey);
                        if (!TextUtils.isEmpty(json3)) {
                            JSONArray list = new JSONArray(json3);
                            for (int i = 0; i < list.length(); i++) {
                                AtUser item = new AtUser();
                                // getJSONObject and getInt throw JSONException on a non-object
                                // element or a non-numeric field, which ends the whole parse:
                                // users already added stay in the list, and later users and the c
                                // block are not read.
                                JSONObject at = list.getJSONObject(i);

                                if (at.has(positionKey)) {
                                    item.position = at.getInt(positionKey);
                                }
                                if (at.has(lenKey)) {
                                    item.length = at.getInt(lenKey);
                                }
                                if (at.has(atUserIdKey)) {
                                    item.userId = at.getInt(atUserIdKey);
                                }
                                // A missing position, len or userId leaves that AtUser field unset
                                // by this code, but the item is still added.
                                atUserList.add(item);
                            }
                        }
                    }

                    // Parsed the same way as atUsers: read as text, skipped if empty, then parsed
                    // as an object that supplies tCode, nameText and hText.
                    if (jsonObject2.has(cKey)) {
                        String json3 = jsonObject2.optString(cKey);
                        if (!TextUtils.isEmpty(json3)) {
                            JSONObject jsonObject3 = new JSONObject(json3);
                            if (jsonObject3.has(tKey)) {
                                tCode = jsonObject3.optInt(tKey);
                            }
                            if (jsonObject3.has(nKey)) {
                                nameText = jsonObject3.optString(nKey);
                            }
                            if (jsonObject3.has(hKey)) {
                                hText = jsonObject3.optString(hKey);
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
