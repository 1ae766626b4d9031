/*
 * A static gate that forwards notification checks to a Checker. check returns false when the
 * checker or notification is null, or when the app context fails CompatUtils.isSupported;
 * otherwise it returns the checker's result.
 */
package app.connection;

import app.logging.Logger;
import app.util4.AppContextProvider;
import app.util4.CompatUtils;
import app.util4.PushActionNotification;

public class PermissionChecker {
    private static Listener listener;
    private static Checker checker;

    public static void setListener(Listener listener) {
        PermissionChecker.listener = listener;
    }

    /**
     * A null checker and a null notification log the same message, so the log cannot tell them
     * apart.
     */
    public static boolean check(PushActionNotification notification) {
        if (checker == null || notification == null) {
            Logger.log("rc params is null, not cpra");
            return false;
        } else {
            if (CompatUtils.isSupported(AppContextProvider.getContext())) {
                return checker.check(notification);
            }

            Logger.log("rc app not permission to cpra");
            return false;
        }
    }

    public interface Checker {
        boolean check(PushActionNotification notification);
    }

    public interface Listener {
    }
}
