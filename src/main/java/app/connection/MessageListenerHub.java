/*
 * Static relay between connection code and two pluggable callbacks, a MessageListener and a
 * ClearListener. Each relay method first checks that its listener and its argument are non-null.
 * If either is null, it logs and returns a neutral result: null for getExtras, false for the
 * boolean checks, or simply returns. Otherwise it forwards the call to the listener unchanged.
 */
package app.connection;

import android.content.Context;

import java.util.Map;

import app.logging.Logger;
import app.util4.PushActionContainer;

public class MessageListenerHub {
    /**
     * Handles extras, delivery and the intercept check. While it is null, getExtras returns null,
     * dispatchMessage does nothing and shouldIntercept returns false.
     */
    private static MessageListener listener;

    /**
     * Handles clearing by message or by package, and the isCleared query. While it is null, those
     * calls are no-ops or return false.
     */
    private static ClearListener clearListener;

    public static abstract interface MessageListener {
        public abstract Map<String, String> getExtras(Context context,
                PushActionContainer message);

        public abstract void onMessage(Context context, PushActionContainer message);

        public abstract boolean checkMessage(Context context,
                PushActionContainer message, boolean flag);
    }

    public static abstract interface ClearListener {
        public abstract void onClear(PushActionContainer message);

        public abstract boolean isCleared(PushActionContainer message);

        public abstract void clearPackage(String packageName);
    }

    public static Map<String, String> getExtras(Context context,
            PushActionContainer message) {
        if (listener == null || message == null) {
            Logger.info("pepa listener or container is null");
            return null;
        }
        return listener.getExtras(context, message);
    }

    public static void dispatchMessage(Context context,
            PushActionContainer message) {
        if (listener == null || message == null) {
            Logger.info("handle msg wrong");
            return;
        }
        listener.onMessage(context, message);
    }

    public static void clearMessage(PushActionContainer message) {
        if (clearListener == null || message == null) {
            Logger.info("pepa clearMessage is null");
            return;
        }
        clearListener.onClear(message);
    }

    public static void clearByPackage(String packageName) {
        if (clearListener == null || packageName == null) {
            Logger.info("pepa clearMessage is null");
            return;
        }
        clearListener.clearPackage(packageName);
    }

    /**
     * Returns the ClearListener's isCleared result for the container, or false when the listener
     * or the container is null.
     */
    public static boolean shouldHandleMessage(PushActionContainer container) {
        if (clearListener == null || container == null) {
            Logger.info("pepa handleReceiveMessage is null");
            return false;
        }
        return clearListener.isCleared(container);
    }

    /**
     * flag is passed to checkMessage unchanged. With no listener or message the answer is false.
     */
    public static boolean shouldIntercept(Context context,
            PushActionContainer message, boolean flag) {
        if (listener == null || message == null) {
            Logger.info("pepa judement listener or container is null");
            return false;
        }
        return listener.checkMessage(context, message, flag);
    }
}
