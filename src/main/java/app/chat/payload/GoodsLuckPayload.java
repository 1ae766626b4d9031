/*
 * Converts the fields of a goods-luck chat message to and from JSON. The no-argument constructor
 * and toPayloadJson are used for sending, and the string constructor is used for receiving.
 */
package app.chat.payload;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsLuckPayload {

    private static final String GOODS_NUM_KEY = "goodsNum";
    private static final String GOODS_ID_KEY = "goodsId";
    private static final String GOODS_TYPE_KEY = "goodsType";
    private static final String LUCK_GOODS_ID_KEY = "luckGoodsId";

    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int luckGoodsId;

    public GoodsLuckPayload() {}

    /**
     * Puts goodsId, goodsNum and goodsType onto the base message's JSON object and overwrites keys
     * of the same name. luckGoodsId is read by the string constructor but is not among the keys
     * written here. A JSONException prints its trace and yields the empty string.
     */
    public String toPayloadJson(BaseChatMessage model) {
        JSONObject jsonObject = model.toJsonObject();
        try {
            jsonObject.put(GOODS_ID_KEY, goodsId);
            jsonObject.put(GOODS_NUM_KEY, goodsNum);
            jsonObject.put(GOODS_TYPE_KEY, goodsType);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A numeric field stays 0 when its key is absent. optInt also gives 0 for a value it cannot
     * read as a number, while a numeric string such as "12" becomes 12. Malformed JSON is logged
     * and leaves all four fields at 0.
     */
    public GoodsLuckPayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(GOODS_ID_KEY)) {
                goodsId = jsonObject.optInt(GOODS_ID_KEY);
            }
            if (jsonObject.has(GOODS_NUM_KEY)) {
                goodsNum = jsonObject.optInt(GOODS_NUM_KEY);
            }
            if (jsonObject.has(GOODS_TYPE_KEY)) {
                goodsType = jsonObject.optInt(GOODS_TYPE_KEY);
            }
            if (jsonObject.has(LUCK_GOODS_ID_KEY)) {
                luckGoodsId = jsonObject.optInt(LUCK_GOODS_ID_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
