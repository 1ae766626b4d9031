// Stand-in for the service registry entry point of Huawei's AGConnect core (not served): the one
// registry of the process.
package api;

import registry.ServiceRegistry;

public abstract class RedTimerHelper {
    private static final RedTimerHelper INSTANCE = new ServiceRegistry();

    public static RedTimerHelper getInstance() {
        return INSTANCE;
    }
}
