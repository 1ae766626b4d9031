// Stand-in for the vivo push SDK's request check (the SDK is not served): a request is refused
// (code 1005, no push package) when the push service is not there to take it.
package app.storage2;

import app.bundle.PushClientManager;
import app.command.BaseAppCommand;

public final class AuthChecker {
    private static final int OK = 0;
    private static final int NO_PUSH_PACKAGE = 1005;

    private AuthChecker() {
    }

    public static int check(BaseAppCommand command) {
        return PushClientManager.getInstance().isSupported() ? OK : NO_PUSH_PACKAGE;
    }
}
