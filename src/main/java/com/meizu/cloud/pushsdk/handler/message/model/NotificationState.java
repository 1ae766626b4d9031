/*
 * Pairs a MessageV3 with the package, notification id and integer state of a notification, and
 * carries them across a Parcel. The message is fixed at construction, while the package, id and
 * state are filled in later through setters. The package has a setter but no getter, so it is
 * visible only through toString and the Parcel.
 */
package com.meizu.cloud.pushsdk.handler.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meizu.cloud.pushsdk.handler.MessageV3;

public class NotificationState implements Parcelable {
    private MessageV3 message;
    private String notificationPkg;
    private int notificationId;
    private int state;

    /**
     * Read order matches writeToParcel: message, package, id, state.
     */
    public NotificationState(Parcel in) {
        message = in.readParcelable(MessageV3.class.getClassLoader());
        notificationPkg = in.readString();
        notificationId = in.readInt();
        state = in.readInt();
    }


    /**
     * The package stays null and the id and state stay 0 until their setters are called.
     */
    public NotificationState(MessageV3 message) {
        this.message = message;
    }

    public MessageV3 getMessage() {
        return message;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationPkg(String notificationPkg) {
        this.notificationPkg = notificationPkg;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "NotificationState{" +
                "messageV3=" + message +
                ", notificationPkg='" + notificationPkg + '\'' +
                ", notificationId='" + notificationId + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested Parcelable first. The Parcel constructor depends on this position.
        dest.writeParcelable(message, flags);
        dest.writeString(notificationPkg);
        dest.writeInt(notificationId);
        dest.writeInt(state);
    }

    public static final Creator<NotificationState> CREATOR = new Creator<NotificationState>() {
        @Override
        public NotificationState createFromParcel(Parcel source) {
            return new NotificationState(source);
        }

        @Override
        public NotificationState[] newArray(int size) {
            return new NotificationState[size];
        }
    };
}
