// Stand-in for the MiPush SDK's service feature flags (the SDK is not served): bits kept in
// SharedPreferences; none is set unless the service's cloud config sets it, which does not come
// on this host.
package app.util4;

import android.content.Context;

public final class ServiceFlags {
    private ServiceFlags() {
    }

    public static boolean isEnabled(Context context, int flag) {
        int flags = context.getSharedPreferences("mipush_service_flags", Context.MODE_PRIVATE).getInt("flags", 0);
        return (flags & flag) != 0;
    }
}
