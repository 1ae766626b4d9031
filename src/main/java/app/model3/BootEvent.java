/*
 * Posts a new empty event to the default EventBus; the private constructor means only postEvent
 * creates one.
 */
package app.model3;

import org.greenrobot.eventbus.EventBus;

public class BootEvent {
    private BootEvent() {}

    public static void postEvent() {
        EventBus.getDefault().post(new BootEvent());
    }
}
