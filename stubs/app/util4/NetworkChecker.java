// Stand-in for the MiPush SDK's capability checks behind two bits of the client flags (the SDK is
// not served): whether notifications are allowed (bit 2) and whether the app may run in the
// background (bit 3).
package app.util4;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean supportsFlagBit2(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null && (Build.VERSION.SDK_INT < 24 || nm.areNotificationsEnabled());
    }

    public static boolean supportsFlagBit3(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && (Build.VERSION.SDK_INT < 28 || !am.isBackgroundRestricted());
    }
}
