/*
 * Holds taskId, time and a pushExtra flag parsed from a JSON object, plus deviceId and seqId,
 * which fromJson never reads. Callers such as ControlMessage's string constructor set those two
 * afterward. Instances cross a Parcel as five fields in a fixed order, with the boolean written as
 * one byte.
 */
package com.meizu.cloud.pushsdk.handler.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meizu.cloud.pushinternal.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class Statics implements Parcelable {
    private String taskId;
    private String time;
    /**
     * Same as the Java default. A fresh or failed parse leaves it false.
     */
    private boolean pushExtra = false;
    private String deviceId;
    private String seqId;

    public Statics() {

    }

    /**
     * Order matches writeToParcel. Any nonzero byte reads back as true.
     */
    public Statics(Parcel in) {
        taskId = in.readString();
        time = in.readString();
        pushExtra = in.readByte() != 0;
        deviceId = in.readString();
        seqId = in.readString();
    }

    /**
     * Never returns null. Null input is logged and yields an instance with null strings and
     * pushExtra false. Absent or JSON-null keys are skipped. pushExtra is read as an integer, so 0
     * gives false and any other value, such as 2, gives true. On a JSONException, fields set
     * before the failing key keep their values and the error is logged.
     */
    public static Statics fromJson(JSONObject jsonObject) {
        Statics statics = new Statics();
        String errorMessage = "no control statics can parse ";
        if (jsonObject != null) {
            try {
                if (!jsonObject.isNull("taskId")) {
                    statics.setTaskId(jsonObject.getString("taskId"));
                }

                if (!jsonObject.isNull("time")) {
                    statics.setTime(jsonObject.getString("time"));
                }

                if (!jsonObject.isNull("pushExtra")) {
                    statics.setPushExtra(jsonObject.getInt("pushExtra") != 0);
                }

                // A full parse returns here, skipping the log. deviceId and seqId are still null
                // at this point.
                return statics;
            } catch (JSONException e) {
                errorMessage = " parse statics message error " + e.getMessage();
            }
        }
        DebugLogger.e("statics", errorMessage);
        return statics;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setPushExtra(boolean pushExtra) {
        this.pushExtra = pushExtra;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isPushExtra() {
        return pushExtra;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getSeqId() {
        return this.seqId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Statics{" +
                "taskId='" + taskId + '\'' +
                ", time='" + time + '\'' +
                ", pushExtra=" + pushExtra +
                ", deviceId='" + deviceId + '\'' +
                ", seqId='" + seqId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(time);
        // Booleans have no direct Parcel write in this code, so the flag travels as 1 or 0.
        dest.writeByte((byte) (pushExtra ? 1 : 0));
        dest.writeString(deviceId);
        dest.writeString(seqId);
    }

    public static final Creator<Statics> CREATOR = new Creator<Statics>() {
        @Override
        public Statics createFromParcel(Parcel source) {
            return new Statics(source);
        }

        @Override
        public Statics[] newArray(int size) {
            return new Statics[size];
        }
    };
}
