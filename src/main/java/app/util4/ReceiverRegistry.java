/*
 * Registers broadcast receivers so their callbacks run on a shared background handler thread, and
 * posts component disabling onto that same thread. Two handlers are created lazily: one for
 * registration and disabling, another returned only by getReceiverHandler.
 */
package app.util4;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

public class ReceiverRegistry {

   private static final Object lock = new Object();
    public static Intent registerReceiver(final Context context, final BroadcastReceiver receiver, final IntentFilter filter)
    {

        return registerReceiverWithPermission(context, receiver, filter, null);

    }

    /**
     * Both handler fields are volatile so the double-checked locking below publishes a fully built
     * Handler to other threads.
     */
    private static volatile Handler receiverHandler = null;
    private static volatile Handler handler;
    /**
     * Starts its thread at most once; each caller afterwards gets the same Handler, guarded by
     * lock rather than the class monitor used by getHandler.
     */
    public static Handler getReceiverHandler(){
        if(receiverHandler == null){
            synchronized (lock){
                if(receiverHandler == null){
                    HandlerThread receiverThread = new HandlerThread("receiver_task");
                    receiverThread.start();
                    receiverHandler = new Handler(receiverThread.getLooper());
                }
            }
        }
        return receiverHandler;
    }
    public static Intent registerReceiverWithPermission(final Context ctx, final BroadcastReceiver bd, final IntentFilter itf, String broadcastPermission)
            {
        // Null context, receiver or filter returns null without registering; a null permission
        // lets any sender deliver.
        if (ctx != null && bd != null && itf != null) {
            return ctx.registerReceiver(bd, itf, broadcastPermission, getHandler());
        }
        return null;
    }
    
    
    private static void postDisable(final Context context, final ComponentName name){
        getHandler().post(new ComponentDisabler(context, name));
    }
    
    private static Handler getHandler(){
        if (handler == null) {
            synchronized (ReceiverRegistry.class) {
                if (handler == null) {
                    HandlerThread hThread = new HandlerThread("handle_receiver");
                    hThread.start();
                    handler = new  Handler(hThread.getLooper());
                }
            }
        }
        return handler;
    }
    
    /**
     * Builds the component name from the class and disables it asynchronously; null arguments do
     * nothing.
     */
    public static void disableComponent(final Context context, final Class<?> clz){
        if (context == null || clz == null) return;
        final ComponentName componentName = new ComponentName(context, clz);
        postDisable(context, componentName);
    }
}
