// Stand-in for the vivo push SDK's answer-wait task (the SDK is not served): run once the wait is
// over, it takes the request if no answer took it first and tells its callbacks it timed out.
package app.bundle;

public final class PendingRequestTask implements Runnable {
    static final int STATE_TIMEOUT = 1003;

    private final PushClientManager manager;
    private final String reqId;

    public PendingRequestTask(PushClientManager manager, String reqId) {
        this.manager = manager;
        this.reqId = reqId;
    }

    @Override
    public void run() {
        PushClientManager.PushTask task = PushClientManager.removeTask(manager, reqId);
        if (task != null) {
            task.notifyState(STATE_TIMEOUT);
        }
    }
}
