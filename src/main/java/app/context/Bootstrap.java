package app.context;

import org.greenrobot.eventbus.EventBus;

public class Bootstrap {
    /**
     * Posts a fresh instance on each call: the cross-day event that TimingGiftManager answers.
     */
    public static void register() {
        EventBus.getDefault().post(new Bootstrap());
    }
}
