/*
 * Parses a gift JSON payload into goods, room and notice ints plus two UserInfo objects, user and
 * toUser. Each of these is read as text and parsed separately by parseUser. All fields are read in
 * order inside one try block, so the first JSONException stops parsing and leaves every later
 * field at its default. The error is logged.
 */
package app.message;

import com.telvavan.yindui.login.bean.UserInfo;

import app.banner.BannerMarker;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftMessage implements BannerMarker {

    public UserInfo toUser;
    public int bagId;
    public int globalSendType;
    public int goodsId;
    public int goodsNum;
    public int goodsType;
    public int goodsWorth;
    public int noticeType;
    public int roomId;
    public UserInfo user;

    public GiftMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("goodsId")) {
                this.goodsId = jsonObject.optInt("goodsId");
            }
            if (jsonObject.has("goodsNum")) {
                this.goodsNum = jsonObject.optInt("goodsNum");
            }
            if (jsonObject.has("bagId")) {
                this.bagId = jsonObject.optInt("bagId");
            }
            if (jsonObject.has("goodsType")) {
                this.goodsType = jsonObject.optInt("goodsType");
            }
            if (jsonObject.has("roomId")) {
                this.roomId = jsonObject.optInt("roomId");
            }
            if (jsonObject.has("globalSendType")) {
                this.globalSendType = jsonObject.optInt("globalSendType");
            }
            if (jsonObject.has("goodsWorth")) {
                this.goodsWorth = jsonObject.optInt("goodsWorth");
            }
            if (jsonObject.has("toUser")) {
                // parseUser uses strict getters, so a wrongly typed field inside toUser throws
                // here and also leaves noticeType and user unset.
                this.toUser = parseUser(jsonObject.getString("toUser"));
            }
            if (jsonObject.has("noticeType")) {
                this.noticeType = jsonObject.optInt("noticeType");
            }
            if (jsonObject.has("user")) {
                this.user = parseUser(jsonObject.getString("user"));
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Builds a UserInfo from JSON object text, setting only the keys present. Unlike the outer
     * fields, it uses getString and getInt, which throw JSONException when a value cannot be read
     * as that type (for example, a sex of "x"). The exception goes to the caller.
     */
    private UserInfo parseUser(String content) throws JSONException {
        UserInfo userInfo = new UserInfo();
        JSONObject jsonObject = new JSONObject(content);
        if (jsonObject.has("headPic")) {
            userInfo.setHeadPic(jsonObject.getString("headPic"));
        }
        if (jsonObject.has("nickName")) {
            userInfo.setNickName(jsonObject.getString("nickName"));
        }
        if (jsonObject.has("sex")) {
            userInfo.setSex(jsonObject.getInt("sex"));
        }
        if (jsonObject.has("surfing")) {
            userInfo.setSurfing(jsonObject.getInt("surfing"));
        }
        if (jsonObject.has("userId")) {
            userInfo.setUserId(jsonObject.getInt("userId"));
        }
        if (jsonObject.has("headgearId")) {
            userInfo.setHeadgearId(jsonObject.getInt("headgearId"));
        }
        return userInfo;
    }
}
