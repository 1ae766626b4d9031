/*
 * Posts a new empty event to the default EventBus; the default public constructor also allows
 * direct creation.
 */
package app.model3;

import org.greenrobot.eventbus.EventBus;

public class RefreshEvent {
    public static void postRefresh() {
        EventBus.getDefault().post(new RefreshEvent());
    }
}
