// Stand-in for the Huawei-style OAID client of the MiPush SDK (the SDK is not served). The phone's id service it talks
// to is not on this host: it is never supported and gives no OAID.
package app.util4;

import android.content.Context;

public final class OaidClient implements IdSupplier2 {
    public OaidClient(Context context) {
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
