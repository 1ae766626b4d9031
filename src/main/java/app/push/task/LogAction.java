/*
 * Handles a log command by queuing a LogRunnable on TaskExecutor. The runnable later reads this
 * action's context through getLogContext and reports the log entry to the listener.
 */
package app.push.task;

import android.content.Context;

import app.bundle.PushCommand;
import app.bundle.TaskExecutor;
import app.command.OnLogCommand;

public final class LogAction extends ReceiveCommandTask {
    public LogAction(PushCommand command) {
        super(command);
    }

    @Override
    public final void handle(PushCommand command) {
        OnLogCommand logCommand = (OnLogCommand) command;
        TaskExecutor.execute(new LogRunnable(this, logCommand));
    }

    public static Context getLogContext(LogAction action) {
        return action.context;
    }
}
