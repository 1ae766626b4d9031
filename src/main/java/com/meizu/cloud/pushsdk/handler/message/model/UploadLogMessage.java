/*
 * Parses upload-log instructions (a maximum size, a Wi-Fi flag and a file list) from one JSON
 * string. These are paired with a ControlMessage built from a second JSON string plus the caller's
 * deviceId and seqId. The raw upload string is kept. Parcel writes and reads must follow the same
 * five-field order.
 */
package com.meizu.cloud.pushsdk.handler.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meizu.cloud.pushinternal.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadLogMessage implements Parcelable {
    private int maxSize;
    private boolean wifiUpload;
    private List<String> fileList;
    private ControlMessage controlMessage;
    private String uploadMessage;

    /**
     * createStringArrayList pairs with writeStringList, so a null fileList comes back as null.
     */
    public UploadLogMessage(Parcel in) {
        maxSize = in.readInt();
        wifiUpload = in.readByte() != 0;
        fileList = in.createStringArrayList();
        controlMessage = in.readParcelable(ControlMessage.class.getClassLoader());
        uploadMessage = in.readString();
    }

    /**
     * A parse failure is only logged. Fields read before the failing key keep their values, and
     * the rest stay at 0, false or null. For example, {"max_size":1024} gives maxSize 1024,
     * wifiUpload false and fileList null. The control message is built regardless, after the try
     * block.
     */
    public UploadLogMessage(String message, String controlMessage, String deviceId, String seqId) {
        this.uploadMessage = message;
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (!jsonObject.isNull("max_size")) {
                this.maxSize = jsonObject.getInt("max_size");
            }

            if (!jsonObject.isNull("wifi_upload")) {
                this.wifiUpload = jsonObject.getBoolean("wifi_upload");
            }

            if (!jsonObject.isNull("upload_files")) {
                JSONArray jsonArray = jsonObject.getJSONArray("upload_files");
                // The list is created only when the key is present. If reading an element throws,
                // the partly filled list is kept.
                this.fileList = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.fileList.add(jsonArray.getString(i));
                }
            }
        } catch (JSONException e) {
            DebugLogger.e("UploadLogMessage", "parse upload message error " + e.getMessage());
        }

        // Runs even when the upload JSON fails to parse, so controlMessage is never null after
        // this constructor.
        this.controlMessage = new ControlMessage(controlMessage, deviceId, seqId);
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isWifiUpload() {
        return wifiUpload;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public ControlMessage getControlMessage() {
        return controlMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "UploadLogMessage{" +
                "maxSize=" + maxSize +
                ", wifiUpload=" + wifiUpload +
                ", fileList=" + fileList +
                ", controlMessage=" + controlMessage +
                ", uploadMessage='" + uploadMessage + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxSize);
        dest.writeByte((byte) (wifiUpload ? 1 : 0));
        dest.writeStringList(fileList);
        dest.writeParcelable(controlMessage, flags);
        dest.writeString(uploadMessage);
    }

    public static final Creator<UploadLogMessage> CREATOR = new Creator<UploadLogMessage>() {
        @Override
        public UploadLogMessage createFromParcel(Parcel source) {
            return new UploadLogMessage(source);
        }

        @Override
        public UploadLogMessage[] newArray(int size) {
            return new UploadLogMessage[size];
        }
    };
}
