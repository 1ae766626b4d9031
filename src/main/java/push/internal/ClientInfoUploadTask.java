/*
 * Builds a client-info update notification from device identifiers and sends it through the push
 * client. run reads the shared MiPushClient.sContext throughout, fills the notification's extra
 * map step by step, and sends nothing when the guard fails.
 */
package push.internal;

import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.ao;
import com.xiaomi.mipush.sdk.b;

import java.util.HashMap;

import app.connection.Strings;

import app.util4.CompatUtils;
import app.util4.IdGenerator;
import app.util4.IdManager;
import app.util4.MessageType;
import app.util4.CommandType;
import app.util4.PushActionNotification;
import app.util4.StringUtil;

/**
 * Client device information collector and server synchronization task.
 */
public final class ClientInfoUploadTask implements Runnable {

    /**
     * Collects device identifiers and sends them in a client info update notification.
     */
    @Override
    public void run() {
        // Skips the whole upload when restricted, or when there is neither a device ID nor
        // IdManager support.
        if (!CompatUtils.isRestricted() && (StringUtil.getDeviceId(MiPushClient.sContext) != null || IdManager.getInstance(MiPushClient.sContext).isSupported())) {
            PushActionNotification message = new PushActionNotification();
            message.setAppId(b.a_5(MiPushClient.sContext).a_6());
            message.setType(CommandType.ClientInfoUpdate.value);
            message.setId(Strings.generateId());
            message.setExtra(new HashMap());
            String imeiMd5 = StringUtil.getDeviceId(MiPushClient.sContext);
            String imei2 = "";
            // An empty or null ID leaves imei2 empty, so no imei_md5 entry is written.
            if (!TextUtils.isEmpty(imeiMd5)) {
                imeiMd5 = IdGenerator.hash(imeiMd5);
                imei2 = "" + imeiMd5;
            }
            String secondaryId = StringUtil.getSecondaryId(MiPushClient.sContext);
            // The secondary ID is only joined onto a hashed ID: hash h and secondary s give "h,s";
            // a secondary ID alone is dropped.
            if (!TextUtils.isEmpty(imei2) && !TextUtils.isEmpty(secondaryId)) {
                imei2 = imei2 + "," + secondaryId;
            }
            if (!TextUtils.isEmpty(imei2)) {
                message.getExtra().put("imei_md5", imei2);
            }
            IdManager.getInstance(MiPushClient.sContext).fillIdMap(message.getExtra());
            int spaceId = StringUtil.getSpaceId();
            // A negative space ID is left out of the map.
            if (spaceId >= 0) {
                message.getExtra().put("space_id", Integer.toString(spaceId));
            }
            ao.a(MiPushClient.sContext).a(message, MessageType.Notification, false, null);
        }
    }
}
