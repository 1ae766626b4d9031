/*
 * Turns the result of a set-tags or set-alias command into client updates and listener callbacks.
 * handle sorts the command's entries by prefix into success and failure lists for tags and for
 * aliases. It then records the successes in PushClientManager, reports a status for the request id
 * and queues a SetTagsRunnable and/or a SetAliasRunnable on TaskExecutor. The tag branch runs
 * before the alias branch, so one command can produce two status reports and two callbacks.
 */
package app.push.task;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bundle.PushClientManager;
import app.bundle.PushCommand;
import app.bundle.TaskExecutor;
import app.command.OnSetTagsCommand;

public final class SetTagsAliasAction extends ReceiveCommandTask {
    public SetTagsAliasAction(PushCommand command) {
        super(command);
    }

    @Override
    public final void handle(PushCommand command) {
        OnSetTagsCommand setCommand = (OnSetTagsCommand) command;
        List<String> contentTags = setCommand.getContentTags();
        List<String> errorMsgs = setCommand.getErrorMsgs();
        List<String> successTags = new ArrayList<>();
        List<String> successAliases = new ArrayList<>();
        List<String> failedTags = new ArrayList<>();
        List<String> failedAliases = new ArrayList<>();
        int sequence = setCommand.getStatusMsgCode();
        String requestId = setCommand.getReqId();

        // Entries carry an "ali/" prefix for aliases and a "tag/" prefix for tags.
        if (contentTags != null) {
            // Entries with neither prefix are dropped. String.replace removes every occurrence of
            // the prefix text, so "tag/a" becomes "a".
            for (String tag : contentTags) {
                if (tag.startsWith("ali/")) {
                    tag = tag.replace("ali/", "");
                    successAliases.add(tag);
                } else if (tag.startsWith("tag/")) {
                    tag = tag.replace("tag/", "");
                    successTags.add(tag);
                }
            }
        }

        if (errorMsgs != null) {
            for (String errorMsg : errorMsgs) {
                if (errorMsg.startsWith("ali/")) {
                    errorMsg = errorMsg.replace("ali/", "");
                    failedAliases.add(errorMsg);
                } else if (errorMsg.startsWith("tag/")) {
                    errorMsg = errorMsg.replace("tag/", "");
                    failedTags.add(errorMsg);
                }
            }
        }

        // Each branch runs only when it has at least one success or failure. Example: content
        // ["tag/a","ali/b"] with errors ["tag/c"] gives tag status 10000 with lists [a] and [c],
        // then setAlias("b") and a status equal to the sequence.
        if (successTags.size() > 0 || failedTags.size() > 0) {
            if (successTags.size() > 0) {
                PushClientManager.getInstance().addTags(successTags);
            }
            int status = failedTags.size() > 0 ? 10000 : sequence;
            PushClientManager.getInstance().notifyStatusChanged(setCommand.getReqId(), status);
            TaskExecutor.execute(new SetTagsRunnable(this, sequence, successTags, failedTags, requestId));
        }

        if (successAliases.size() > 0 || failedAliases.size() > 0) {
            if (successAliases.size() > 0) {
                // Only the first successful alias is stored.
                PushClientManager.getInstance().setAlias(successAliases.get(0));
            }
            PushClientManager.getInstance().notifyStatusChanged(setCommand.getReqId(), sequence);
            TaskExecutor.execute(new SetAliasRunnable(this, sequence, successAliases, failedAliases, requestId));
        }
    }

    public static Context getTagsContext(SetTagsAliasAction action) {
        return action.context;
    }

    public static Context getAliasContext(SetTagsAliasAction action) {
        return action.context;
    }
}
