/*
 * A service job that passes one PushBlob to the service for sending. When the blob carries report
 * data and service flag 1 is enabled, it stamps that data with the current time and reports it.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;
import app.util4.PushBlob;
import app.util4.ServiceFlags;

public class SendMessageJob extends XMPushService.OooOOOO_2 {

    private XMPushService xmService = null;
    private PushBlob message;

    public SendMessageJob(XMPushService xmPushService, PushBlob pushBlob) {
        super(4);
        this.xmService = xmPushService;
        this.message = pushBlob;
    }

    @Override
    public String OooO00o() {
        return "send a message.";
    }

    @Override
    public void OooO0O0() {
        try {
            // A null message makes the job do nothing.
            if (this.message != null) {
                this.xmService.OooOo0O(this.message);
                if (this.message.reportData != null && ServiceFlags.isEnabled(this.xmService, 1)) {
                    // The timestamp is set after the send call returns, just before reporting.
                    this.message.reportData.timestamp = System.currentTimeMillis();
                    StatsReporter.report("category_coord_up", "coord_up", "com.xiaomi.xmsf", this.message.reportData);
                }
            }
        } catch (gh e) {
            Logger.error(e);
            this.xmService.OooOOo(10, e);
        }
    }
}
