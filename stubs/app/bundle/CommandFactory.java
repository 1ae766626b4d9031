// Stand-in for the vivo push SDK's command factory interface (the SDK is not served): turns an
// incoming intent into a command and a command into the task that handles it.
package app.bundle;

import android.content.Intent;

import app.push.task.ReceiveCommandTask;

public interface CommandFactory {
    PushCommand parseCommand(Intent intent);

    ClientCommandTask createSendTask(PushCommand command);

    ReceiveCommandTask createReceiveTask(PushCommand command);
}
