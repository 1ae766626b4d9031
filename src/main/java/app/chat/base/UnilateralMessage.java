/*
 * Reads one user's profile out of a JSON message into a UserInfo. The user object comes from a
 * chosen top-level key, which is "message_extern" unless the caller names another. Each profile
 * field is copied only when its key exists. A compact contract list under "cl" becomes
 * CacheUserContractInfo items stamped with the user's id. JSON errors are logged rather than
 * thrown, so userInfo can end up null, empty or partly filled.
 */
package app.chat.base;

import android.text.TextUtils;

import com.telvavan.yindui.bussinessModel.api.bean.CacheUserContractInfo;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.login.bean.UserLevelBean;

import java.util.ArrayList;
import java.util.List;

import app.util3.Logger;
import app.util3.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnilateralMessage {
    /**
     * Short keys used inside each entry of the contract list.
     */
    public static final String CONTRACT_TYPE_KEY = "t";
    public static final String CONTRACT_LIST_KEY = "cl";
    public static final String CONTRACT_LEVEL_KEY = "l";
    public static final String CREATE_TIME_KEY = "ct";
    public static final String UID_KEY = "uid";
    public static final String BIRTHDAY = "birthday";
    public static final String CAR_ID = "carId";
    public static final String CHAT_BUBBLE_ID = "chatBubbleId";
    public static final String HEADGEAR_ID = "headgearId";
    public static final String CITY = "city";
    public static final String GIF_TYPE = "gifType";
    public static final String HEAD_PIC = "headPic";
    public static final String INTRO = "intro";
    public static final String MESSAGE_EXTERN = "message_extern";
    public static final String MESSAGE_BAN_TIME = "messageBanTime";
    public static final String NEW_USER = "newUser";
    public static final String NICK_NAME = "nickName";
    public static final String NICK_PENDANT_ID = "nickPendantId";
    public static final String PASS_LEVEL_LIST = "passLevelList";
    public static final String CURRENT_INTO_VOICE_TIPS = "currentIntoVoiceTips";
    public static final String SEX = "sex";
    public static final String SURFING = "surfing";
    public static final String USER_ID = "userId";
    public static final String USER_TYPE = "userType";
    /**
     * Null unless infoKey holds non-empty text. It is created before that text is parsed, so
     * invalid extern text leaves an empty UserInfo rather than null.
     */
    public UserInfo userInfo;

    public UnilateralMessage(String content) {
        this(content, MESSAGE_EXTERN);
    }

    /**
     * infoKey names the top-level field whose text holds the user object; the one-argument
     * constructor passes MESSAGE_EXTERN.
     */
    public UnilateralMessage(String content, String infoKey) {
        try {
            JSONObject object = new JSONObject(content);
            if (object.has(infoKey)) {
                // When the value is itself a JSON object, optString returns its JSON text, which
                // is parsed again just below.
                String extern = object.optString(infoKey);
                if (!TextUtils.isEmpty(extern)) {
                    this.userInfo = new UserInfo();
                    JSONObject object2 = new JSONObject(extern);
                    if (object2.has(USER_ID)) {
                        this.userInfo.setUserId(object2.optInt(USER_ID));
                    }
                    if (object2.has(SURFING)) {
                        this.userInfo.setSurfing(object2.optInt(SURFING));
                    }
                    if (object2.has(NICK_NAME)) {
                        this.userInfo.setNickName(object2.optString(NICK_NAME));
                    }
                    if (object2.has(CITY)) {
                        this.userInfo.setCity(object2.optString(CITY));
                    }
                    if (object2.has(HEAD_PIC)) {
                        this.userInfo.setHeadPic(object2.optString(HEAD_PIC));
                    }
                    if (object2.has(PASS_LEVEL_LIST)) {
                        // The level list is kept as text and parsed into UserLevelBean items; an
                        // empty string leaves it unset.
                        String levelList = object2.optString(PASS_LEVEL_LIST);
                        if (!TextUtils.isEmpty(levelList)) {
                            this.userInfo.setLevelList(JsonUtils.fromJsonList(levelList, UserLevelBean.class));
                        }
                    }
                    if (object2.has(BIRTHDAY)) {
                        this.userInfo.setBirthday(object2.optLong(BIRTHDAY));
                    }
                    if (object2.has(SEX)) {
                        this.userInfo.setSex(object2.optInt(SEX));
                    }
                    if (object2.has(CHAT_BUBBLE_ID)) {
                        this.userInfo.setChatBubbleId(object2.optInt(CHAT_BUBBLE_ID));
                    }
                    if (object2.has(NICK_PENDANT_ID)) {
                        this.userInfo.setNickPendantId(object2.optInt(NICK_PENDANT_ID));
                    }
                    if (object2.has(CAR_ID)) {
                        this.userInfo.setCarId(object2.optInt(CAR_ID));
                    }
                    if (object2.has("gifType")) {
                        this.userInfo.setGifType(object2.optInt("gifType"));
                    }
                    if (object2.has(INTRO)) {
                        this.userInfo.setIntro(object2.optString(INTRO));
                    }
                    if (object2.has("userType")) {
                        this.userInfo.setUserType(object2.optInt("userType"));
                    }
                    if (object2.has(HEADGEAR_ID)) {
                        this.userInfo.setHeadgearId(object2.optInt(HEADGEAR_ID));
                    }
                    if (object2.has(NEW_USER)) {
                        this.userInfo.setNewUser(object2.optBoolean(NEW_USER));
                    }
                    if (object2.has(MESSAGE_BAN_TIME)) {
                        this.userInfo.setMessageBanTime(object2.optLong(MESSAGE_BAN_TIME));
                    }
                    if (object2.has(CURRENT_INTO_VOICE_TIPS)) {
                        this.userInfo.setCurrentIntoVoiceTips(object2.optString(CURRENT_INTO_VOICE_TIPS));
                    }
                    // setContractList is reached only when "cl" holds non-empty text, so a blank
                    // value leaves the user's contract list untouched.
                    if (object2.has(CONTRACT_LIST_KEY)) {
                        List<CacheUserContractInfo> contractList = new ArrayList();
                        String contractString = object2.optString(CONTRACT_LIST_KEY);
                        if (!TextUtils.isEmpty(contractString)) {
                            // Each element is read as a string and parsed as an object, so it may
                            // be an object or a string holding object text. Anything else throws
                            // and ends parsing.
                            JSONArray array = new JSONArray(contractString);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = new JSONObject(array.optString(i));
                                CacheUserContractInfo contractInfo = new CacheUserContractInfo();
                                if (obj.has(CREATE_TIME_KEY)) {
                                    contractInfo.setCreatTime(obj.optLong(CREATE_TIME_KEY));
                                }
                                if (obj.has(CONTRACT_LEVEL_KEY)) {
                                    contractInfo.setContractLevel(obj.optInt(CONTRACT_LEVEL_KEY));
                                }
                                if (obj.has(CONTRACT_TYPE_KEY)) {
                                    contractInfo.setContractType(obj.optInt(CONTRACT_TYPE_KEY));
                                }
                                if (obj.has(UID_KEY)) {
                                    contractInfo.setToUserId(obj.optInt(UID_KEY));
                                }
                                // Reads the id set earlier from USER_ID. Without "userId" in the
                                // user object, every entry gets the id of a UserInfo whose id was
                                // never set.
                                contractInfo.setUserId(this.userInfo.getUserId());
                                contractList.add(contractInfo);
                            }
                            // Called only after the whole array is parsed. One bad entry throws
                            // before this point, so the user then keeps no contract list at all.
                            this.userInfo.setContractList(contractList);
                        }
                    }
                }
            }
        } catch (JSONException | IllegalStateException e) {
            Logger.error("PaoJiaoRongYun", "RCUnilateralMessage：：创建消息失败：" + e.getMessage());
        }
    }
}
