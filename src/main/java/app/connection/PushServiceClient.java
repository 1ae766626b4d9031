/*
 * Turns packets, raw bytes, commands and key-value parameters into Intents for a push service and
 * delivers them. The constructor decides once whether the com.xiaomi.xmsf package (versionCode 104
 * or later, unless MiuiConfig.disabled) is the target. createServiceIntent then aims each intent
 * at that package or at the app's own XMPushService, and sets the local component's enabled state
 * to match. sendIntent starts the service directly on MIUI or below Android O, and otherwise hands
 * the intent to sendViaBinding, which binds once and queues Messages. The static regId rides on
 * most sends, and static accessors expose serviceMessenger, pendingMessages and bound to other
 * code.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.Logger;
import app.util4.CompatUtils;
import app.util4.MiuiConfig;
import app.util4.NetworkUtils;
import app.util4.PacketIdGenerator;
import app.util4.PushCommand;
import app.util4.Packet;
import app.util4.PacketBase;
import app.util4.TextUtil;
import app.util4.XmlExtension;

import org.apache.http.NameValuePair;

public class PushServiceClient {
    /**
     * Shared by every instance and null until setRegId runs. The packet, message and
     * putMessageExtras paths put it under EXTRA_REG_ID, while the control and plain ACTION_COMMAND
     * intents omit it.
     */
    private static String regId;
    /**
     * Built by the first getInstance call; later calls return it and ignore the context they pass.
     */
    private static PushServiceClient instance;

    /**
     * Application context taken from the constructor argument, so the long-lived singleton holds
     * no Activity or Service context.
     */
    private Context context;
    /**
     * Messenger for the bound service. Only setServiceMessenger assigns it; a RemoteException in
     * sendViaBinding resets it to null, so the next call binds again.
     */
    private Messenger serviceMessenger;
    /**
     * Travels as EXTRA_CLIENT_MESSENGER only on intents built through putMessageExtras; null until
     * setClientMessenger runs.
     */
    private Messenger clientMessenger = null;

    /**
     * Fixed in the constructor; createServiceIntent reads it through isUsingMiuiService for every
     * intent it builds.
     */
    private boolean useMiuiService = false;

    /**
     * Messages waiting for the binding; sendViaBinding keeps at most 50 by dropping the oldest.
     */
    private List<Message> pendingMessages = new ArrayList<Message>();
    /**
     * While true, sendViaBinding only queues. Direct sends through serviceMessenger happen only
     * when this is false and the messenger is non-null.
     */
    private boolean bound = false;

    /**
     * Five random characters plus a dash, chosen once per process; sendRawPacket appends
     * packetCounter, so ids run prefix-0, prefix-1 and so on.
     */
    private static String packetIdPrefix = TextUtil.randomString(5) + "-";

    /**
     * Read and then incremented by each sendRawPacket call that passes validation.
     */
    private static long packetCounter = 0;


    private PushServiceClient(Context context) {
        this.context = context.getApplicationContext();
        //判断miui service是否存在并且可用
        if (isMiuiServiceAvailable()) {
            Logger.info("use miui push service");
            useMiuiService = true;
        }
    }

    public static PushServiceClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushServiceClient(context);
        }
        return instance;
    }

    public static String getRegId() {
        return regId;
    }

    public static void setRegId(String id) {
        regId = id;
    }

    /**
     * Returns false without network, or when the array is empty. In the empty case no intent is
     * sent, although createServiceIntent has already set the local component state. Otherwise all
     * packets travel in one ACTION_SEND_PACKETS intent. True only means sendIntent raised no
     * exception. The packets passed in are modified, because each may gain a tagging extension.
     */
    public boolean sendPackets(Packet[] packets, boolean encrypt) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }

        Intent intent = createServiceIntent();//如果miui service可用，则创建miui service组件，并把本地service设置为禁用。
        Bundle[] extras = new Bundle[packets.length];
        // Bundles keep input order, so three packets give three Bundles under ext_packets.
        for (int i = 0; i < packets.length; ++i) {
            String packetId = PacketIdGenerator.generate();
            // When PacketIdGenerator yields an id, a "pf" extension holding a "sent" child with
            // that id is attached before bundling, so the id travels inside the Bundle. An empty
            // id leaves the packet untagged.
            if (!TextUtils.isEmpty(packetId)) {
                XmlExtension packetIdExt = new XmlExtension(
                        "pf", null, null, null);
                XmlExtension sentExt = new XmlExtension(
                        "sent", null, null, null);
                sentExt.setId(packetId);
                packetIdExt.addChild(sentExt);
                packets[i].addExtension(packetIdExt);
            }
            Logger.info("SEND:" + packets[i].getPacketId());
            extras[i] = packets[i].toBundle();
        }

        if (extras.length > 0) {
            intent.setAction(PushConstants.ACTION_SEND_PACKETS);
            intent.putExtra(PushConstants.EXTRA_REG_ID, regId);
            intent.putExtra("ext_packets", extras);
            intent.putExtra("ext_encrypt", encrypt);
            return sendIntent(intent);
        }

        return false;
    }

    /**
     * Single-packet form of sendPackets with the same pf/sent tagging but
     * ACTION_SEND_ENCRYPTED_PACKET. It returns false when there is no network or when toBundle
     * yields null.
     */
    public boolean sendPacketEncrypted(Packet packet, boolean encrypt) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }

        Intent intent = createServiceIntent();
        String packetId = PacketIdGenerator.generate();
        if (!TextUtils.isEmpty(packetId)) {
            XmlExtension packetIdExt = new XmlExtension("pf", null,
                    null, null);
            XmlExtension sentExt = new XmlExtension("sent", null,
                    null, null);
            sentExt.setId(packetId);
            packetIdExt.addChild(sentExt);
            packet.addExtension(packetIdExt);
        }
        Bundle extra = packet.toBundle();
        if (extra != null) {
            Logger.info("SEND:" + packet.getPacketId());
            intent.setAction(PushConstants.ACTION_SEND_ENCRYPTED_PACKET);
            intent.putExtra(PushConstants.EXTRA_REG_ID, regId);
            intent.putExtra("ext_packet", extra);
            intent.putExtra("ext_encrypt", encrypt);
            return sendIntent(intent);
        }
        return false;
    }

    /**
     * Both checks log the same warning and return false. A null packet, or an empty account or
     * chid, is rejected only after the network check passes.
     */
    public boolean sendRawPacket(byte[] rawPacket, String getUserAccount, String chid) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Logger.warning("Failed to send message: message|userId|chid may be empty, or the network is unavailable.");
            return false;
        }

        if (rawPacket == null || TextUtils.isEmpty(getUserAccount) || TextUtils.isEmpty(chid)) {
            Logger.warning("Failed to send message: message|userId|chid may be empty, or the network is unavailable.");
            return false;
        }

        Intent intent = createServiceIntent();
        if (rawPacket != null) {
            intent.setAction(PushConstants.ACTION_SEND_ENCRYPTED_PACKET);
            intent.putExtra(PushConstants.EXTRA_REG_ID, regId);
            intent.putExtra("ext_raw_packet", rawPacket);
            String userId = null;
            String host = null;
            String resource = null;
            // account has the form user@host/resource
            int atPos = getUserAccount.indexOf("@");
            if (atPos != -1) {
                userId = getUserAccount.substring(0, atPos);
            }
            // Example: "u1@example/res" gives userId "u1", host "example" and resource "res".
            // Without "@", atPos is -1, so userId stays null and host starts at index 0 ("u1/res"
            // gives host "u1"). Without "/", host and resource stay null.
            int slashPos = getUserAccount.lastIndexOf("/");
            if (slashPos != -1) {
                host = getUserAccount.substring(atPos + 1, slashPos);
                resource = getUserAccount.substring(slashPos + 1);
            }
            intent.putExtra(PushConstants.EXTRA_ARG1, userId);
            intent.putExtra(PushConstants.EXTRA_ARG6, host);
            intent.putExtra(PushConstants.EXTRA_ARG7, resource);
            // Post-increment, so the first raw packet in a process gets suffix 0. This id is
            // independent of PacketIdGenerator.
            String packetId = packetIdPrefix + packetCounter++;
            intent.putExtra("ext_pkt_id", packetId);
            intent.putExtra("ext_chid", chid);
            Logger.debug("SEND: chid=" + chid + ", packetId=" + packetId);
            return sendIntent(intent);
        }
        return false;
    }

    /**
     * Sends the packet's Bundle under ACTION_SEND_PACKET, with no pf tagging and no encrypt flag.
     * It returns false without network or when toBundle returns null.
     */
    public boolean sendPacket(PacketBase packet) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }

        Intent intent = createServiceIntent();
        Bundle extra = packet.toBundle();
        if (extra != null) {
            Logger.info("SEND:" + packet.getPacketId());
            intent.setAction(PushConstants.ACTION_SEND_PACKET);
            intent.putExtra(PushConstants.EXTRA_REG_ID, regId);
            intent.putExtra("ext_packet", extra);
            return sendIntent(intent);
        }

        return false;
    }

    /**
     * Same shape as sendPacket for a PushCommand, logged by command name and sent as
     * ACTION_SEND_MESSAGE.
     */
    public boolean sendMessage(PushCommand message) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }

        Intent intent = createServiceIntent();
        Bundle extra = message.toBundle();
        if (extra != null) {
            Logger.info("SEND:" + message.getCommandName());
            intent.setAction(PushConstants.ACTION_SEND_MESSAGE);
            intent.putExtra(PushConstants.EXTRA_REG_ID, regId);
            intent.putExtra("ext_packet", extra);
            return sendIntent(intent);
        }

        return false;
    }

    /**
     * On MIUI or below Android O the service is started directly; otherwise the intent goes to
     * sendViaBinding, where it may only be queued. Any exception is logged and reported as false,
     * including the IllegalStateException raised when binding fails. True only means that no
     * exception occurred.
     */
    public boolean sendIntent(Intent intent) {
        try {
            if (CompatUtils.isMiui() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                sendViaBinding(intent);
            }
            return true;
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * A null list becomes an empty map through toMap, which then adds no extra.
     */
    @Deprecated
    public void sendCommandLegacy(String command,
                                  List<NameValuePair> params,
                                  List<NameValuePair> pairs) {
        sendControlCommand(command, toMap(params), toMap(pairs));
    }

    /**
     * Unlike the send methods, this skips the network check, omits regId and discards sendIntent's
     * result. Each map is joined as key:value pairs; a null map, or one that joins to an empty
     * string, adds no extra.
     */
    public void sendControlCommand(String command,
                                   Map<String, String> params,
                                   Map<String, String> pairs) {
        Intent intent = createServiceIntent();
        intent.setAction(PushConstants.ACTION_CONTROL_COMMAND);
        String p = null;
        if (params != null) {
            p = joinParams(params);
            if (!TextUtils.isEmpty(p)) {
                intent.putExtra(PushConstants.EXTRA_PARAMS, p);
            }
        }
        if (pairs != null) {
            p = joinParams(pairs);
            if (!TextUtils.isEmpty(p)) {
                intent.putExtra(PushConstants.EXTRA_PAIRS, p);
            }
        }

        intent.putExtra(PushConstants.EXTRA_ARG2, command);
        sendIntent(intent);
    }

    /**
     * ACTION_COMMAND variants: this one carries the command in EXTRA_ARG2, sendCommand carries
     * only the package name, and sendTwoArgCommand also adds EXTRA_ARG1.
     */
    public boolean sendAppCommand(String command) {
        Intent intent = createServiceIntent();
        intent.setAction(PushConstants.ACTION_COMMAND);
        intent.putExtra(PushConstants.EXTRA_ARG2, command);
        return sendIntent(intent);
    }

    public boolean sendCommand() {
        Intent intent = createServiceIntent();
        intent.setAction(PushConstants.ACTION_COMMAND);
        return sendIntent(intent);
    }

    public boolean sendTwoArgCommand(String command, String cmdArg1) {
        Intent intent = createServiceIntent();
        intent.setAction(PushConstants.ACTION_COMMAND);
        intent.putExtra(PushConstants.EXTRA_ARG2, command);
        intent.putExtra(PushConstants.EXTRA_ARG1, cmdArg1);
        return sendIntent(intent);
    }

    /**
     * Picks the service class inside com.xiaomi.xmsf by its versionCode. Version 106 or higher
     * uses com.xiaomi.push.service.XMPushService. Lower versions, or any failure looking up the
     * package, fall back to the com.xiaomi.xmsf.push.service class.
     */
    private String getServiceClassName() {
        String backupService = "com.xiaomi.xmsf.push.service.XMPushService";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.xiaomi.xmsf", PackageManager.GET_SERVICES);
            if (pi.versionCode >= 106) {
                return "com.xiaomi.push.service.XMPushService";
            } else {
                return backupService;
            }
        } catch (Exception e) {
        }
        return backupService;
    }

    /**
     * Runs for every intent built, so each one also writes the local component's enabled state
     * through PackageManager. Both branches add the caller's package name under
     * EXTRA_PACKAGE_NAME.
     */
    private Intent createServiceIntent() {
        Intent intent;
        if (isUsingMiuiService()) {//检测miui service可用，则创建miui service组件，并把本地service设置为禁用
            intent = new Intent();
            intent.setPackage("com.xiaomi.xmsf");
            // setPackage together with setClassName makes the intent explicit to that package's
            // service.
            intent.setClassName("com.xiaomi.xmsf", getServiceClassName());
            String pkgname = context.getPackageName();
            intent.putExtra(PushConstants.EXTRA_PACKAGE_NAME, pkgname);
            disableLocalService();
        } else {//如果miui service不可用，则创建本地service组件，并把本地service设置为启用
            intent = new Intent(context, XMPushService.class);
            String pkgname = context.getPackageName();
            intent.putExtra(PushConstants.EXTRA_PACKAGE_NAME, pkgname);
            enableLocalService();
        }
        return intent;
    }

    /**
     * DONT_KILL_APP keeps the app process running while the component state changes.
     */
    private void enableLocalService() {
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, XMPushService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void disableLocalService() {
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, XMPushService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns false when MiuiConfig.disabled is set, when the package lookup throws (for example
     * because com.xiaomi.xmsf is not installed), or when its versionCode is below 104. A
     * versionCode of 105 passes here but still gets the older class name from getServiceClassName,
     * which needs 106.
     */
    private boolean isMiuiServiceAvailable() {
        if (MiuiConfig.disabled) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo("com.xiaomi.xmsf", PackageManager.GET_SERVICES);
            if (pi == null) return false;
            if (pi.versionCode < 104) return false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isUsingMiuiService() {
        return useMiuiService;
    }

    /**
     * Sends the putMessageExtras output under ACTION_SEND_COMMAND_PARAMS and returns sendIntent's
     * result. sendCommandWithMaps and sendMessageWithMaps build the same extras under their own
     * actions but do not pass that result on.
     */
    public boolean sendCommandWithParams(String channelId,
                                         String command,
                                         String arg1, String arg2, String arg4, boolean f,
                                         Map<String, String> p, Map<String, String> pairs) {
        Intent service = createServiceIntent();
        service.setAction(PushConstants.ACTION_SEND_COMMAND_PARAMS);

        putMessageExtras(service, channelId, command, arg1, arg2, arg4, f, p, pairs);
        return sendIntent(service);
    }

    @Deprecated
    public boolean sendCommandWithPairs(String channelId, String command,
                                        String arg1, String arg2, String arg4, boolean f,
                                        List<NameValuePair> params, List<NameValuePair> pairs) {
        return sendCommandWithParams(channelId, command, arg1, arg2, arg4, f, toMap(params), toMap(pairs));
    }

    public void sendCommandWithMaps(String channelId, String command,
                                    String arg1, String arg2, String arg4, boolean f,
                                    Map<String, String> params, Map<String, String> pairs) {
        Intent service = createServiceIntent();
        service.setAction(PushConstants.ACTION_SEND_COMMAND_MAPS);

        putMessageExtras(service, channelId, command, arg1, arg2, arg4, f, params, pairs);
        sendIntent(service);

    }

    /**
     * Delegates to sendMessageWithMaps, whose boolean comes last, so f moves to the end of the
     * argument list.
     */
    @Deprecated
    public int sendMessageWithPairsCode(String channelId, String command,
                                        String arg1, String arg2, String arg4, boolean f,
                                        List<NameValuePair> params, List<NameValuePair> pairs) {
        return sendMessageWithMaps(channelId, command, arg1, arg2, arg4, toMap(params), toMap(pairs), f);
    }

    @Deprecated
    public void sendMessageWithPairs(String channelId, String command,
                                     String arg1, String arg2, String arg4, boolean f,
                                     List<NameValuePair> params, List<NameValuePair> pairs) {
        sendCommandWithMaps(channelId, command, arg1, arg2, arg4, f, toMap(params), toMap(pairs));
    }

    /**
     * Returns 0 whatever sendIntent reports, so the result says nothing about delivery.
     */
    public int sendMessageWithMaps(String channelId, String command,
                                   String arg1, String arg2, String arg4,
                                   Map<String, String> params, Map<String, String> pairs, boolean f) {
        Intent service = createServiceIntent();
        service.setAction(PushConstants.ACTION_SEND_MESSAGE_MAPS);

        putMessageExtras(service, channelId, command, arg1, arg2, arg4, f, params, pairs);
        sendIntent(service);
        return 0;
    }

    /**
     * Slot mapping: channelId goes to ARG1, command to ARG2, arg1 to ARG3, arg2 to ARG4 and arg4
     * to ARG5, so after ARG3 the argument names do not match the slot numbers. Empty maps are
     * skipped before joining, and an empty joined string adds no extra.
     */
    private void putMessageExtras(Intent intent, String channelId, String command,
                                  String arg1, String arg2, String arg4,
                                  boolean f, Map<String, String> params, Map<String, String> pairs) {
        intent.putExtra(PushConstants.EXTRA_ARG1, channelId);
        intent.putExtra(PushConstants.EXTRA_ARG2, command);
        intent.putExtra(PushConstants.EXTRA_ARG3, arg1);
        intent.putExtra(PushConstants.EXTRA_ARG5, arg4);
        intent.putExtra(PushConstants.EXTRA_ARG4, arg2);

        intent.putExtra(PushConstants.EXTRA_ENCRYPT, f);
        intent.putExtra(PushConstants.EXTRA_REG_ID, regId);
        intent.putExtra(PushConstants.EXTRA_CLIENT_MESSENGER, clientMessenger);
        if (params != null && params.size() > 0) {
            String p = joinParams(params);
            if (!TextUtils.isEmpty(p)) {
                intent.putExtra(PushConstants.EXTRA_PARAMS, p);
            }
        }
        if (pairs != null && pairs.size() > 0) {
            String p = joinParams(pairs);
            if (!TextUtils.isEmpty(p)) {
                intent.putExtra(PushConstants.EXTRA_PAIRS, p);
            }
        }

    }

    /**
     * Writes each entry as key:value with a comma after all but the last, so {a=1, b=2} gives
     * "a:1,b:2" and an empty map gives "". Keys and values are written without escaping, in the
     * map's iteration order.
     */
    private String joinParams(Map<String, String> params) {
        StringBuilder buffer = new StringBuilder();
        int i = 1;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            buffer.append(entry.getKey()).append(":").append(entry.getValue());
            if (i < params.size()) {
                buffer.append(",");
            }
            ++i;
        }
        return buffer.toString();
    }

    /**
     * Null entries are skipped and a repeated name keeps its last value. A null or empty list
     * yields an empty map, never null.
     */
    private Map<String, String> toMap(List<NameValuePair> pairs) {
        Map<String, String> map = new HashMap<String, String>();
        if (pairs != null && pairs.size() > 0) {
            for (NameValuePair item : pairs) {
                if (item != null) {
                    map.put(item.getName(), item.getValue());
                }
            }
        }
        return map;
    }

    public void setClientMessenger(Messenger messenger) {
        clientMessenger = messenger;
    }


    /**
     * Wraps the intent as the obj of a Message obtained from the pool, with what set to 17.
     * sendViaBinding queues or sends these Messages.
     */
    private Message createMessage(Intent intent) {
        Message msg = Message.obtain();
        msg.what = 17;
        msg.obj = intent;
        return msg;
    }

    // Static accessors for the binding state.
    public static Messenger getServiceMessenger(PushServiceClient client) {
        return client.serviceMessenger;
    }

    /**
     * Returns its argument, so a caller can assign and use the messenger in one expression;
     * setBound does the same with the flag.
     */
    public static Messenger setServiceMessenger(PushServiceClient client, Messenger messenger) {
        client.serviceMessenger = messenger;
        return messenger;
    }

    /**
     * Returns the live queue, not a copy, so changes made through it affect what sendViaBinding
     * holds.
     */
    public static List<Message> getPendingMessages(PushServiceClient client) {
        return client.pendingMessages;
    }

    public static boolean setBound(PushServiceClient client, boolean bound) {
        client.bound = bound;
        return bound;
    }

    /**
     * Synchronized on the client, so queue changes from concurrent sends do not interleave. While
     * bound is true the message is queued. With no messenger, the service is bound, bound is set
     * and the queue is reset to this message. With a messenger and bound false, the message is
     * sent at once.
     */
    private synchronized void sendViaBinding(Intent intent) {
        if (bound) {//如果服务已经绑定
            Message message = createMessage(intent);
            // At 50 queued messages the oldest is removed first, so the 51st call while bound
            // drops the first one.
            if (pendingMessages.size() >= 50) {//如果未处理的消息大于50条，就移除第一个消息
                pendingMessages.remove(0);
            }
            pendingMessages.add(message); // 待发送，而且添加到结尾
            return;
        }

        //服务没有安装miui，则通过bind 绑定
        if (serviceMessenger == null) {
            if (!context.bindService(intent,
                    new MessengerConnection(this), Context.BIND_AUTO_CREATE)) {
                // sendIntent catches this and returns false. Because bound stays false, the next
                // call tries to bind again.
                throw new IllegalStateException("bindService returned false");
            }
            bound = true;
            // Clearing first leaves only this intent queued for the new binding; anything left
            // from an earlier binding is discarded.
            pendingMessages.clear();
            Message message = createMessage(intent);
            pendingMessages.add(message); // 待发送，而且添加到结尾
        } else {
            Message msg = createMessage(intent);
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                // The failed message is not queued. Resetting both fields sends the next call down
                // the bind branch.
                serviceMessenger = null;
                bound = false;
            }
        }
    }
}
