// Stand-in for the MiPush SDK's tiny-data sending contract (the SDK is not served; push/internal's
// TinyDataUploader is one uploader).
package util;

import android.content.Context;

import app.util4.ClientUploadDataItem;

public final class TinyDataSender {
    private TinyDataSender() {
    }

    public interface Uploader {
        void upload(Context context, ClientUploadDataItem item);
    }
}
