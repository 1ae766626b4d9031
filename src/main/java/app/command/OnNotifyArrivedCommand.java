/*
 * Notification arrival command with code 4 that keeps a NotifyRecord and its JSON text side by
 * side: writeTo serializes the record and stores the text, and readFrom parses the text back and
 * stamps the record with the notify id.
 */
package app.command;

import android.text.TextUtils;

import app.bundle.BundleWrapper;

import app.storage2.BrowserChromeClient;

import push.data.NotifyRecord;

public final class OnNotifyArrivedCommand extends OnVerifyCallBackCommand {

    private String notificationJson;
    public NotifyRecord notificationInfo;

    public OnNotifyArrivedCommand() {
        super(4);
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        super.writeTo(wrapper);
        // writeTo also overwrites the stored JSON, so getNotificationJson returns this text
        // afterwards.
        notificationJson = BrowserChromeClient.serializeNotification(notificationInfo);
        wrapper.putString("notification_v1", notificationJson);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        super.readFrom(wrapper);
        notificationJson = wrapper.getString("notification_v1");
        // Empty or missing JSON leaves notificationInfo unchanged.
        if (!TextUtils.isEmpty(notificationJson)) {
            NotifyRecord notificationInfo = BrowserChromeClient.parseNotification(notificationJson);
            this.notificationInfo = notificationInfo;
            if (notificationInfo != null) {
                notificationInfo.setMsgId(getNotifyId());
            }
        }
    }

    public final NotifyRecord getNotificationInfo() {
        return notificationInfo;
    }

    /**
     * Uses the stored JSON first; when it is empty, the current record is serialized on demand, or
     * null is returned if there is no record.
     */
    public final String getNotificationJson() {
        if (TextUtils.isEmpty(notificationJson)) {
            NotifyRecord notifyRecord = notificationInfo;
            return notifyRecord != null ? BrowserChromeClient.serializeNotification(notifyRecord) : null;
        } else {
            return notificationJson;
        }
    }

    @Override
    public String toString() {
        return "OnNotifyArrivedCommand";
    }
}
