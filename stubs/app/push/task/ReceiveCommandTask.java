// Stand-in for the vivo push SDK's base of received-command tasks (the SDK is not served): runs
// handle() on a command from the push service, with the context PushClientManager was initialised
// with and the app's receiver as the listener the results are told to.
package app.push.task;

import android.content.Context;

import app.bundle.PushClientManager;
import app.bundle.PushCommand;
import app.push.receiver.PushReceiver;

public abstract class ReceiveCommandTask implements Runnable {
    protected Context context;
    protected PushReceiver listener;
    private final PushCommand command;

    public ReceiveCommandTask(PushCommand command) {
        this.command = command;
        this.context = PushClientManager.getInstance().getContext();
    }

    public final void setReceiver(PushReceiver receiver) {
        this.listener = receiver;
    }

    @Override
    public final void run() {
        if (context != null && command != null && listener != null) {
            handle(command);
        }
    }

    public abstract void handle(PushCommand command);
}
