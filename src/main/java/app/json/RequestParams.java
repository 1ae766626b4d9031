package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request parameters collected as one JSON object; toString gives the JSON text that is sent.
 * Putting a key again replaces its value.
 */
public class RequestParams {

    private final JSONObject json = new JSONObject();

    public RequestParams put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public RequestParams putString(String key, String value) {
        return put(key, value);
    }

    public RequestParams putNumber(String key, Number value) {
        return put(key, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
