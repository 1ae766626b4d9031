// Stand-in for RongCloud push's io.rong.push.notification.PushNotificationMessage (the Rong push
// SDK is not served): one offline push as it reaches the app, read from the broadcast's extras.
package io.rong.push.notification;

import android.os.Bundle;

public class PushNotificationMessage {
    private final Bundle data;

    public PushNotificationMessage(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    public String getObjectName() {
        return data.getString("objectName", "");
    }

    /**
     * Returns the raw string from the extras, or null when it is absent, whereas the SDK class
     * returns a RongPushClient.ConversationType value.
     */
    public String getConversationType() {
        return data.getString("conversationType");
    }

    public String getPushData() {
        return data.getString("pushData");
    }

    public String getPushTitle() {
        return data.getString("pushTitle");
    }

    public String getPushContent() {
        return data.getString("pushContent");
    }

    public String getExtra() {
        return data.getString("extra");
    }

    public String getPushId() {
        return data.getString("pushId");
    }

    public String getPushFlag() {
        return data.getString("pushFlag");
    }

    public String getSenderId() {
        return data.getString("senderId");
    }

    public String getTargetId() {
        return data.getString("targetId");
    }

    public long getReceivedTime() {
        return data.getLong("receivedTime");
    }
}
