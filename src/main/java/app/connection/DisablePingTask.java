/*
 * Disables the push service's ping receiver component through the package manager when run, so the
 * platform stops delivering broadcasts to it. The change is made only when the component is not
 * already disabled, and any failure is logged rather than thrown.
 */
package app.connection;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;

public class DisablePingTask implements Runnable {
    public final XMPushService xmService;

    public DisablePingTask(XMPushService xmService) {
        this.xmService = xmService;
    }

    @Override
    public void run() {
        try {
            PackageManager pm = xmService.getApplicationContext().getPackageManager();
            ComponentName pingReceiver = new ComponentName(xmService.getApplicationContext(), "com.xiaomi.push.service.receivers.PingReceiver");
            if (pm.getComponentEnabledSetting(pingReceiver) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                // DONT_KILL_APP keeps the running process alive while the component state changes.
                pm.setComponentEnabledSetting(pingReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Throwable th) {
            Logger.warn("[Alarm] disable ping receiver may be failure. " + th);
        }
    }
}
