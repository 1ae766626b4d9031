/*
 * Forwards one log entry to the owning LogAction's listener: run passes the action's context to
 * onLog together with the command's content, log level and server-log flag.
 */
package app.push.task;

import app.command.OnLogCommand;

public final class LogRunnable implements Runnable {
    public final LogAction owner;
    public final OnLogCommand request;

    public LogRunnable(LogAction action, OnLogCommand request) {
        this.owner = action;
        this.request = request;
    }

    @Override
    public final void run() {
        LogAction action = this.owner;
        action.listener.onLog(LogAction.getLogContext(action),
                this.request.getContent(), this.request.getLogLevel(), this.request.isServerLog());
    }
}
