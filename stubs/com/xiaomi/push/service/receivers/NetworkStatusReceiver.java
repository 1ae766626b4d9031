// Stand-in for the MiPush SDK's com.xiaomi.push.service.receivers.NetworkStatusReceiver (the SDK
// is not served; network/task/NetworkStatusTask copies its task and calls it under the SDK's
// obfuscated member name): on a network change it reads the connection state; there is no MiPush
// service to tell here, so the state is logged. It is not declared in the manifest.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkStatusReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkStatusReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        OooO0O0(this, context);
    }

    /** Handles a network change for the receiver. */
    public static void OooO0O0(NetworkStatusReceiver receiver, Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        Log.i(TAG, "network " + (connected ? "connected: " + info.getTypeName() : "disconnected")
                + ", no MiPush service to tell");
    }
}
