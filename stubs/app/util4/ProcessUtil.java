// Stand-in for the process helper of the MiPush SDK (the SDK is not served): whether this is the
// app's main process, and how a package stands towards push (its status value is the low bits of
// the flags that ConfigMessageUtils sends).
package app.util4;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class ProcessUtil {
    private ProcessUtil() {
    }

    /** How a package stands: not installed, installed, or the app itself. */
    public enum Status {
        NOT_INSTALLED(0),
        INSTALLED(1),
        SELF(2);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static Status getStatus(Context context, String packageName, boolean checkSelf) {
        if (context.getPackageName().equals(packageName)) {
            return Status.SELF;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return Status.INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return Status.NOT_INSTALLED;
        }
    }
}
