// Stand-in for the config file reader of Huawei's AGConnect core (not served): reads the JSON
// config (agconnect-services.json) from a stream; a path "/a/b" names the value of key b inside
// object a. A stream that is not JSON gives an empty config.
package service.impl;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamConfigReader implements ConfigReader {
    private final JSONObject root;

    public StreamConfigReader(InputStream inputStream) {
        this.root = parse(inputStream);
    }

    static JSONObject parse(InputStream inputStream) {
        if (inputStream == null) {
            return new JSONObject();
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.e("AGConnectConfig", "config can not be read: " + e.getMessage());
            return new JSONObject();
        }
    }

    static String read(JSONObject root, String path, String defaultValue) {
        String[] parts = path.split("/");
        JSONObject node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            if (parts[i].isEmpty()) {
                continue;
            }
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return defaultValue;
            }
        }
        String key = parts.length == 0 ? "" : parts[parts.length - 1];
        return node.has(key) && !node.isNull(key) ? node.optString(key) : defaultValue;
    }

    @Override
    public String read(String path, String defaultValue) {
        return read(root, path, defaultValue);
    }
}
