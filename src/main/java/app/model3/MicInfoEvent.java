/*
 * Wraps a MicInfo in an event and posts it to the default EventBus; the private constructor means
 * only postMicInfo builds one.
 */
package app.model3;

import com.telvavan.yindui.lantaren.bean.MicInfo;

import org.greenrobot.eventbus.EventBus;

public class MicInfoEvent {
    public MicInfo mic;
    private MicInfoEvent(MicInfo mic) { this.mic = mic; }
    public static void postMicInfo(MicInfo mic) {
        EventBus.getDefault().post(new MicInfoEvent(mic));
    }
}
