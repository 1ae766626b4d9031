// Stand-in for the vivo push SDK's unregister result listener (the SDK is not served): on success
// (0) the token becomes empty and the stored alias and tags are dropped.
package app.bundle;

public final class UnregisterListener implements StateCallback {
    private final PushClientManager manager;

    public UnregisterListener(PushClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateChanged(int state) {
        if (state != 0) {
            return;
        }
        manager.setToken("");
        PushClientManager.clearAliasStatic(manager);
        PushClientManager.clearTags(manager);
    }
}
