/*
 * Turns the "message_extern" part of a JSON message into a list of UserInfo objects, one per
 * entry, copying profile fields as they appear. An optional compact contract object under "c"
 * (keys "t", "n", "h") is handed with the user to RoomMessageManager.buildContractInfo. The extern
 * value may be either an array of user objects or a single object, which is wrapped into a
 * one-element array. The two accessors treat the first parsed user as the primary one and the rest
 * as the others. Parse errors are logged, not thrown.
 */
package app.chat.base;

import android.text.TextUtils;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.login.bean.UserLevelBean;

import java.util.ArrayList;
import java.util.List;

import app.manager.RoomMessageManager;

import app.util3.Logger;
import app.util3.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultilateralMessage {
    /**
     * Short keys of the compact contract object stored under CONTRACT_KEY.
     */
    private static final String CONTRACT_HEAD_KEY = "h";
    private static final String CONTRACT_KEY = "c";
    private static final String CONTRACT_NAME_KEY = "n";
    private static final String CONTRACT_TYPE_KEY = "t";
    public static final String BIRTHDAY = "birthday";
    public static final String CAR_ID = "carId";
    public static final String CHAT_BUBBLE_ID = "chatBubbleId";
    public static final String HEADGEAR_ID = "headgearId";
    public static final String HEAD_PIC = "headPic";
    public static final String INTRO = "intro";
    private static final String MESSAGE_EXTERN = "message_extern";
    public static final String NEW_USER = "newUser";
    public static final String NICK_NAME = "nickName";
    public static final String NICK_PENDANT_ID = "nickPendantId";
    public static final String PASS_LEVEL_LIST = "passLevelList";
    public static final String SEX = "sex";
    public static final String SURFING = "surfing";
    public static final String USER_ID = "userId";
    /**
     * Null when the content has no usable extern text. It is created before the loop, so an entry
     * that fails partway through leaves the list holding the users added before it.
     */
    public List<UserInfo> users;

    public MultilateralMessage(String content) {
        try {
            JSONObject object = new JSONObject(content);
            if (object.has(MESSAGE_EXTERN)) {
                String extern = object.optString(MESSAGE_EXTERN);
                if (!TextUtils.isEmpty(extern)) {
                    JSONArray jsonArray;
                    // Any throwable from the array parse sends the text to the single-object path.
                    // If that parse also fails, its JSONException leaves this catch and reaches
                    // the outer one, so users stays null.
                    try {
                        jsonArray = new JSONArray(extern);
                    } catch (Throwable th) {
                        // a single user object instead of an array
                        JSONObject obj = new JSONObject(extern);
                        jsonArray = new JSONArray();
                        jsonArray.put(obj);
                    }

                    this.users = new ArrayList();
                    int i = 0;
                    while (i < jsonArray.length()) {
                        // getJSONObject throws when an element is not an object (for example the
                        // text [1]). That ends parsing, keeping the users added so far.
                        JSONObject tempObj = jsonArray.getJSONObject(i);
                        UserInfo user = new UserInfo();
                        if (tempObj.has("userId")) {
                            user.setUserId(tempObj.optInt("userId"));
                        }
                        if (tempObj.has(SURFING)) {
                            user.setSurfing(tempObj.optInt(SURFING));
                        }
                        if (tempObj.has(NICK_NAME)) {
                            user.setNickName(tempObj.optString(NICK_NAME));
                        }
                        if (tempObj.has(CHAT_BUBBLE_ID)) {
                            user.setChatBubbleId(tempObj.optInt(CHAT_BUBBLE_ID));
                        }
                        if (tempObj.has(NICK_PENDANT_ID)) {
                            user.setNickPendantId(tempObj.optInt(NICK_PENDANT_ID));
                        }
                        if (tempObj.has(HEAD_PIC)) {
                            user.setHeadPic(tempObj.optString(HEAD_PIC));
                        }
                        if (tempObj.has(PASS_LEVEL_LIST)) {
                            // optString gives the stored text of the level list, which is parsed
                            // into UserLevelBean items. An empty string leaves the level list
                            // unset.
                            String levelList = tempObj.optString(PASS_LEVEL_LIST);
                            if (!TextUtils.isEmpty(levelList)) {
                                user.setLevelList(JsonUtils.fromJsonList(levelList, UserLevelBean.class));
                            }
                        }
                        if (tempObj.has(BIRTHDAY)) {
                            user.setBirthday(tempObj.optLong(BIRTHDAY));
                        }
                        if (tempObj.has(SEX)) {
                            user.setSex(tempObj.optInt(SEX));
                        }
                        if (tempObj.has(CAR_ID)) {
                            user.setCarId(tempObj.optInt(CAR_ID));
                        }
                        if (tempObj.has(HEADGEAR_ID)) {
                            user.setHeadgearId(tempObj.optInt(HEADGEAR_ID));
                        }
                        if (tempObj.has(INTRO)) {
                            user.setIntro(tempObj.optString(INTRO));
                        }
                        if (tempObj.has(NEW_USER)) {
                            user.setNewUser(tempObj.optBoolean(NEW_USER));
                        }
                        if (tempObj.has(CONTRACT_KEY)) {
                            String temp = tempObj.optString(CONTRACT_KEY);
                            if (!TextUtils.isEmpty(temp)) {
                                // The contract value is read as a string and parsed again, so it
                                // must hold JSON object text. A blank value is skipped.
                                JSONObject obj = new JSONObject(temp);
                                // Missing contract keys fall back to type 0 and a null name and
                                // head before they are passed on with the user.
                                int type = 0;
                                if (obj.has(CONTRACT_TYPE_KEY)) {
                                    type = obj.optInt(CONTRACT_TYPE_KEY);
                                }
                                String name = null;
                                if (obj.has(CONTRACT_NAME_KEY)) {
                                    name = obj.optString(CONTRACT_NAME_KEY);
                                }
                                String head = null;
                                if (obj.has(CONTRACT_HEAD_KEY)) {
                                    head = obj.optString(CONTRACT_HEAD_KEY);
                                }
                                // The user is passed after its other fields are set, so the
                                // builder sees the parsed id and profile.
                                user.setContractInfo(RoomMessageManager.buildContractInfo(user, type, name, head));
                            }
                        }
                        this.users.add(user);
                        i++;
                    }
                }
            }
        } catch (JSONException | IllegalStateException e) {
            Logger.error("PaoJiaoRongYun", "RCMultilateralMessage：创建消息失败：" + e.getMessage());
        }

    }


    /**
     * Returns a subList view running from index 1 to the end and backed by users, so changes made
     * through it change users. With one user it is empty: size 1 gives subList(1, 1).
     */
    public List<UserInfo> getOtherUsers() {
        if (this.users == null || this.users.size() == 0) {
            return null;
        }
        return this.users.subList(1, this.users.size());
    }


    /**
     * Null when nothing was parsed. Otherwise it is the entry that came first in the extern text.
     */
    public UserInfo getFirstUser() {
        if (this.users == null || this.users.size() == 0) {
            return null;
        }
        return this.users.get(0);
    }

}
