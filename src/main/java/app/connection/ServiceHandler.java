/*
 * Handles messages for the push service. Code 17 starts the service with an Intent. Code 18
 * replies to the sender with the service's region under the xmsf_region key. Other codes do
 * nothing, and any Throwable is caught and dropped, including a non-Intent obj or a missing
 * replyTo.
 */
package app.connection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.xiaomi.push.service.XMPushService;

public class ServiceHandler extends Handler {
    public final XMPushService service;

    public ServiceHandler(XMPushService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message m) {
        super.handleMessage(m);
        if (m != null) {
            try {
                switch (m.what) {
                    // 17: start the service with the intent carried in obj
                    case 17: {
                        if (m.obj != null) {
                            Intent intent = (Intent) m.obj;
                            // Calls onStart with start id 1; a null obj skips this.
                            service.onStart(intent, 1);
                        }

                        return;
                    }
                    // 18: reply to the sender with the current region
                    case 18: {
                        // The reply's what is set to 18 so the sender can match it to its request.
                        Message reply = Message.obtain(null, 0);
                        reply.what = 18;
                        Bundle data = new Bundle();
                        String region = XMPushService.OooOOOO(service);
                        data.putString("xmsf_region", region);
                        reply.setData(data);
                        // replyTo must be set; if it is null, the exception is swallowed and no
                        // reply is sent.
                        m.replyTo.send(reply);
                        return;
                    }
                }
            } catch (Throwable ex) {
            }
        }
    }
}
