// Stand-in for the vivo push SDK's token task (the SDK is not served): keeps a token read back
// from storage as the manager's current token.
package app.bundle;

import android.text.TextUtils;

public final class PersistTokenTask implements Runnable {
    private final PushClientManager manager;
    private final String token;

    public PersistTokenTask(PushClientManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(token)) {
            PushClientManager.saveToken(manager, token);
        }
    }
}
