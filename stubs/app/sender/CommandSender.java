// Stand-in for the vivo push SDK's sender of commands to the push service package (the SDK is not
// served). The vivo push service is not on this host (PushSettings finds no push package), so a
// command addressed to it is logged and dropped.
package app.sender;

import android.content.Context;

import app.bundle.PushCommand;
import app.storage2.LogUtil;

public final class CommandSender {
    private CommandSender() {
    }

    public static void sendCommand(Context context, String packageName, PushCommand command) {
        LogUtil.w("CommandSender", "no push service in " + packageName + " takes " + command);
    }
}
