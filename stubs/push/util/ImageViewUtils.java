// Stand-in for the settings store of the OPPO/Heytap push SDK ("mcssdk"; not served), which
// push.channel.PushChannelHelper asks whether its notification channel was made already.
package push.util;

import android.content.Context;

public final class ImageViewUtils {
    private static final String PREFS = "mcs_push_settings";
    private static final String KEY_CHANNEL_CREATED = "push_channel_created";

    private ImageViewUtils() {
    }

    public static boolean isPushChannelCreated(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CHANNEL_CREATED, false);
    }

    public static void markPushChannelCreated(Context context, boolean created) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CHANNEL_CREATED, created).apply();
    }
}
