// Stand-in for the packaged-config reader of Huawei's AGConnect core (not served): the JSON config
// that the app ships as the asset agconnect-services.json; without that asset the config is empty.
package service.impl;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

public class ResourceConfigReader implements ConfigReader {
    private final JSONObject root;

    public ResourceConfigReader(Context context, String packageName) {
        JSONObject parsed;
        InputStream stream = null;
        try {
            stream = context.getAssets().open("agconnect-services.json");
            parsed = StreamConfigReader.parse(stream);
        } catch (IOException e) {
            parsed = new JSONObject();
        } finally {
            ConfigUtils.close(stream);
        }
        this.root = parsed;
    }

    @Override
    public String read(String path, String defaultValue) {
        return StreamConfigReader.read(root, path, defaultValue);
    }
}
