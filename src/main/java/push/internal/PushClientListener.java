package push.internal;

import com.xiaomi.mipush.sdk.ao;

import app.connection.PermissionChecker;

/**
 * Listener that holds a reference to the push client.
 */
public class PushClientListener implements PermissionChecker.Listener {

    /**
     * This class declares no methods of its own beyond the constructor.
     */
    public final ao client;

    /**
     * Creates a new PushClientListener.
     *
     * @param client the push client
     */
    public PushClientListener(ao client) {
        this.client = client;
    }
}
