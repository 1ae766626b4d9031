package push.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import app.logging.Logger;

/**
 * Task that wakes up the push services of the given packages.
 */
public final class AwakePushTask implements Runnable {

    public final String[] packageNames;
    public final Context context;

    /**
     * Constructs a new awake task.
     *
     * @param packageNames array of package names to be awakened
     * @param context the application context
     */
    public AwakePushTask(String[] packageNames, Context context) {
        this.packageNames = packageNames;
        this.context = context;
    }

    /**
     * Executes the awake routine, waking up the push services for the specified packages.
     */
    @Override
    public void run() {
        // One try covers the whole loop, so the first failure is logged and ends the loop. That
        // includes a package that is not installed or a null array. Later packages are then
        // skipped.
        try {
            for (String packageName : packageNames) {
                // Null or empty names are skipped without a lookup.
                if (!TextUtils.isEmpty(packageName)) {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES);
                    // Only packages with package info are woken.
                    if (packageInfo != null) {
                        MiPushClient.awakePushServiceByPackageInfo(context, packageInfo);
                    }
                }
            }
        } catch (Throwable th) {
            Logger.logThrowable(th);
        }
    }
}
