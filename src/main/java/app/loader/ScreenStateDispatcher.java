/*
 * Fans screen on and off events from one ScreenBroadcastReceiver out to many listeners held
 * through weak references, so being registered does not keep a listener alive. The single instance
 * returned by getInstance is the receiver's own callback. register creates and registers the
 * receiver, after which addListener and removeListener take effect, and unregister releases it.
 * The static listener list is guarded by lock. Each add, remove and dispatch first prunes
 * references whose targets were collected.
 */
package app.loader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.extra.tools.ScreenBroadcastReceiver;

public class ScreenStateDispatcher implements ScreenBroadcastReceiver.ScreenStateListener {

    /**
     * The instance is created only when Holder is first used, and class initialization guarantees
     * it happens once.
     */
    public static class Holder {
        private final static ScreenStateDispatcher INSTANCE = new ScreenStateDispatcher();

        private Holder() {}

        public static ScreenStateDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static ScreenStateDispatcher getInstance() {
        return Holder.getInstance();
    }

    private final Object lock = new Object();

    private ScreenBroadcastReceiver receiver = null;

    /**
     * Because the list is static, entries outlive unregister. They leave only through
     * removeListener or pruning.
     */
    private static List<WeakReference<ScreenBroadcastReceiver.ScreenStateListener>> listeners = new ArrayList<WeakReference<ScreenBroadcastReceiver.ScreenStateListener>>();

    /**
     * Dead references are collected first and removed afterwards, since removing inside the
     * for-each would throw ConcurrentModificationException.
     */
    private void cleanupListeners() {
        synchronized (lock) {
            List<WeakReference<ScreenBroadcastReceiver.ScreenStateListener>> deadList = new ArrayList<WeakReference<ScreenBroadcastReceiver.ScreenStateListener>>();
            for (WeakReference<ScreenBroadcastReceiver.ScreenStateListener> ref : listeners) {
                if (ref.get() == null) {
                    deadList.add(ref);
                }
            }
            for (WeakReference<ScreenBroadcastReceiver.ScreenStateListener> ref : deadList) {
                listeners.remove(ref);
            }
        }
    }

    /**
     * A second call does nothing while a receiver exists.
     */
    public void register() {
        if (receiver != null) {
            return;
        }
        receiver = new ScreenBroadcastReceiver(this);
        receiver.register();
    }

    /**
     * Ignored until register has run. Identity, not equals, detects duplicates, so each object is
     * stored at most once.
     */
    public void addListener(ScreenBroadcastReceiver.ScreenStateListener listener) {
        if (receiver == null) {
            return;
        }
        cleanupListeners();
        if (listener == null) {
            return;
        }
        synchronized (lock) {
            for (WeakReference<ScreenBroadcastReceiver.ScreenStateListener> ref : listeners) {
                if (listener == ref.get()) {
                    return;
                }
            }
            WeakReference<ScreenBroadcastReceiver.ScreenStateListener> ref = new WeakReference<ScreenBroadcastReceiver.ScreenStateListener>(listener);
            listeners.add(ref);
        }
    }

    /**
     * Ignored until register has run. The scan keeps the last identical entry, and since
     * addListener allows no duplicates there is at most one.
     */
    public void removeListener(ScreenBroadcastReceiver.ScreenStateListener listener) {
        if (receiver == null) {
            return;
        }
        cleanupListeners();
        if (listener == null) {
            return;
        }
        synchronized (lock) {
            WeakReference<ScreenBroadcastReceiver.ScreenStateListener> ref = null;
            for (WeakReference<ScreenBroadcastReceiver.ScreenStateListener> item : listeners) {
                if (listener == item.get()) {
                    ref = item;
                }
            }
            if (ref != null) {
                listeners.remove(ref);
            }
        }
    }

    public void unregister() {
        if (receiver != null) {
            receiver.unregister();
            receiver = null;
        }
    }

    @Override
    public void onScreenOff() {
        cleanupListeners();
        synchronized (lock) {
            // Walks from the end, so the most recently added listener hears first, all while lock
            // is held. The null check covers a target collected after pruning.
            for (int i = listeners.size() - 1; i >= 0; --i) {
                ScreenBroadcastReceiver.ScreenStateListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onScreenOff();
                }
            }
        }
    }

    @Override
    public void onScreenOn() {
        cleanupListeners();
        synchronized (lock) {
            for (int i = listeners.size() - 1; i >= 0; --i) {
                ScreenBroadcastReceiver.ScreenStateListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onScreenOn();
                }
            }
        }
    }
}
