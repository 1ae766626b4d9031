package network.task;

import android.content.Context;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

/**
 * Task that hands the given context to the network status receiver's handler.
 */
public class NetworkStatusTask implements Runnable {

    /**
     * Both values are stored as passed, without null checks, and run() forwards them unchanged.
     */
    public final NetworkStatusReceiver receiver;
    public final Context context;

    /**
     * Constructs a new network status task.
     *
     * @param receiver the network status receiver
     * @param context the application context
     */
    public NetworkStatusTask(NetworkStatusReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    /**
     * Executes the network status routine.
     */
    @Override
    public void run() {
        // A static call that receives the stored receiver instance explicitly along with the
        // context.
        NetworkStatusReceiver.OooO0O0(this.receiver, this.context);
    }
}
