// Stand-in for the device-id helper of the MiPush SDK (the SDK is not served). The hardware ids it
// would read (IMEI, a second id, the advertising id) are not given to apps on this host: those
// calls give null; the network name comes from the ConnectivityManager and the user-space id from
// the process's user.
package app.util4;

import android.content.Context;
import android.os.Process;

public final class StringUtil {
    private StringUtil() {
    }

    public static String getDeviceId(Context context) {
        return null;
    }

    public static String getDeviceId(Context context, boolean refresh) {
        return null;
    }

    public static String getSecondaryId(Context context) {
        return null;
    }

    public static String getGaid(Context context) {
        return null;
    }

    public static String getNetworkName(Context context) {
        return NetworkUtils.getConnectionPoint(context);
    }

    /** The Android user of this process (uid / 100000). */
    public static int getSpaceId() {
        return Process.myUid() / 100000;
    }
}
