/*
 * Parses a lucky-draw payload into sender, goods, draw key, index and send-count fields after
 * passing the raw string to MultilateralMessage. Each key is optional: a missing one leaves 0, or
 * null for drawKey.
 */
package app.im.message;

import app.chat.base.MultilateralMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckDrawMessage extends MultilateralMessage {
    private final static String KEY_GOODS_ID = "goodsId";
    private final static String KEY_USER_ID = "userId";
    private final static String KEY_GOODS_TYPE = "goodsType";
    private final static String KEY_GOODS_NUM = "goodsNum";
    private final static String KEY_DRAW_KEY = "drawKey";
    private final static String KEY_SEND_TIMES = "sendTimes";
    private final static String KEY_SEND_TIMES_ID = "sendTimesId";
    private final static String KEY_INDEX = "index";

    public int userId;
    public String drawKey;
    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int sendTimes;
    /**
     * Declared long and read with optLong, so an id beyond the int range, such as 3000000000, is
     * kept whole.
     */
    public long sendTimesId;
    public int index;

    public LuckDrawMessage(String value) {
        super(value);
        try {
            // Malformed JSON throws here before any field is set; the catch only logs, so the
            // object is still built with defaults.
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.has(KEY_USER_ID)) {
                userId = jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_GOODS_ID)) {
                goodsId = jsonObject.optInt(KEY_GOODS_ID);
            }

            if (jsonObject.has(KEY_GOODS_TYPE)) {
                goodsType = jsonObject.optInt(KEY_GOODS_TYPE);
            }

            if (jsonObject.has(KEY_GOODS_NUM)) {
                goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
            }

            if (jsonObject.has(KEY_INDEX)) {
                index = jsonObject.optInt(KEY_INDEX);
            }

            if (jsonObject.has(KEY_DRAW_KEY)) {
                // optString turns a non-string value into its text, so a numeric drawKey of 42 is
                // stored as "42".
                drawKey = jsonObject.optString(KEY_DRAW_KEY);
            }

            if (jsonObject.has(KEY_SEND_TIMES)) {
                sendTimes = jsonObject.optInt(KEY_SEND_TIMES);
            }

            if (jsonObject.has(KEY_SEND_TIMES_ID)) {
                sendTimesId = jsonObject.optLong(KEY_SEND_TIMES_ID);
            }

        } catch (JSONException e) {
            Logger.log("DemoRongYun","创建消息失败："+e.getMessage());
        }
    }
}
