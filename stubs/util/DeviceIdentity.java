// Stand-in for the Alipay SDK's device key helper (tid/TidDbHelper calls it; the served
// alipaysdk-android no longer has the old tid database). It derives no key: deriveKey gives null.
package util;

import android.content.Context;

public final class DeviceIdentity {
    private DeviceIdentity() {
    }

    public static String deriveKey(Context context) {
        return null;
    }
}
