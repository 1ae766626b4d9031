/*
 * Static helpers around PackageManager, system properties and string parsing. Each lookup catches
 * its own failure and returns a fixed fallback, so callers get a value instead of an exception.
 */
package push.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class AppUtil {
    private static final int API_O = 0x1a;

    /**
     * Returns "0" and logs the exception if the package lookup fails.
     */
    public static String getAppPackageName(Context context) {
        String packageName = "0";
        try {
            packageName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            Logger.logException(e);
        }

        return packageName;
    }


    /**
     * Returns -1 for null, empty or unparseable input, for example "12a"; a real "-1" input gives
     * the same result.
     */
    public static int parseIntSafe(String integerString) {
        int ret = -1;

        if (!TextUtils.isEmpty(integerString)) {

            try {
                ret = Integer.parseInt(integerString);
            } catch (NumberFormatException ex) {
                Logger.error("parseInt--NumberFormatException" + ex.getMessage());
            }
        }
        return ret;
    }

    /**
     * Returns "0" on any failure, without logging.
     */
    public static String getVersionName(Context context) {
        String versionName = "0";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception localException) {
        }
        return versionName;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String, String) through reflection. The
     * method is static, so the receiver passed to invoke is ignored.
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        String prop = defaultValue;

        try {
            Class spClazz = Class.forName("android.os.SystemProperties");
            Method method = spClazz.getMethod("get", String.class, String.class);
            prop = (String) method.invoke(spClazz, propName, defaultValue);
        } catch (IllegalArgumentException iae) {
            // IllegalArgumentException is rethrown; any other failure, such as the class or method
            // not being found, leaves defaultValue as the result.
            throw iae;
        } catch (Exception ex) {
            // do nothing

        }

        return prop;
    }

    /**
     * Each int is cast to a char, keeping only its low 16 bits; for example {72, 105} gives "Hi".
     */
    public static String intsToString(int[] ints) {
        StringBuilder builder = new StringBuilder();
        for (int i : ints) {
            builder.append((char) i);
        }
        return builder.toString();
    }

    /**
     * Returns false when the package is not found, when it has no meta-data, or when the key is
     * absent or not a boolean.
     */
    public static boolean isMetaDataEnabled(Context context, String pkgName, String key) {
        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("isSupportPush NameNotFoundException:" + e.getMessage());
        }
        return info != null && info.metaData != null && info.metaData.getBoolean(key, false);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {

        try {
            // The result of the lookup is discarded; only whether NameNotFoundException is thrown
            // decides the answer.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("isExistPackage NameNotFoundException:" + e.getMessage());
            return false;
        }
    }

    /**
     * Returns 0 on any failure, without logging.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (Exception localException) {
        }
        return versionCode;
    }

    /**
     * Like getVersionCode but for any package; returns 0 and logs at debug level on failure.
     */
    public static int getPackageVersionCode(Context context, String pkgName) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(pkgName
                    , 0).versionCode;
        } catch (Exception e) {
            Logger.debug("getVersionCode--Exception:" + e.getMessage());
        }
        return versionCode;
    }

    /**
     * Returns null on failure, unlike getVersionName, which falls back to "0".
     */
    public static String getPackageVersionName(Context context, String pkgName) {
        String versionName = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            versionName = info.versionName;
        } catch (Exception e) {
            Logger.debug("getVersionName--Exception:" + e.getMessage());
        }
        return versionName;
    }


    public static String getAppLabel(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the app declares no label resource, labelRes is 0, getString throws, and the
            // catch returns "app".
            int res = pi.applicationInfo.labelRes;
            return context.getResources().getString(res);
        } catch (Exception e) {
            Logger.logException(e);
            return "app";
        }
    }
}
