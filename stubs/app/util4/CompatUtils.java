// Stand-in for the MIUI compatibility helper of the MiPush SDK (the SDK is not served). Whether
// the phone runs MIUI is read from the MIUI version property; the MIUI-only features (channel
// permissions, push switch) are there only on MIUI, Android 8 or later.
package app.util4;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class CompatUtils {
    private CompatUtils() {
    }

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isSupported(Context context) {
        return isMiui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Whether MiPush runs restricted (no device ids collected); only MIUI's own push is not. */
    public static boolean isRestricted() {
        return !isMiui();
    }

    public static boolean isRestricted(Context context) {
        return isRestricted();
    }

    public static boolean isPushEnabled(Context context) {
        return isSupported(context);
    }

    /** Whether retries wait the long delay: off MIUI they do. */
    public static boolean isDelayLong() {
        return !isMiui();
    }
}
