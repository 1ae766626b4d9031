/*
 * Wraps a raw control JSON string together with the Control and Statics parsed from its "ctl" and
 * "statics" objects. The string constructor also stores the raw text and stamps the caller's
 * deviceId and seqId onto the Statics. fromJson does neither. After either string path, control
 * and statics are non-null. The no-arg constructor leaves them null until the setters run.
 */
package com.meizu.cloud.pushsdk.handler.message.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meizu.cloud.pushinternal.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ControlMessage implements Parcelable {
    private String controlMessage;
    private Control control;
    private Statics statics;

    public ControlMessage() {

    }

    /**
     * Order matches writeToParcel: string, Control, then Statics. Each class's loader is passed so
     * the nested types can be resolved.
     */
    public ControlMessage(Parcel in) {
        controlMessage = in.readString();
        control = in.readParcelable(Control.class.getClassLoader());
        statics = in.readParcelable(Statics.class.getClassLoader());
    }

    /**
     * A null or empty message gives default Control and Statics with no ids. A missing "ctl" or
     * "statics" key makes getJSONObject throw, so both fields reset to defaults and the ids are
     * dropped. For example, {"ctl":{"pushType":1}} ends with pushType 0 and no deviceId.
     */
    public ControlMessage(String message, String deviceId, String seqId) {
        this.controlMessage = message;
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                control = Control.fromJson(jsonObject.getJSONObject("ctl"));
                statics = Statics.fromJson(jsonObject.getJSONObject("statics"));
                // The ids are set only after Statics.fromJson, because that call creates a new
                // instance that would not carry earlier values.
                statics.setDeviceId(deviceId);
                statics.setSeqId(seqId);
            } catch (JSONException e) {
                control = new Control();
                statics = new Statics();
                DebugLogger.e("ControlMessage", "parse control message error " + e.getMessage());
            }
        } else {
            control = new Control();
            statics = new Statics();
        }
    }

    /**
     * Unlike the constructor, the raw string is not kept and deviceId and seqId stay unset. Any
     * exception, not only JSONException, discards a partial parse and installs default Control and
     * Statics.
     */
    public static ControlMessage fromJson(String message) {
        ControlMessage controlMessage = new ControlMessage();
        try {
            JSONObject jsonObject = new JSONObject(message);
            controlMessage.setControl(Control.fromJson(jsonObject.getJSONObject("ctl")));
            controlMessage.setStatics(Statics.fromJson(jsonObject.getJSONObject("statics")));
        } catch (Exception e) {
            DebugLogger.e("ControlMessage", "parse control message error " + e.getMessage());
            controlMessage.setStatics(new Statics());
            controlMessage.setControl(new Control());
        }
        return controlMessage;
    }

    public Control getControl() {
        return control;
    }

    public void setControl(Control control) {
        this.control = control;
    }

    public void setStatics(Statics statics) {
        this.statics = statics;
    }

    public Statics getStatics() {
        return statics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ControlMessage{" +
                "controlMessage='" + controlMessage + '\'' +
                ", control=" + control +
                ", statics=" + statics +
                '}';
    }

    /**
     * Written in the same order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(controlMessage);
        dest.writeParcelable(control, flags);
        dest.writeParcelable(statics, flags);
    }


    public static final Creator<ControlMessage> CREATOR = new Creator<ControlMessage>() {
        @Override
        public ControlMessage createFromParcel(Parcel source) {
            return new ControlMessage(source);
        }

        @Override
        public ControlMessage[] newArray(int size) {
            return new ControlMessage[size];
        }
    };
}
