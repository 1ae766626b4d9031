// Stand-in for the MiPush SDK's client manager com.xiaomi.mipush.sdk.ao (the SDK is not served;
// push/internal copies its inner handlers). It keeps what its handlers set (the service
// messenger, whether it is bound, the messages waiting for the service, the device-provisioned
// flag). Messages and commands go to the MiPush service, which is not on this host: they are
// logged and dropped.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util4.MessageType;
import app.util4.PushMetaInfo;

public final class ao {
    private static final String TAG = "MiPush";
    private static ao instance;

    private final Context context;
    private final List<Message> pending = new ArrayList<>();
    private Messenger messenger;
    private boolean bound;
    private Integer deviceProvisioned = 0;

    private ao(Context context) {
        this.context = context;
    }

    public static synchronized ao a(Context context) {
        if (instance == null) {
            instance = new ao(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static Context a(ao client) {
        return client.context;
    }

    public static void a(ao client, Messenger messenger) {
        client.messenger = messenger;
    }

    public static Messenger a_6(ao client) {
        return client.messenger;
    }

    public static void a(ao client, boolean bound) {
        client.bound = bound;
    }

    public static List<Message> a_9(ao client) {
        return client.pending;
    }

    public static void a(ao client, Integer provisioned) {
        client.deviceProvisioned = provisioned;
    }

    public static Integer a_7(ao client) {
        return client.deviceProvisioned;
    }

    /** Goes on once the device is provisioned: hands over what waited for the service. */
    public void c_5() {
        Log.i(TAG, "no MiPush service for the " + pending.size() + " waiting messages");
    }

    /** Sends a switch or token command again while it is syncing. */
    public static void a(ao client, String id, au command, boolean isSwitch, HashMap<String, String> extra) {
        Log.i(TAG, "no MiPush service for " + command + " (" + id + ")");
    }

    public <T> void a(T message, MessageType action, boolean isRequest, PushMetaInfo meta) {
        a(message, action, isRequest, meta, false);
    }

    public <T> void a(T message, MessageType action, boolean isRequest, PushMetaInfo meta, boolean encrypt) {
        Log.i(TAG, "no MiPush service for " + action + ": " + message);
    }
}
