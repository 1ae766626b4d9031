/*
 * Room activity message: the parent constructor parses the JSON and its user, which is copied into
 * user, and the same JSON is then parsed a second time to fill the activity fields.
 */
package notify;

import com.telvavan.yindui.login.bean.UserInfo;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间活动消息。activityType（键 noticeType）：2 领取物品，3 活动结果，5 开宝箱；resultType为2时显示另一种结果
 */
public class RoomActivityMessage extends UnilateralMessage {

    public UserInfo user;
    public int activityType;
    public int resultType;
    public String content;
    public int goodsNum;
    public int rewardNum;
    public int boxNum;
    public int boxGoodsId;
    public int whereabouts;

    public RoomActivityMessage(String json) {
        super(json);
        // userInfo is filled by the parent constructor, so copying it after super sees the parsed
        // user.
        user = userInfo;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys leave each int at 0 and content empty, because optInt and optString
            // fall back to defaults instead of throwing.
            activityType = jsonObject.optInt("noticeType");
            resultType = jsonObject.optInt("resultType");
            content = jsonObject.optString("content");
            goodsNum = jsonObject.optInt("goodsNum");
            rewardNum = jsonObject.optInt("rewardNum");
            boxNum = jsonObject.optInt("boxNum");
            boxGoodsId = jsonObject.optInt("boxGoodsId");
            whereabouts = jsonObject.optInt("whereabouts");
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
