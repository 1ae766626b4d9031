/*
 * Notification click command with code 5 that carries a package name, a notify id, the clicked
 * NotifyRecord as JSON, and an open package name in plain and byte form. The three-argument
 * constructor fills the first three for sending, and the no-argument one leaves them empty for
 * readFrom.
 */
package app.command;

import android.text.TextUtils;

import app.bundle.PushCommand;
import app.bundle.BundleWrapper;

import app.storage2.BrowserChromeClient;

import push.data.NotifyRecord;

public final class OnNotificationClickCommand extends PushCommand {
    private String packageName;

    private NotifyRecord notification;
    private long notifyId;

    /**
     * Both open package name fields only pass through the bundle; nothing else in this class sets
     * them.
     */
    private String openPkgName;
    private byte[] openPkgNameEncode;

    public OnNotificationClickCommand(String str, long j, NotifyRecord notifyRecord) {
        super(5);
        packageName = str;
        notifyId = j;
        notification = notifyRecord;
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        wrapper.putString("package_name", packageName);
        wrapper.putLong("notify_id", notifyId);
        wrapper.putString("notification_v1", BrowserChromeClient.serializeNotification(notification));
        wrapper.putString("open_pkg_name", openPkgName);
        wrapper.putByteArray("open_pkg_name_encode", openPkgNameEncode);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        packageName = wrapper.getString("package_name");
        // A missing notify id reads as -1.
        notifyId = wrapper.getLong("notify_id", -1);
        openPkgName = wrapper.getString("open_pkg_name");
        openPkgNameEncode = wrapper.getByteArray("open_pkg_name_encode");
        String jsonStr = wrapper.getString("notification_v1");
        // Empty JSON keeps the current record; any record held after this step, parsed or earlier,
        // gets notifyId as its message id.
        if (!TextUtils.isEmpty(jsonStr)) {
            notification = BrowserChromeClient.parseNotification(jsonStr);
        }
        if (notification != null) {
            notification.setMsgId(notifyId);
        }
    }

    public final String getPackageName() {
        return packageName;
    }

    public final NotifyRecord getNotification() {
        return notification;
    }

    public final long getNotifyId() {
        return notifyId;
    }

    public OnNotificationClickCommand() {
        super(5);
    }

    @Override
    public String toString() {
        return "OnNotificationClickCommand";
    }
}
