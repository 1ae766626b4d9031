/*
 * Builds and sends push packets for the service. sendMessage and sendRawMessage check the
 * service's connection, then use buildPushMessage to wrap the serialized container in a PushBlob.
 * That blob uses the account's jid and token, and the container's target is rewritten to match the
 * jid. createCommand and createNotification wrap any serializable payload in a container, as a
 * request or not. initPush registers the account's client with a ConnectionStatusListener and
 * schedules the GAID and MSAID sync jobs.
 */
package app.connection;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.gh;
import com.xiaomi.push.iz;
import com.xiaomi.push.service.XMPushService;

import java.nio.ByteBuffer;

import app.logging.Logger;
import app.util4.BaseConnection;
import app.util4.CommandType;
import app.util4.ConfigMessageUtils;
import app.connection.Strings;
import app.util4.MessageReporter;
import app.util4.MessageType;
import app.util4.PushActionContainer;
import app.util4.PushActionNotification;
import app.util4.PushBlob;
import app.util4.Target2;
import app.util4.ThriftSerializable;

public final class PushMessageHelper {
    public static void sendMessage(XMPushService service, PushActionContainer container)
            throws gh {
        // Reporting happens before the connection checks, so a message is reported even when the
        // send then fails with gh.
        MessageReporter.reportMessage(container.getPackageName(), service.getApplicationContext(),
                container, -1);
        BaseConnection connection = service.OooO0o0();
        if (connection == null) {
            throw new gh("try send msg while connection is null.");
        }
        // Without XMPP support nothing is sent, and the caller receives gh. The ack jobs catch it
        // and pass code 10 to the service.
        if (!connection.isXmppSupported()) {
            throw new gh("Don't support XMPP connection.");
        }
        PushAccount account = PushAccountManager.getAccount(service);
        PushBlob blob = buildPushMessage(account, service, container);
        // A null blob means buildPushMessage caught a NullPointerException and logged it. The send
        // is then skipped with no error to the caller, whereas sendRawMessage reports this case.
        if (blob != null)
            connection.sendPacket(blob);
    }

    /**
     * Deserializes the raw bytes into a new container and builds a blob for it. Returns null when
     * deserialization throws iz or when the build returns null.
     */
    public static PushBlob toPushMessage(XMPushService service, byte[] message) {
        PushActionContainer pactf = new PushActionContainer();
        try {
            ConfigMessageUtils.deserialize(pactf, message);
            PushAccount account = PushAccountManager.getAccount(service);
            return buildPushMessage(account, service, pactf);
        } catch (iz e) {
            Logger.error(e);
        }
        return null;
    }

    public static PushBlob buildPushMessage(PushAccount pushInfo, Context context,
            PushActionContainer pactf) {
        try {
            PushBlob blob = new PushBlob();

            // Type 5, version 1 and the "SECMSG" extra are set the same way on every blob built
            // here.
            blob.setType(5);
            blob.setJid(pushInfo.jid);
            blob.setTrafficSource(getTrafficSource(pactf));
            blob.putExtra("SECMSG", "message");
            String jid = pushInfo.jid;
            // The target is rewritten from the jid: userId is the text before "@" and resource the
            // text after the first "/". For example, "abc@host/res" gives "abc" and "res". A jid
            // with no "/" makes resource the whole jid, because indexOf returns -1 and 1 plus -1
            // is 0. A jid with no "@" throws StringIndexOutOfBoundsException, which this catch
            // does not cover.
            pactf.target.userId = jid.substring(0, jid.indexOf("@"));
            pactf.target.resource = jid.substring(1 + jid.indexOf("/"));

            // Serialization happens after the target rewrite, so the payload carries the account's
            // user id and resource.
            blob.setPayload(ConfigMessageUtils.serialize(pactf), pushInfo.token);
            blob.setVersion((short) 1);

            String logMessage = "try send mi push message. packagename:" + pactf.packageName + " action:" + pactf.action;

            Logger.info(logMessage);
            return blob;
        } catch (NullPointerException e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Same shape as createAppDataClearedNotice, with ack not required. Here the type is the
     * literal "package uninstalled" rather than a CommandType value.
     */
    public static PushActionContainer createUninstalledNotice(String packageName, String appId) {
        PushActionNotification notification = new PushActionNotification();
        notification.setAppId(appId);
        notification.setType("package uninstalled");
        notification.setId(Strings.generateId());
        notification.setRequireAck(false);
        return createCommand(packageName, appId, notification, MessageType.Notification);
    }

    /**
     * Command containers are requests (isRequest true). createNotification builds the same shape
     * with isRequest false.
     */
    public static <T extends ThriftSerializable<T, ?>> PushActionContainer createCommand(String packageName, String appId, T obj, MessageType messageType) {
        return buildPacket(packageName, appId, obj, messageType, true);
    }

    /**
     * Prefers the internal meta value "ext_traffic_source_pkg". If the meta info, the internal map
     * or that value is missing or empty, the container's package name is used.
     */
    private static String getTrafficSource(PushActionContainer container) {
        if (container.metaInfo != null && container.metaInfo.internal != null) {
            String source = container.metaInfo.internal.get("ext_traffic_source_pkg");

            return TextUtils.isEmpty(source) ? container.packageName : source;
        } else {
            return container.packageName;
        }
    }

    private static <T extends ThriftSerializable<T, ?>> PushActionContainer buildPacket(String packageName, String appId, T message, MessageType messageType, boolean isRequest) {
        byte[] bytes = ConfigMessageUtils.serialize(message);
        PushActionContainer container = new PushActionContainer();
        Target2 target = new Target2();
        // Channel 5 and userId "fakeid" are fixed here. When the container is sent,
        // buildPushMessage replaces userId and resource from the account jid.
        target.channelId = 5L;
        target.userId = "fakeid";
        container.setTarget(target);
        container.setPushAction(ByteBuffer.wrap(bytes));
        container.setAction(messageType);
        container.setIsRequest(isRequest);
        container.setPackageName(packageName);
        // The push action holds the plain serialized bytes of the message, marked as not
        // encrypted.
        container.setEncryptAction(false);
        container.setAppid(appId);
        return container;
    }

    public static String getPermission(String packageName) {
        // For example, "com.example" gives "com.example.permission.MIPUSH_RECEIVE".
        return packageName + ".permission.MIPUSH_RECEIVE";
    }

    /**
     * Does nothing when no account exists. Setup runs before addClient, so the status listener is
     * attached before the client is registered.
     */
    public static void initPush(XMPushService service) {
        PushAccount pushAccount = PushAccountManager.getAccount(service.getApplicationContext());
        if (pushAccount != null) {
            ClientManager.ClientInfo clientInfo = PushAccountManager.getAccount(service.getApplicationContext()).buildClientInfo(service);

            Logger.info("prepare account. " + clientInfo.packageName);
            setupAccount(service, clientInfo);
            ClientManager.getInstance().addClient(clientInfo);

            // Both sync jobs get interval 172800, under the ids "GAID" and "MSAID".
            SyncManager.getInstance(service).schedule(new GaidUpdateJob("GAID", 172800, service, pushAccount));
            scheduleMsaIdUpdate(service, pushAccount, 172800);
        }
    }

    public static void setupAccount(XMPushService service, ClientManager.ClientInfo xmClient) {
        xmClient.linkPeer(null);
        xmClient.addStatusCallback(new ConnectionStatusListener(service));
    }

    private static void scheduleMsaIdUpdate(XMPushService service, PushAccount pushAccount, int interval) {
        SyncManager.getInstance(service).schedule(new MsaIdUpdateJob("MSAID", (long) interval, service, pushAccount));
    }

    /**
     * Unlike sendMessage, a message that cannot be turned into a blob is reported through
     * PushEvents.reportError with code 70000003 instead of being skipped. The connection errors
     * still throw gh.
     */
    public static void sendRawMessage(XMPushService service, String packageName, byte[] message) throws gh {
        MessageReporter.reportRawMessage(packageName, service.getApplicationContext(), message);
        BaseConnection baseConnection = service.OooO0o0();
        if (baseConnection == null) {
            throw new gh("try send msg while connection is null.");
        } else if (baseConnection.isXmppSupported()) {
            PushBlob blob = toPushMessage(service, message);
            if (blob != null) {
                baseConnection.sendPacket(blob);
                return;
            }
            PushEvents.reportError(service, packageName, message, 70000003, "not a valid message");
        } else {
            throw new gh("Don't support XMPP connection.");
        }
    }

    public static <T extends ThriftSerializable<T, ?>> PushActionContainer createNotification(String packageName, String appId, T obj, MessageType messageType) {
        return buildPacket(packageName, appId, obj, messageType, false);
    }

    /**
     * Announces that the app's data was cleared, as a CommandType.AppDataCleared notification that
     * needs no ack, wrapped in a command container.
     */
    public static PushActionContainer createAppDataClearedNotice(String packageName, String appId) {
        PushActionNotification notification = new PushActionNotification();
        notification.setAppId(appId);
        notification.setType(CommandType.AppDataCleared.value);
        notification.setId(Strings.generateId());
        notification.setRequireAck(false);
        return createCommand(packageName, appId, notification, MessageType.Notification);
    }
}
