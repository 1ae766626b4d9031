// Stand-in for the MiPush SDK's check for the MSA (mdid) SDK (the SDK is not served): supported
// when the MSA SDK's class can be loaded in this app.
package app.util4;

import android.content.Context;

public final class MdidChecker {
    private MdidChecker() {
    }

    public static boolean checkSupport(Context context) {
        try {
            return AppContextProvider.loadClass(context, "com.bun.miitmdid.core.MdidSdk") != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
