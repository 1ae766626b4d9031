// Stand-in for the MiPush SDK's long-connection tiny-data uploader (the SDK is not served): an
// uploader for TinyDataManager that hands each group of items to the push service as a
// TinyDataUploadJob; the upload key of a package is its registered app id.
package app.connection;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.List;

import app.util4.ClientUploadDataItem;
import app.util4.ResultListener;

public final class TinyDataUploader implements ResultListener {
    private final XMPushService service;

    public TinyDataUploader(XMPushService service) {
        this.service = service;
    }

    public static XMPushService getService(TinyDataUploader uploader) {
        return uploader.service;
    }

    /** The app id the package registered with, or the package name when none is known. */
    public static String resolveUploadKey(TinyDataUploader uploader, String packageName) {
        for (ClientManager.ClientInfo client : ClientManager.getInstance().getAllClients()) {
            if (packageName.equals(client.packageName) && !TextUtils.isEmpty(client.appId)) {
                return client.appId;
            }
        }
        return packageName;
    }

    @Override
    public void onResult(List<ClientUploadDataItem> items, String sourcePackage, String packageName) {
        service.OooOo0o(new TinyDataUploadJob(this, 4, packageName, items, sourcePackage));
    }
}
