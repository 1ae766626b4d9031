// Stand-in for the vivo push SDK's register result listener (the SDK is not served): on success
// (0) it stores the token that the bind answer carried as its first argument.
package app.bundle;

public final class StatusCallback implements StateCallback {
    private final PushClientManager manager;
    private final PushClientManager.PushTask task;

    public StatusCallback(PushClientManager manager, PushClientManager.PushTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onStateChanged(int state) {
        if (state != 0) {
            return;
        }
        Object[] args = task.getArgs();
        if (args != null && args.length > 0 && args[0] instanceof String) {
            manager.setToken((String) args[0]);
        }
    }
}
