package app.model3;

import app.bus.EventBus;

/**
 * It has an implicit public constructor, so unlike BootEvent it can exist without being posted.
 */
public class RefreshEvent {
    /**
     * Posts a fresh instance on the shared bus on every call.
     */
    public static void postRefresh() {
        EventBus.getInstance().post(new RefreshEvent());
    }
}
