// Stand-in for the MiPush SDK's tiny-data packer (the SDK is not served; app/connection's
// TinyDataUploadJob and app/util4's PushStatManager call it). pack frames each item (its Thrift
// bytes after a 4-byte length) and fills notifications of the target package up to the given size
// with them; isValid accepts a dotted package name.
package connection;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.connection.Strings;
import app.util4.ByteUtils;
import app.util4.ClientUploadDataItem;
import app.util4.ConfigMessageUtils;
import app.util4.PushActionNotification;

public final class OaidHelper {
    private static final String TYPE = "upload_tiny_data";

    private OaidHelper() {
    }

    public static boolean isValid(String packageName) {
        return !TextUtils.isEmpty(packageName) && packageName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)+");
    }

    public static ArrayList<PushActionNotification> pack(List<ClientUploadDataItem> items, String packageName,
                                                         String appId, int maxSize) {
        if (items == null) {
            return null;
        }
        ArrayList<PushActionNotification> out = new ArrayList<>();
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        for (ClientUploadDataItem item : items) {
            byte[] data = ConfigMessageUtils.serialize(item);
            if (data == null || data.length + 4 > maxSize) {
                continue;
            }
            if (batch.size() + data.length + 4 > maxSize) {
                out.add(notification(batch.toByteArray(), packageName, appId));
                batch.reset();
            }
            batch.write(ByteUtils.intToBytes(data.length), 0, 4);
            batch.write(data, 0, data.length);
        }
        if (batch.size() > 0) {
            out.add(notification(batch.toByteArray(), packageName, appId));
        }
        return out;
    }

    private static PushActionNotification notification(byte[] data, String packageName, String appId) {
        PushActionNotification notification = new PushActionNotification();
        notification.setId(Strings.generateId());
        notification.setAppId(appId);
        notification.setPackageName(packageName);
        notification.setType(TYPE);
        notification.setBinaryExtra(ByteBuffer.wrap(data));
        notification.setRequireAck(false);
        return notification;
    }
}
