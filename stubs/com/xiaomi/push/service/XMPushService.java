// Stand-in for the MiPush SDK's push service com.xiaomi.push.service.XMPushService (the SDK is not
// served; app/util4 and app/connection copy its jobs and helpers, under the SDK's obfuscated member
// names). It runs the jobs handed to it, in order, on one background thread, and keeps which job
// types are waiting; an app's registration (REGISTER_APP) runs the copied RegisterJob. It has no
// connection: the MiPush servers are not reached from this host, so a connect is logged and the
// service stays unconnected.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.xiaomi.push.gh;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.connection.ClientManager;
import app.connection.RegisterJob;
import app.util4.BaseConnection;
import app.util4.PushBlob;
import app.util4.PushResult;

public class XMPushService extends Service {
    private static final String TAG = "XMPushService";
    public static final String REGISTER_APP = "com.xiaomi.mipush.REGISTER_APP";

    /** A job of the service: a type, a description and the work. */
    public abstract static class OooOOOO_2 {
        public final int type;

        public OooOOOO_2(int type) {
            this.type = type;
        }

        /** Describes the job. */
        public abstract String OooO00o();

        /** Does the job. */
        public abstract void OooO0O0();
    }

    /** Told when the service is created. */
    public interface Oooo0_2 {
        void a();
    }

    /** Runs the status changes of one bound client. */
    public static class OooO0OO_2 extends OooOOOO_2 {
        private final ClientManager.ClientInfo client;

        public OooO0OO_2(ClientManager.ClientInfo client) {
            super(12);
            this.client = client;
        }

        @Override
        public String OooO00o() {
            return "status job of " + client.packageName;
        }

        @Override
        public void OooO0O0() {
        }
    }

    /** Reconnects. */
    public class OooO_2 extends OooOOOO_2 {
        public OooO_2() {
            super(1);
        }

        @Override
        public String OooO00o() {
            return "do reconnect..";
        }

        @Override
        public void OooO0O0() {
            Oooo00o(false);
        }
    }

    /** Disconnects for a reason. */
    public class OooOO0O_2 extends OooOOOO_2 {
        private final int reason;
        private final Exception exception;

        public OooOO0O_2(int reason, Exception exception) {
            super(2);
            this.reason = reason;
            this.exception = exception;
        }

        @Override
        public String OooO00o() {
            return "disconnect the connection.";
        }

        @Override
        public void OooO0O0() {
            OooOOo(reason, exception);
        }
    }

    /** Binds a client once the connection is up. */
    public class OooO0O0_2 extends OooOOOO_2 {
        private final ClientManager.ClientInfo client;

        public OooO0O0_2(ClientManager.ClientInfo client) {
            super(9);
            this.client = client;
        }

        @Override
        public String OooO00o() {
            return "bind the client. " + client.packageName;
        }

        @Override
        public void OooO0O0() {
            Log.i(TAG, "no connection to bind " + client.packageName + " on");
        }
    }

    /** Handles a result that came in on the connection. */
    public class Oooo000_2 extends OooOOOO_2 {
        private final PushResult result;

        public Oooo000_2(PushResult result) {
            super(8);
            this.result = result;
        }

        @Override
        public String OooO00o() {
            return "receive a message.";
        }

        @Override
        public void OooO0O0() {
            Log.i(TAG, "result received: " + result);
        }
    }

    /** Handles a blob that came in on the connection. */
    public class OooO0o_2 extends OooOOOO_2 {
        private final PushBlob blob;

        public OooO0o_2(PushBlob blob) {
            super(8);
            this.blob = blob;
        }

        @Override
        public String OooO00o() {
            return "receive a message.";
        }

        @Override
        public void OooO0O0() {
            Log.i(TAG, "blob received: " + blob);
        }
    }

    /** The messenger clients talk to the service through. */
    public Messenger Oooo000;

    private final ScheduledExecutorService jobThread = Executors.newSingleThreadScheduledExecutor();
    private final List<OooOOOO_2> waiting = new ArrayList<>();
    private final List<ScheduledFuture<?>> scheduled = new ArrayList<>();
    private String region = "";
    private boolean superPowerMode;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && REGISTER_APP.equals(intent.getAction())) {
            OooOo0o(new RegisterJob(this, intent.getStringExtra("mipush_app_id"),
                    intent.getStringExtra("mipush_app_token"), null, null));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return Oooo000 != null ? Oooo000.getBinder() : null;
    }

    /** The region the service connects in. */
    public static String OooOOOO(XMPushService service) {
        return service.region;
    }

    /** Whether the phone's super power-saving mode is on. */
    public static boolean Oooo0oO(XMPushService service) {
        return service.superPowerMode;
    }

    /** Notes a change of the power-saving mode. */
    public static void OooOoO(XMPushService service) {
        service.superPowerMode = !service.superPowerMode;
    }

    /** Runs a job now. */
    public void OooOo0o(OooOOOO_2 job) {
        OooOo(job, 0);
    }

    /** Runs a job after a delay. */
    public synchronized void OooOo(final OooOOOO_2 job, long delayMs) {
        waiting.add(job);
        scheduled.add(jobThread.schedule(() -> {
            synchronized (XMPushService.this) {
                if (!waiting.remove(job)) {
                    return;
                }
            }
            job.OooO0O0();
        }, delayMs, TimeUnit.MILLISECONDS));
    }

    /** Drops the waiting jobs of a type. */
    public synchronized void OooOOo0(int type) {
        waiting.removeIf(job -> job.type == type);
    }

    /** Drops a waiting job. */
    public synchronized void OoooOOO(OooOOOO_2 job) {
        waiting.remove(job);
    }

    /** Whether a job of a type is waiting. */
    public synchronized boolean Oooo0o0(int type) {
        for (OooOOOO_2 job : waiting) {
            if (job.type == type) {
                return true;
            }
        }
        return false;
    }

    /** The current connection, or null: there is none here. */
    public BaseConnection OooO0o0() {
        return null;
    }

    /** Whether the connection is up. */
    public boolean Oooooo0() {
        return false;
    }

    /** Whether the service may connect now. */
    public boolean Oooo0OO() {
        return false;
    }

    /** Connects, or reconnects when force is set. */
    public void Oooo00o(boolean force) {
        Log.i(TAG, "no MiPush server to connect to");
    }

    /** Closes the connection for a reason. */
    public void OooOOo(int reason, Exception exception) {
        Log.i(TAG, "disconnect " + reason, exception);
    }

    /** Closes a client's channel. */
    public void Oooo000(String channelId, String resource, int reason, String notify, String extra) {
        Log.i(TAG, "close channel " + channelId + "/" + resource + ": " + reason);
    }

    /** Sends a blob. */
    public void OooOo0O(PushBlob blob) throws gh {
        Log.i(TAG, "no connection to send " + blob);
    }

    /** Sends blobs. */
    public void Oooo0O0(PushBlob[] blobs) throws gh {
        Log.i(TAG, "no connection to send " + blobs.length + " blobs");
    }

    /** Sends a raw message of a package. */
    public void Oooo00O(String packageName, byte[] payload, boolean encrypt) {
        Log.i(TAG, "no connection to send " + payload.length + " bytes of " + packageName);
    }

    @Override
    public void onDestroy() {
        jobThread.shutdownNow();
        super.onDestroy();
    }
}
