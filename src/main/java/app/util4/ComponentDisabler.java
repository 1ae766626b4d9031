/*
 * Disables one app component through the PackageManager when run, for posting to a handler thread.
 */
package app.util4;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import app.logging.Logger;

public final class ComponentDisabler implements Runnable {

    public final Context context;

    public final ComponentName componentName;

    public ComponentDisabler(Context context, ComponentName componentName) {
        this.context = context;
        this.componentName = componentName;
    }

    @Override
    public void run() {
        try {
            PackageManager pm = context.getPackageManager();
            // Reading the state first skips a redundant write when the component is already
            // disabled.
            if(pm.getComponentEnabledSetting(componentName)!=PackageManager.COMPONENT_ENABLED_STATE_DISABLED){
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            }
        } catch (Throwable th) {
            // Any failure is logged and swallowed, so run never throws on the handler thread.
            Logger.log("close static register of network status receiver failed:" + th);
        }
    }
}
