/*
 * Holds three integer settings read from the "pushType", "cached" and "cacheNum" keys of a JSON
 * object, and carries them across a Parcel. fromJson fills a fresh instance one key at a time.
 * writeToParcel and the Parcel constructor must handle the same three ints in the same order.
 */
package com.meizu.cloud.pushsdk.handler.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meizu.cloud.pushinternal.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class Control implements Parcelable {
    private int pushType;
    private int cached;
    private int cacheNum;

    public Control() {

    }

    /**
     * Reads in the order writeToParcel writes (pushType, cached, cacheNum). Reordering either side
     * would silently swap the values.
     */
    public Control(Parcel in) {
        pushType = in.readInt();
        cached = in.readInt();
        cacheNum = in.readInt();
    }

    /**
     * Never returns null. A null object or a JSONException still yields an instance, with unset
     * fields left at 0, and absent or JSON-null keys are skipped. On an exception, fields set
     * before the failing key keep their values: {"pushType":2,"cached":"x"} gives pushType 2,
     * while cached and cacheNum stay 0.
     */
    public static Control fromJson(JSONObject jsonObject) {
        Control control = new Control();
        String errorMessage = "no control message can parse ";
        if (jsonObject != null) {
            try {
                if (!jsonObject.isNull("pushType")) {
                    control.setPushType(jsonObject.getInt("pushType"));
                }

                if (!jsonObject.isNull("cached")) {
                    control.setCached(jsonObject.getInt("cached"));
                }

                if (!jsonObject.isNull("cacheNum")) {
                    control.setCacheNum(jsonObject.getInt("cacheNum"));
                }
                // A full parse returns here, so the error log below is reached only for null input
                // or a thrown exception.
                return control;
            } catch (JSONException e) {
                errorMessage = " parse control message error " + e.getMessage();
            }
        }
        DebugLogger.e("ctl", errorMessage);
        return control;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setCached(int cached) {
        this.cached = cached;
    }

    public void setCacheNum(int cacheNum) {
        this.cacheNum = cacheNum;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Control{" +
                "pushType=" + pushType +
                ", cached=" + cached +
                ", cacheNum=" + cacheNum +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pushType);
        dest.writeInt(cached);
        dest.writeInt(cacheNum);
    }

    /**
     * Parcelable lookup that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<Control> CREATOR = new Creator<Control>() {
        @Override
        public Control createFromParcel(Parcel source) {
            return new Control(source);
        }

        @Override
        public Control[] newArray(int size) {
            return new Control[size];
        }
    };
}
