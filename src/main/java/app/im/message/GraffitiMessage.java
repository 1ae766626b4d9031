/*
 * Parses a drawing payload: first the index, then the handPaintedInfo string as a JSON array whose
 * elements each become a GraffitiBean with giftId, giftNum, goodsPrice, isPack and locationArray.
 * The raw string is passed to MultilateralMessage before any of this.
 */
package app.im.message;

import android.text.TextUtils;

import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;

import java.util.ArrayList;
import java.util.List;

import app.chat.base.MultilateralMessage;

import app.util3.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraffitiMessage extends MultilateralMessage {

    // 手绘信息
    public List<GraffitiBean> graffitiList;
    public int index;

    private static final String KEY_HAND_PAINTED_INFO = "handPaintedInfo";
    private static final String KEY_INDEX = "index";

    public GraffitiMessage(String value){
        super(value);
        try {
            JSONObject jsonObject = new JSONObject(value);

            // index is read before the drawing data, so it survives the early return and any
            // failure further down.
            if (jsonObject.has(KEY_INDEX)) {
                index = jsonObject.optInt(KEY_INDEX);
            }

            if (jsonObject.has(KEY_HAND_PAINTED_INFO)) {
                String handPaintedInfo = jsonObject.optString(KEY_HAND_PAINTED_INFO);
                // An empty string returns here with graffitiList still null rather than empty, the
                // same as when the key is missing.
                if (TextUtils.isEmpty(handPaintedInfo)) {
                    return;
                }
                JSONArray array = new JSONArray(handPaintedInfo);
                graffitiList = new ArrayList<>();
                // An element that is not an object makes getJSONObject throw; the catch takes any
                // Exception, so the list keeps the beans added before that element.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    GraffitiBean graffitiBean = new GraffitiBean();
                    if (object.has("giftId")) {
                        graffitiBean.giftId = object.optInt("giftId");
                    }

                    if (object.has("giftNum")) {
                        graffitiBean.giftNum = object.optInt("giftNum");
                    }

                    if (object.has("goodsPrice")) {
                        graffitiBean.goodsPrice = object.optInt("goodsPrice");
                    }

                    if (object.has("isPack")) {
                        graffitiBean.isPack = object.optInt("isPack");
                    }

                    if (object.has("locationArray")) {
                        graffitiBean.locationArray = object.optString("locationArray");
                    }
                    // castXyArr is called only after every field of this element has been
                    // assigned.
                    graffitiBean.castXyArr();
                    graffitiList.add(graffitiBean);
                }
            }
        }catch (Exception e){
            Logger.log("DemoRongYun","创建消息失败："+e.getMessage());
        }
    }

}
