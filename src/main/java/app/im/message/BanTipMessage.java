/*
 * Parses a ban notice for a user from JSON. The top level gives userId, the banTime end timestamp,
 * and the first and firstTips flags. A nested message_extern JSON string gives the ban time type
 * jt and the tip text. Each field is set only when its key is present. A JSONException is logged
 * and ends parsing, so fields read before it keep their values.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单边消息ban推送
 */
public class BanTipMessage extends UnilateralMessage {
    //禁麦时间类型
    public static final int typeFive = 5;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final int typeFour = 4;
    public static final int typeNine = 9;
    private static final String firstTipsKey = "firstTips";
    private static final String userIdKey = "userId";
    public int userId;
    /**
     * 禁麦结束时间戳
     */
    private static final String banTimeKey = "banTime";
    /**
     * Read with optLong so a timestamp beyond int range is kept whole.
     */
    public long banTime;
    //禁麦提示信息
    public String tipText = "";
    //禁麦时间类型
    public int jt;
    //是否是第一次禁麦
    public boolean first;

    public boolean firstTips;
    //标识符
    public static final String jtKey = "jt";
    //禁麦文案
    public static final String jnKey = "jn";
    private static final String firstKey = "first";

    public BanTipMessage(String json) {
        super(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }

            if (jsonObject.has(banTimeKey)) {
                banTime = jsonObject.optLong(banTimeKey);
            }
            if (jsonObject.has(firstKey)) {
                first = jsonObject.optBoolean(firstKey);
            }

            if (jsonObject.has(firstTipsKey)) {
                firstTips = jsonObject.optBoolean(firstTipsKey);
            }

            // This value is parsed without an empty check: an empty or non-object value throws
            // JSONException, which leaves jt at 0 and tipText as the empty string it starts with.
            if (jsonObject.has("message_extern")) {
                String messageExterns = jsonObject.optString("message_extern");
              JSONObject banObject=new JSONObject(messageExterns);
                if (banObject.has(jtKey)) {
                    jt= banObject.optInt(jtKey);
                }
                if (banObject.has(jnKey)) {
                    tipText= banObject.optString(jnKey);
                }
            }

        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }

}
