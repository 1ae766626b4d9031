// Stand-in for the vivo push SDK's push-service settings reader (the SDK is not served). The
// settings live in the vivo push service of the phone, which this host does not have: no push
// package is found, push is not enabled for any app and no app has a push status.
package app.storage2;

import android.content.Context;

import push.data.PushPackageInfo;

public final class PushSettings {
    private static final int STATUS_NONE = 0;

    private PushSettings() {
    }

    public static PushPackageInfo getPackageInfo(Context context) {
        return null;
    }

    public static boolean isEnabled(Context context, String packageName) {
        return false;
    }

    public static int getPushAppStatus(Context context, String packageName) {
        return STATUS_NONE;
    }
}
