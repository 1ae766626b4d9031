/*
 * Sync task that PushMessageHelper.initPush schedules under id "GAID" with interval 172800. It
 * reads the device GAID and compares it with the copy stored by SyncManager. When the two differ,
 * it stores the new value and pushes it to the server as a ClientInfoUpdate notification sent for
 * the service's own package.
 */
package app.connection;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;

import app.util4.CommandType;
import app.util4.ConfigMessageUtils;
import app.util4.MessageType;
import app.util4.PushActionNotification;
import app.util4.StringUtil;

public final class GaidUpdateJob extends SyncManager.SyncTask {
    public final XMPushService service;
    public final PushAccount account;

    public GaidUpdateJob(String taskId, long interval, XMPushService pushService, PushAccount pushAccount) {
        super(taskId, interval);
        this.service = pushService;
        this.account = pushAccount;
    }

    @Override
    public void doTask(SyncManager syncManager) {
        String savedGaid = syncManager.getString("GAID", "gaid");
        String gaid = StringUtil.getGaid(this.service);
        // An empty GAID is never stored or sent, and an unchanged GAID sends nothing. The value is
        // stored before the send, so a later run that sees the same GAID does nothing, whatever
        // became of this send.
        if (!TextUtils.isEmpty(gaid) && !TextUtils.equals(savedGaid, gaid)) {
            syncManager.putString("GAID", "gaid", gaid);
            PushActionNotification pam = new PushActionNotification();
            pam.setAppId(this.account.appId);
            pam.setType(CommandType.ClientInfoUpdate.value);
            pam.setId(Strings.generateId());
            pam.setExtra(new HashMap<>());
            pam.getExtra().put("gaid", gaid);
            // The notification goes into a command container (isRequest true) addressed with the
            // service's package and the account's app id. That container is serialized and the
            // bytes are handed to the service's Oooo00O with true.
            byte[] payload = ConfigMessageUtils.serialize(PushMessageHelper.createCommand(this.service.getPackageName(), this.account.appId, pam, MessageType.Notification));
            this.service.Oooo00O(this.service.getPackageName(), payload, true);
        }
    }
}
