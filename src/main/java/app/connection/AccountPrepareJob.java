/*
 * Job that runs PushMessageHelper.initPush on the given service and then calls the service's
 * Oooo00o with true, but only when NetworkUtils reports the network available; the job type goes
 * straight to the superclass.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

import app.util4.NetworkUtils;

public class AccountPrepareJob extends XMPushService.OooOOOO_2 {
    public final XMPushService service;

    public AccountPrepareJob(XMPushService service, int jobType) {
        super(jobType);
        this.service = service;
    }

    @Override
    public String OooO00o() {
        return "prepare the mi push account.";
    }

    @Override
    public void OooO0O0() {
        PushMessageHelper.initPush(service);

        if (NetworkUtils.isNetworkAvailable(this.service)) {
            service.Oooo00o(true);
        }
    }
}
