// Stand-in for the MiPush SDK's activity started by a tap on a MiPush notification (the SDK is not
// served). It is not declared in the manifest: no MiPush notification is shown on this host.
package com.xiaomi.mipush.sdk;

import android.app.Activity;

public class NotificationClickedActivity extends Activity {
}
