// Stand-in for the MiPush SDK's refresh after a package change (the SDK is not served): clears
// the cached device-id provider so it is chosen again for the new package state.
package util;

import android.content.Context;

import app.util4.IdManager;

public final class ContextRefresher {
    private ContextRefresher() {
    }

    public static void refresh(Context context) {
        if (context != null) {
            IdManager.getInstance(context).reset();
        }
    }
}
