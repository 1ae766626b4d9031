/*
 * Describes the withdrawal of a notification: a notifyId parsed from a JSON string, a package name
 * taken as given, and a ControlMessage built from a separate control JSON with the caller's
 * deviceId and seqId. Instances cross a Parcel with these three fields in a fixed order.
 */
package com.meizu.cloud.pushsdk.handler.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meizu.cloud.pushinternal.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawMessage implements Parcelable {
    private ControlMessage controlMessage;
    private String revokePackageName;
    private int notifyId;

    /**
     * Read order matches writeToParcel: control message, package, id.
     */
    public WithDrawMessage(Parcel in) {
        controlMessage = in.readParcelable(ControlMessage.class.getClassLoader());
        revokePackageName = in.readString();
        notifyId = in.readInt();
    }

    /**
     * notifyId stays 0 when the key is absent or the JSON fails to parse, and the failure is only
     * logged. The package is stored without checks. The control message is built after the try
     * block, so it is set even on a parse error.
     */
    public WithDrawMessage(String message, String pkg, String controlMessage,
                           String deviceId, String seqId) {
        this.revokePackageName = pkg;
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (!jsonObject.isNull("notifyId")) {
                this.notifyId = jsonObject.getInt("notifyId");
            }
        } catch (JSONException e) {
            DebugLogger.e("WithDrawMessage", "parse WithDrawMessage error " + e.getMessage());
        }

        this.controlMessage = new ControlMessage(controlMessage, deviceId, seqId);
    }

    public ControlMessage getControlMessage() {
        return controlMessage;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getRevokePackageName() {
        return revokePackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "WithDrawMessage{" +
                "controlMessage=" + controlMessage +
                ", revokePackageName='" + revokePackageName + '\'' +
                ", notifyId=" + notifyId +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested Parcelable first, matching the Parcel constructor.
        dest.writeParcelable(controlMessage, flags);
        dest.writeString(revokePackageName);
        dest.writeInt(notifyId);
    }

    public static final Creator<WithDrawMessage> CREATOR = new Creator<WithDrawMessage>() {
        @Override
        public WithDrawMessage createFromParcel(Parcel source) {
            return new WithDrawMessage(source);
        }

        @Override
        public WithDrawMessage[] newArray(int size) {
            return new WithDrawMessage[size];
        }
    };
}
