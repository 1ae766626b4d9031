package app.context;

import org.greenrobot.eventbus.EventBus;

public class Bootstrap {
    /**
     * Registers a fresh instance on each call; repeated calls register several subscribers.
     */
    public static void register() {
        EventBus.getDefault().register(new Bootstrap());
    }
}
