/*
 * Runnable that loads this app's own PackageInfo with flag value 4612, then makes three static
 * calls on v with the context and that info, in a fixed order.
 */
package push.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.xiaomi.mipush.sdk.v;

public final class ManifestCheckTask implements Runnable {

    public final Context context;

    public ManifestCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Context context = this.context;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4612);
            v.b(context);
            v.a(context, packageInfo);
            v.b(context, packageInfo);
        } catch (Throwable t) {
            Log.e("ManifestChecker", "", t);
        }
    }
}
