/*
 * Reacts to content changes by reading the service's super power mode state, logging it and
 * calling XMPushService.OooOoO. It then either queues an OooOO0O_2 job through OooOo0o when the
 * mode is on or calls Oooo00o(true) when it is off.
 */
package app.connection;

import android.database.ContentObserver;
import android.os.Handler;

import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;

public class SuperPowerModeObserver extends ContentObserver {
    public final XMPushService xmService;

    public SuperPowerModeObserver(XMPushService service, Handler handler) {
        super(handler);
        xmService = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        boolean superPowerEnabled = XMPushService.Oooo0oO(xmService);
        Logger.warn("SuperPowerMode:" + superPowerEnabled);

        XMPushService.OooOoO(this.xmService);

        if (superPowerEnabled) {
            xmService.OooOo0o(xmService.new OooOO0O_2(24, null));
        } else {
            xmService.Oooo00o(true);
        }
    }
}
