/*
 * Parses a goods-sending payload into sender, goods and send-count fields plus a per-recipient
 * count map, then resolves those ids against the users list inherited from MultilateralMessage.
 * getFirstUser looks up the sender by userId and getOtherUsers looks up the recipients by the
 * map's keys, so both rely on the constructor's parse to have filled userId and userSendCounts.
 */
package app.im.message;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.base.MultilateralMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSendMessage extends MultilateralMessage {
    private final static String KEY_GOODS_ID="goodsId";
    private final static String KEY_USER_ID="userId";
    private final static String KEY_GOODS_TYPE="goodsType";
    private final static String KEY_GOODS_NUM="goodsNum";
    private final static String KEY_ALL="all";
    private final static String KEY_SEND_TIMES="sendTimes";
    private final static String KEY_SEND_TIMES_ID="sendTimesId";
    private final static String KEY_USERS="users";

    public int userId;
    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int sendTimes;
    public long sendTimesId;
    public boolean all;
    /**
     * Maps recipient id to count and is filled from the users object; it is initialised here so
     * lookups still work when parsing fails.
     */
    public Map<Integer, Integer> userSendCounts = new HashMap<>();

    public GoodsSendMessage(String value){
        super(value);
        try {
            JSONObject jsonObject=new JSONObject(value);
            if (jsonObject.has(KEY_USER_ID)){
                userId = jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_GOODS_ID)){
                goodsId = jsonObject.optInt(KEY_GOODS_ID);
            }

            if (jsonObject.has(KEY_GOODS_TYPE)){
                goodsType = jsonObject.optInt(KEY_GOODS_TYPE);
            }

            if (jsonObject.has(KEY_GOODS_NUM)){
                goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
            }

            if (jsonObject.has(KEY_SEND_TIMES)){
                sendTimes = jsonObject.optInt(KEY_SEND_TIMES);
            }

            if (jsonObject.has(KEY_SEND_TIMES_ID)){
                sendTimesId = jsonObject.optLong(KEY_SEND_TIMES_ID);
            }

            if (jsonObject.has(KEY_USERS)) {
                JSONObject usersArray = jsonObject.optJSONObject(KEY_USERS);
                // The loop guard stops at once when users is not an object or has no keys, so an
                // empty or absent users block leaves the map empty.
                for (int i = 0; usersArray != null && usersArray.names() != null && i < usersArray.names().length(); i++) {
                    String key = usersArray.names().getString(i);
                    // Keys must parse as ints: {"users":{"12":3,"15":1}} gives {12=3, 15=1}. A
                    // value that is not a number makes getInt throw, which ends the parse, so all
                    // stays false.
                    int value1 = usersArray.getInt(key);
                    userSendCounts.put(Integer.valueOf(key), value1);
                }
            }

            if (jsonObject.has(KEY_ALL)){
                all = jsonObject.optBoolean(KEY_ALL);
            }

        } catch (JSONException e) {
            Logger.log("DemoRongYun","创建消息失败："+e.getMessage());
        }
    }

    @Override
    public List<UserInfo> getOtherUsers() {
        List<UserInfo> users = new ArrayList<>();
        // Adds one entry per map key that matches a user; ids with no match are skipped, and the
        // result follows HashMap key order, not payload order.
        for (Integer id : userSendCounts.keySet()){
            for (UserInfo user : this.users){
                if (user.getUserId() == id){
                    users.add(user);
                    break;
                }
            }
        }
        return users;
    }

    @Override
    public UserInfo getFirstUser() {
        for (UserInfo user : this.users){
            if (user.getUserId() == userId){
                return user;
            }
        }
        return null;
    }

    /**
     * Returns the stored count, or 0 for an id the payload did not list; for the map above, 12
     * gives 3 and 20 gives 0.
     */
    public int getUserSendTimes(int userId){
        if (userSendCounts.containsKey(userId)){
            return userSendCounts.get(userId);
        }
        return 0;
    }
}
