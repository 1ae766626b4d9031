/*
 * Wraps a BindController as a push-service job: one override returns a fixed label, and the other
 * triggers the controller's bind-stats handling.
 */
package app.util4;

import com.xiaomi.push.service.XMPushService;

public class BindStatsJob extends XMPushService.OooOOOO_2 {

    public final BindController controller;

    public BindStatsJob(BindController controller, int i) {
        super(i);
        this.controller = controller;
    }

    @Override
    public String OooO00o() {
        return "Handling bind stats";
    }

    @Override
    public void OooO0O0() {
        BindController.notifyBindStats(this.controller);
    }
}
