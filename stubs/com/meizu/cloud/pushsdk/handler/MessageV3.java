// Stand-in for the Meizu push SDK's com.meizu.cloud.pushsdk.handler.MessageV3 (the SDK is not
// served): a received push message, carried inside NotificationState. No Meizu push service
// reaches this machine, so none carries any content here.
package com.meizu.cloud.pushsdk.handler;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageV3 implements Parcelable {

    public MessageV3() {
    }

    protected MessageV3(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageV3> CREATOR = new Creator<MessageV3>() {
        @Override
        public MessageV3 createFromParcel(Parcel in) {
            return new MessageV3(in);
        }

        @Override
        public MessageV3[] newArray(int size) {
            return new MessageV3[size];
        }
    };
}
