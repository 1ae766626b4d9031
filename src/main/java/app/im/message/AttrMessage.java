/*
 * Turns an attribute message's JSON into a string-to-string map: every key of the attr object is
 * copied with its value converted to text. A top-level password, when present, is stored both in
 * its own field and in the map. The value constants are labelled as attribute keys; this class
 * does not use them itself.
 */
package app.im.message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.chat.base.UnilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 属性消息
 */
public class AttrMessage extends UnilateralMessage {

    /**
     * Values are stored as text, e.g. {"attr":{"8":1}} yields "8" -> "1" because optString
     * converts the number; a HashMap keeps no key order.
     */
    public Map<String, String> attrMap = new HashMap<>();
    private static final String attrKey = "attr";
    /**
     * 属性key
     */
    public static final String value50 = "50";
    public static final String value54 = "54";
    public static final String value55 = "55";
    public static final String value56 = "56";
    public static final String value61 = "61";
    public static final String value62 = "62";
    public static final String value63 = "63";
    public static final String value68 = "68";
    public static final String value71 = "71";
    public static final String value8 = "8";
    public static final String value9 = "9";
    public static final String value108 = "108";
    public static final String value109 = "109";
    public static final String value113 = "113";
    public static final String valueOne = "1";
    public static final String valueTwo = "2";
    public static final String valueThree = "3";
    public String password;
    public static final String passwordKey = "password";

    public AttrMessage(String json) {
        super(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(attrKey)) {
                JSONObject jsonObject1 = jsonObject.optJSONObject(attrKey);
                Iterator<String> its = jsonObject1.keys();
                while (its.hasNext()) {
                    String key = its.next();
                    String value = jsonObject1.optString(key);
                    attrMap.put(key, value);
                }
            }

            if (jsonObject.has(passwordKey)) {
                password = jsonObject.optString(passwordKey);
                // This put runs after the attr loop, so a "password" key inside attr is replaced
                // by the top-level value.
                attrMap.put(passwordKey, password);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
