/*
 * Converts two JSON objects keyed by mic index, microphoneIndexFireMap and microphoneIndexGiftMap,
 * into integer-to-integer maps. The two maps are filled independently, and each stays empty when
 * its key is absent or its value is not a JSON object.
 */
package app.im.message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.UnilateralMessage;

/**
 * 麦位下标MAP
 */
public class MicIndexMapMessage extends UnilateralMessage {

    private static final String fireMapKey = "microphoneIndexFireMap";
    /**
     * Example: {"microphoneIndexFireMap":{"0":5,"3":12}} gives 0 -> 5 and 3 -> 12; optInt gives 0
     * for a value that is not numeric.
     */
    public  Map<Integer, Integer> fireIndexMap=new HashMap<>();
    private static final String giftMapKey = "microphoneIndexGiftMap";
   public  Map<Integer, Integer> giftIndexMap=new HashMap<>();

    public MicIndexMapMessage(String json) {
        super(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(fireMapKey)) {
               JSONObject jsonObject1= jsonObject.optJSONObject(fireMapKey);
               if (jsonObject1!=null){
                   Iterator<String> it = jsonObject1.keys();
                   while (it.hasNext()) {
                       String key = it.next();
                       // Keys are parsed as integers, so "1" and "01" would land on the same entry
                       // and whichever is iterated last wins.
                       fireIndexMap.put(Integer.valueOf(key),jsonObject1.optInt(key));
                   }
               }
            }

            if (jsonObject.has(giftMapKey)) {
                JSONObject jsonObject1= jsonObject.optJSONObject(giftMapKey);
                if (jsonObject1!=null){
                    Iterator<String> it = jsonObject1.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        giftIndexMap.put(Integer.valueOf(key),jsonObject1.optInt(key));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
