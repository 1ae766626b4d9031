/*
 * Forwards the push service's a() callback to the static Listener, calling its run() only when one
 * is set.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

public class PushServiceHook implements XMPushService.Oooo0_2 {

    public interface Listener {
        void run();
    }

    private static Listener listener;

    @Override
    public void a() {
        // Does nothing while no listener is set.
        if (listener != null) {
            listener.run();
        }
    }
}
