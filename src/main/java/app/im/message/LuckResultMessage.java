/*
 * Parses a lucky-draw result: JsonUtils turns the goodsInfo value into a list of
 * LuckResultMessageBean, alongside the sender, bag, index and send-id fields. getOtherUsers maps
 * each result bean's user id onto the inherited users list, and getFirstUser finds the sender
 * there.
 */
package app.im.message;

import com.telvavan.yindui.bussinessModel.api.bean.LuckResultMessageBean;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.chat.base.MultilateralMessage;

import app.util3.JsonUtils;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckResultMessage extends MultilateralMessage {
    private final static String KEY_SEND_TIMES_ID = "sendTimesId";
    private final static String KEY_USER_ID = "userId";
    private final static String KEY_GOODS_INFO = "goodsInfo";
    private final static String KEY_BAG_ID = "bagId";
    private final static String KEY_INDEX = "index";

    public List<LuckResultMessageBean> luckResults;
    public int userId;
    public long sendTimesId;
    public int bagId;
    public int index;

    public LuckResultMessage(String value) {
        super(value);
        try {
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.has(KEY_USER_ID)) {
                userId = jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_GOODS_INFO)) {
                // optString yields a nested array's JSON text, so goodsInfo may arrive as an array
                // or as a string holding one.
                String goodsInfo = jsonObject.optString(KEY_GOODS_INFO);
                luckResults = JsonUtils.fromJsonList(goodsInfo, LuckResultMessageBean.class);
            }

            if (jsonObject.has(KEY_BAG_ID)) {
                bagId = jsonObject.optInt(KEY_BAG_ID);
            }

            if (jsonObject.has(KEY_INDEX)) {
                index = jsonObject.optInt(KEY_INDEX);
            }

            if (jsonObject.has(KEY_SEND_TIMES_ID)) {
                sendTimesId = jsonObject.optLong(KEY_SEND_TIMES_ID);
            }

        } catch (JSONException e) {
            Logger.log("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    @Override
    public List<UserInfo> getOtherUsers() {
        List<UserInfo> users = new ArrayList<>();
        // luckResults stays null when goodsInfo was absent or the payload failed to parse, so this
        // returns an empty list instead of throwing.
        if (this.luckResults == null) {
            return users;
        }
        // Adds one entry per result bean, so a user who appears in two beans is added twice, and
        // beans whose user is not in users add nothing.
        for (LuckResultMessageBean bean : this.luckResults){
            for (UserInfo user : super.users){
                if (user.getUserId() == bean.getUserId()){
                    users.add(user);
                    break;
                }
            }
        }
        return users;
    }

    @Override
    public UserInfo getFirstUser() {
        // Returns null when the sender is not in users.
        for (UserInfo user : this.users){
            if (user.getUserId() == userId){
                return user;
            }
        }
        return null;
    }

}
