package monitor;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import event.DialogHelper;

/**
 * The libMonitor core: UserIdTracker keeps who and where the monitoring points come from (user
 * id, network, the "app_trace" setting, the app), and Dispatcher writes each point with them to the log.
 */
public final class ImageUrlUtils {
    private static final String TAG = "libMonitor";

    private ImageUrlUtils() {
    }

    public static final class Dispatcher {

        private Dispatcher() {
        }

        /**
         * Urgent points are written at info level, the others at debug level.
         */
        public static void report(DialogHelper event) {
            StringBuilder sb = new StringBuilder();
            sb.append(event.getCode()).append(' ').append(event.getName());
            for (Map.Entry<String, String> entry : event.getValues().entrySet()) {
                sb.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
            }
            sb.append(" uid=").append(UserIdTracker.userId)
                    .append(" net=").append(UserIdTracker.network)
                    .append(" trace=").append(UserIdTracker.trace)
                    .append(" at=").append(event.getTime());
            Context context = UserIdTracker.appContext;
            if (context != null) {
                sb.append(" app=").append(context.getPackageName());
            }
            Log.println(event.isUrgent() ? Log.INFO : Log.DEBUG, TAG, sb.toString());
        }
    }

    public static final class UserIdTracker {
        public static final UserIdTracker Companion = new UserIdTracker();

        private static volatile Context appContext;
        private static volatile String userId;
        private static volatile String network;
        private static volatile String trace;

        private UserIdTracker() {
        }

        public static void init(Context context) {
            appContext = context.getApplicationContext();
        }

        public static void setUserId(String id) {
            userId = id;
        }

        /**
         * The network type the points are sent from.
         */
        public static void record(String networkType) {
            network = networkType;
        }

        /**
         * The "app_trace" setting of the server config, sent with every point.
         */
        public static void track(String appTrace) {
            trace = appTrace;
        }
    }
}
