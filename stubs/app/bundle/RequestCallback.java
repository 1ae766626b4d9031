// Stand-in for the vivo push SDK's register request runnable (the SDK is not served): sends the
// command and starts the wait for its answer, as the alias and tag requests do.
package app.bundle;

import app.command.AppCommand;

public final class RequestCallback implements Runnable {
    private final PushClientManager manager;
    private final AppCommand command;
    private final String reqId;

    public RequestCallback(PushClientManager manager, AppCommand command, String reqId) {
        this.manager = manager;
        this.command = command;
        this.reqId = reqId;
    }

    @Override
    public void run() {
        manager.sendCommand(command);
        PushClientManager.submitTagTask(manager, reqId);
    }
}
