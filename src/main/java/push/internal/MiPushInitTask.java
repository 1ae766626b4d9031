package push.internal;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Task wrapper for asynchronously executing Xiaomi Push client initialization logic.
 */
public final class MiPushInitTask implements Runnable {
    public final String appId;
    public final String extra;
    public final MiPushClient.ICallbackResult callback;
    public final String appKey;

    /**
     * Creates a new task.
     *
     * @param appId target application ID
     * @param appKey target application key
     * @param extra additional string passed to the initializer
     * @param callback initialization result callback
     */
    public MiPushInitTask(String appId, String appKey, String extra, MiPushClient.ICallbackResult callback) {
        // Constructor order is appId, appKey, extra, callback, which differs from the field order,
        // so match by name.
        this.appId = appId;
        this.appKey = appKey;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Executes the initialization delegate call.
     */
    @Override
    public void run() {
        // The static sContext is read when run() executes, not at construction. The fourth
        // argument is always null and cannot be set here.
        MiPushClient.initialize(MiPushClient.sContext, this.appId, this.appKey, null, this.extra, this.callback);
    }
}
