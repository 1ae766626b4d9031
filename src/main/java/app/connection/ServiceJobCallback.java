/*
 * Adapts a service job to ServiceJobHelper.Callback. runJob passes the job fixed at construction
 * to the service's OooOo0o.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

public class ServiceJobCallback implements ServiceJobHelper.Callback {
    public final XMPushService service;
    public final XMPushService.OooOOOO_2 job;

    public ServiceJobCallback(XMPushService service, XMPushService.OooOOOO_2 task) {
        this.service = service;
        this.job = task;
    }

    @Override
    public void runJob() {
        service.OooOo0o(job);
    }
}
