// Stand-in for the vivo push SDK's base of client-side command tasks (the SDK is not served):
// runs handle() on the command with the context that PushClientManager was initialised with.
package app.bundle;

import android.content.Context;

public abstract class ClientCommandTask implements Runnable {
    protected Context context;
    private final PushCommand command;

    public ClientCommandTask(PushCommand command) {
        this.command = command;
        this.context = PushClientManager.getInstance().getContext();
    }

    @Override
    public final void run() {
        if (context != null && command != null) {
            handle(command);
        }
    }

    public abstract void handle(PushCommand command);
}
