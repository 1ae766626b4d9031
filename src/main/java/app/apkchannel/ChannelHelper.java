package app.apkchannel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the distribution channel the APK was built for from the manifest meta-data
 * ("CHANNEL", or the analytics key "UMENG_CHANNEL"); "" when none is set.
 */
public class ChannelHelper {

    private static final String[] KEYS = {"CHANNEL", "UMENG_CHANNEL"};

    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return "";
            }
            for (String key : KEYS) {
                Object value = metaData.get(key);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return "";
    }
}
