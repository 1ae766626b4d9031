/*
 * Wraps an array of PushBlob messages as a job for XMPushService: the constructor passes 4 to the
 * superclass, OooO00o returns a fixed description, and OooO0O0 hands the array to the service's
 * Oooo0O0 when it is not null.
 */
package app.connection;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;
import app.util4.PushBlob;

/**
 * 批量发送消息任务
 */
public class BatchSendJob extends XMPushService.OooOOOO_2 {
    private PushBlob[] messages;
    private XMPushService service = null;

    public BatchSendJob(XMPushService service, PushBlob[] messages) {
        super(4);
        this.service = service;
        this.messages = messages;
    }

    @Override
    public String OooO00o() {
        return "batch send message.";
    }

    @Override
    public void OooO0O0() {
        try {
            if (this.messages != null) {
                this.service.Oooo0O0(this.messages);
            }
        } catch (gh e) {
            // On gh the error is logged and then passed, with the value 10, to the service's
            // OooOOo; nothing is rethrown.
            Logger.error(e);
            this.service.OooOOo(10, e);
        }
    }
}
