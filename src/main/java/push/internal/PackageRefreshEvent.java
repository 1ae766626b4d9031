package push.internal;

import com.xiaomi.mipush.sdk.MiPushClient;

import util.ContextRefresher;

/**
 * Task that runs the refresh routine with the push client's context.
 */
public final class PackageRefreshEvent implements Runnable {

    /**
     * Executes the refresh routine.
     */
    @Override
    public void run() {
        // The static context is read when the task runs, not when it is created.
        ContextRefresher.refresh(MiPushClient.sContext);
    }
}
