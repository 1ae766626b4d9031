// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.f (the SDK is not served): the holder of the
// aggregate push switch that SwitchSyncTask keeps in step with the cloud config.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class f {
    private final Context context;
    private boolean enabled = true;

    public f(Context context) {
        this.context = context;
    }

    public static Context a(f holder) {
        return holder.context;
    }

    public static boolean a_5(f holder) {
        return holder.enabled;
    }

    public static void a(f holder, boolean enabled) {
        holder.enabled = enabled;
    }
}
