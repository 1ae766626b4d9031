// Stand-in for the MiPush SDK's sync policy (the SDK is not served): a sync task runs before its
// interval is over only when a force flag is set in SharedPreferences.
package app.util4;

import android.content.Context;

public final class SyncPolicy {
    private SyncPolicy() {
    }

    public static boolean shouldForceSync(Context context) {
        return context.getSharedPreferences("mipush_sync", Context.MODE_PRIVATE).getBoolean("force", false);
    }
}
