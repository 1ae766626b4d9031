/*
 * Parses a package-goods chat message from JSON text into a content string, a handling time, and a
 * goods type, id and count; it does not serialize.
 */
package app.chat.payload;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageGoodPayload {
    private static final String CONTEXTS_KEY = "contexts";
    private static final String HANDLE_TIME_KEY = "handleTime";
    public static final String NEW_PACKAGE_GOOD_TYPE = "new_packagegood";

    private static final String GOODS_TYPE_KEY ="goodsType";
    private static final String GOODS_ID_KEY ="goodsId";
    private static final String GOODS_NUM_KEY ="goodsNum";

    /** 处理内容 */
    public String contexts;
    /** 处理时间*/
    public long  handleTime;

    public int goodsType;

    public int goodsId;

    public int goodsNum;


    /**
     * Reads five keys, each only if it is present: handleTime as a long and the goods numbers as
     * ints. For {"goodsId":5}, only goodsId becomes 5, contexts stays null and the rest stay 0.
     * Malformed text is logged, not thrown.
     */
    public PackageGoodPayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(CONTEXTS_KEY)) {
                contexts = jsonObject.optString(CONTEXTS_KEY);
            }
            if (jsonObject.has(HANDLE_TIME_KEY)) {
                handleTime = jsonObject.optLong(HANDLE_TIME_KEY);
            }
            if (jsonObject.has(GOODS_ID_KEY)) {
                goodsId = jsonObject.optInt(GOODS_ID_KEY);
            }
            if (jsonObject.has(GOODS_NUM_KEY)) {
                goodsNum = jsonObject.optInt(GOODS_NUM_KEY);
            }
            if (jsonObject.has(GOODS_TYPE_KEY)) {
                goodsType = jsonObject.optInt(GOODS_TYPE_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
