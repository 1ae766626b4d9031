package check;

import java.io.File;

/**
 * Checks that the app runs in a safe environment before sensitive pages open: the device is not
 * rooted (no su binary on the usual paths) and no Xposed hook framework is loaded in the process.
 */
public class SafetyChecker {

    public static final SafetyChecker checker = new SafetyChecker();

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"
    };

    public boolean isValid() {
        return !isRooted() && !isHooked();
    }

    private boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private boolean isHooked() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", false, SafetyChecker.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
