/*
 * Shares one Gson instance across every call through a static field. toJson, fromJson and
 * fromJsonWithType pass straight to it, and null or empty input returns before any parsing.
 */
package app.util3;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers. A string that is not valid JSON for the asked type gives null (an empty list for
 * fromJsonList) instead of throwing.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            Logger.error("JsonUtils", "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Meant for generic targets, such as a TypeToken for a list of beans, where a Class cannot
     * carry the element type.
     */
    public static <T> T fromJsonWithType(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Logger.error("JsonUtils", "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // Input that parses but is not an array, such as an object, gives an empty list
            // without logging.
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    list.add(GSON.fromJson(item, cls));
                }
            }
        } catch (RuntimeException e) {
            Logger.error("JsonUtils", "fromJsonList failed: " + e.getMessage());
            // Clearing drops the elements converted before the failure, so a bad third element
            // returns an empty list, not the first two.
            list.clear();
        }
        return list;
    }
}
