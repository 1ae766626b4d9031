/*
 * Parses a user operation from JSON into the acting userId, the target toUserId, operateType,
 * displayStatus and time. It then resolves both ids against the users list inherited from
 * MultilateralMessage. The two getters scan that list in a linear pass and depend on the
 * constructor having set the ids. An id that is not in the list gives null.
 */
package app.im.message;

import com.telvavan.yindui.login.bean.UserInfo;

import app.chat.base.MultilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户操作消息
 */
public class UserOperateMessage extends MultilateralMessage {

    private static final String userIdKey = "userId";
    private static final String toUserIdKey = "toUserId";
    private static final String operateTypeKey = "operateType";
    private static final String displayStatusKey = "displayStatus";
    private static final String timeKey = "time";

    /**
     * These are values for operateType, but this class never compares operateType with them.
     */
    public static final int operateOne = 1;
    public static final int operateTwo = 2;
    public static final int operateThree = 3;

    public int userId;
    public int toUserId;
    public int operateType;
    public int displayStatus;
    public long time;

    public UserOperateMessage(String json) {
        super(json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }
            if (jsonObject.has(toUserIdKey)) {
                toUserId = jsonObject.optInt(toUserIdKey);
            }
            if (jsonObject.has(operateTypeKey)) {
                operateType = jsonObject.optInt(operateTypeKey);
            }
            if (jsonObject.has(displayStatusKey)) {
                displayStatus = jsonObject.optInt(displayStatusKey);
            }
            if (jsonObject.has(timeKey)) {
                time = jsonObject.optLong(timeKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "RCUserOperateMessage：：创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Returns the first user whose id equals userId, or null when none matches; with duplicate ids
     * the earlier entry wins.
     */
    @Override
    public UserInfo getFirstUser() {
        for (UserInfo item : users) {
            if (item.getUserId() == userId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Runs the same linear scan as getFirstUser but matches toUserId; when userId equals toUserId,
     * both getters return the same entry.
     */
    public UserInfo getTargetUser() {
        for (UserInfo item : users) {
            if (item.getUserId() == toUserId) {
                return item;
            }
        }
        return null;
    }
}
