// Stand-in for the resource ids of the OPPO/Heytap push SDK ("mcssdk"; not served): the name of
// its notification channel, from res/values/strings_push.xml.
package push.api;

import com.brarito.echat.R;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static final class ChannelKeys {
        public static final int CHANNEL_NAME = R.string.system_default_channel;

        private ChannelKeys() {
        }
    }
}
