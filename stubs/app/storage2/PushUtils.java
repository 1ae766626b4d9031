// Stand-in for the vivo push SDK's device helper (the SDK is not served). System properties are
// read through android.os.SystemProperties; the vivo push service is not on this host, so it is
// never enabled, has no version (0) and verify reports that push is not supported.
package app.storage2;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

import java.lang.reflect.Method;

public final class PushUtils {
    private PushUtils() {
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isPushServiceEnabled(Context context) {
        return false;
    }

    public static long getPushServiceVersion(Context context) {
        return 0;
    }

    public static void verify(Context context) throws VivoPushException {
        throw new VivoPushException("no vivo push service on this device");
    }
}
