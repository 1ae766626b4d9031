// Stand-in for the id provider of other vendors' phones of the MiPush SDK (the SDK is not served). The phone's id service it talks
// to is not on this host: it is never supported and gives no OAID.
package app.util4;

import android.content.Context;

public final class SmartIdProvider implements IdSupplier2 {
    public SmartIdProvider(Context context) {
    }

    public static boolean checkSupport(Context context) {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOaid() {
        return null;
    }
}
