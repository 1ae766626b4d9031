// Stand-in for the MiPush SDK's notification-channel helper (the SDK is not served): whether
// channels exist (bit 4 of the client flags) and the channel list of a package, which only the
// app itself can read here (another package's channels need MIUI's push service).
package app.connection;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public final class DeviceChecker {
    private final Context context;
    private final String packageName;

    private DeviceChecker(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public static boolean supportsFlagBit4(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static DeviceChecker getChannelHelper(Context context, String packageName) {
        return new DeviceChecker(context, packageName);
    }

    public List<NotificationChannel> getNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !context.getPackageName().equals(packageName)) {
            return null;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null ? nm.getNotificationChannels() : null;
    }
}
