// Stand-in for the vivo push SDK's unbind-result task (the SDK is not served), the one whose
// listener UnbindRunnable tells: hands the answer to UnbindRunnable on the task thread.
package app.push.task;

import android.content.Context;

import app.bundle.PushCommand;
import app.bundle.TaskExecutor;
import app.command.OnBindCommand;

public final class PlayCallback extends ReceiveCommandTask {
    public PlayCallback(PushCommand command) {
        super(command);
    }

    public static Context getContext(PlayCallback task) {
        return task.context;
    }

    @Override
    public void handle(PushCommand command) {
        TaskExecutor.execute(new UnbindRunnable(this, (OnBindCommand) command));
    }
}
