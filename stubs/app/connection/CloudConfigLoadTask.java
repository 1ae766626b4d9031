// Stand-in for the MiPush SDK's cloud-config reload task (the SDK is not served): reloads the
// stored config of a CloudConfigStore, tells its listeners, and lets a later version bump load
// again.
package app.connection;

import java.util.ArrayList;
import java.util.List;

import app.util4.TaskDispatcher;

public final class CloudConfigLoadTask extends TaskDispatcher.Task {
    private final CloudConfigStore store;

    public CloudConfigLoadTask(CloudConfigStore store) {
        this.store = store;
    }

    @Override
    public void execute() {
        CloudConfigStore.setConfig(store, null);
        app.util4.PushMessages.PushMessage config = store.getConfig();
        List<CloudConfigStore.ConfigListener> listeners;
        synchronized (store) {
            listeners = new ArrayList<CloudConfigStore.ConfigListener>(CloudConfigStore.getListeners(store));
        }
        for (CloudConfigStore.ConfigListener listener : listeners) {
            listener.onConfigLoaded(config);
        }
        CloudConfigStore.setLoadTask(store, null);
    }
}
