// Stand-in for the MiPush SDK's MSA-id sync task (the SDK is not served), the MSA counterpart of
// app/connection's GaidUpdateJob: when the device's OAID (MSA) changed, it is stored and sent
// to the push service as a client-info update.
package app.connection;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;

import app.util4.CommandType;
import app.util4.ConfigMessageUtils;
import app.util4.IdManager;
import app.util4.MessageType;
import app.util4.PushActionNotification;

public final class MsaIdUpdateJob extends SyncManager.SyncTask {
    private final XMPushService service;
    private final PushAccount account;

    public MsaIdUpdateJob(String taskId, long interval, XMPushService service, PushAccount account) {
        super(taskId, interval);
        this.service = service;
        this.account = account;
    }

    @Override
    public void doTask(SyncManager syncManager) {
        String saved = syncManager.getString("MSAID", "msaid");
        String oaid = IdManager.getInstance(service).getOaid();
        if (TextUtils.isEmpty(oaid) || TextUtils.equals(saved, oaid)) {
            return;
        }
        syncManager.putString("MSAID", "msaid", oaid);
        PushActionNotification pam = new PushActionNotification();
        pam.setAppId(account.appId);
        pam.setType(CommandType.ClientInfoUpdate.value);
        pam.setId(Strings.generateId());
        pam.setExtra(new HashMap<>());
        pam.getExtra().put("oaid", oaid);
        byte[] payload = ConfigMessageUtils.serialize(PushMessageHelper.createCommand(service.getPackageName(), account.appId, pam, MessageType.Notification));
        service.Oooo00O(service.getPackageName(), payload, true);
    }
}
