/*
 * Adapter for TinyDataSender.Uploader that forwards each context and ClientUploadDataItem
 * unchanged to the static MiTinyDataClient.upload.
 */
package push.internal;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiTinyDataClient;

import app.util4.ClientUploadDataItem;
import util.TinyDataSender;

public final class TinyDataUploader implements TinyDataSender.Uploader {

    @Override
    public void upload(Context context, ClientUploadDataItem item) {
        MiTinyDataClient.upload(context, item);
    }
}
