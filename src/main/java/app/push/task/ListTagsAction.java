/*
 * Handles a tag-list result command by queuing a ListTagsRunnable on TaskExecutor. That runnable
 * later reports the result to this action's listener, using the context exposed by
 * getListTagsContext.
 */
package app.push.task;

import android.content.Context;

import app.bundle.PushCommand;
import app.bundle.TaskExecutor;
import app.command.OnListTagCommand;

public final class ListTagsAction extends ReceiveCommandTask {
    public ListTagsAction(PushCommand command) {
        super(command);
    }

    @Override
    public final void handle(PushCommand command) {
        OnListTagCommand request = (OnListTagCommand) command;
        TaskExecutor.execute(new ListTagsRunnable(this, request));
    }

    public static Context getListTagsContext(ListTagsAction action) {
        return action.context;
    }
}
