/*
 * Uploads a microphone picture with progress reporting and sets a microphone name, both by
 * forwarding the arguments to RoomApi unchanged.
 */
package app.room.api;

import java.io.File;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.callback.ProgressObserver;
import app.contract2.AttachmentContract;

public class UploadApi implements AttachmentContract.AttachmentModel {
    @Override
    public void uploadAttachment(int what, String references, int code, File file, ProgressObserver obs) {
        // The ProgressObserver goes straight to uploadMicrophonePic, so any progress callbacks
        // come from that call.
        RoomApi.uploadMicrophonePic(what,  references, code, file, obs);
    }

    @Override
    public void requestAttachmentInfo(int roomId, int micId, int type, String att, ApiObserver obs) {
        RoomApi.setMicrophoneName(roomId, micId, type, att, obs);
    }
}
