// Stand-in for the MiPush SDK's notification-channel permission table (the SDK is not served): the
// five channel permissions app/connection/ChannelPermissions grants, each named by its permission
// key. Reading or setting a channel permission of another app goes through MIUI's notification
// service, which this host does not have: checks give -1 (unknown) and applying gives false.
package app.connection;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public final class PermissionTypes {
    /** A permission named by three keys: the permission, its setting and its default. */
    public static final class Permission<A, B, C> {
        public final A first;
        public final B second;
        public final C third;

        public Permission(A first, B second, C third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public String toString() {
            return String.valueOf(first);
        }
    }

    public static final Permission<String, String, String> TYPE_1 = new Permission<>("canShowBadge", "show_badge", "true");
    public static final Permission<String, String, String> TYPE_2 = new Permission<>("canShowOnKeyguard", "show_keyguard", "true");
    public static final Permission<String, String, String> TYPE_4 = new Permission<>("canFloat", "float", "true");
    public static final Permission<String, String, String> TYPE_8 = new Permission<>("canSound", "sound", "true");
    public static final Permission<String, String, String> TYPE_16 = new Permission<>("canVibrate", "vibrate", "true");

    private PermissionTypes() {
    }

    public static int checkPermission(Context context, String packageName, String channelId,
                                      Permission<String, String, String> permission) {
        return -1;
    }

    public static boolean applyPermission(Context context, String packageName, String channelId,
                                          Permission<String, String, String> permission, boolean value) {
        return false;
    }

    public static Notification.Action[] getActions(Notification notification) {
        return Build.VERSION.SDK_INT >= 19 ? notification.actions : null;
    }
}
