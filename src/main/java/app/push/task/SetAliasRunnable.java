/*
 * Delivers one alias-setting result from SetTagsAliasAction to that action's listener. Each run
 * makes a single onSetAlias call with the sequence, alias lists and request id captured at
 * construction.
 */
package app.push.task;

import java.util.List;

public final class SetAliasRunnable implements Runnable {
    public final SetTagsAliasAction owner;
    public final int sequence;
    public final List successAliases;
    public final List failedAliases;
    public final String requestId;

    /**
     * The sequence is the command's status code, and SetTagsAliasAction has already removed the
     * ali/ prefix from the names in both lists.
     */
    public SetAliasRunnable(SetTagsAliasAction action, int sequence, List successAliases,
                     List failedAliases, String requestId) {
        this.owner = action;
        this.sequence = sequence;
        this.successAliases = successAliases;
        this.failedAliases = failedAliases;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        SetTagsAliasAction action = this.owner;
        action.listener.onSetAlias(SetTagsAliasAction.getAliasContext(action),
                this.sequence, this.successAliases, this.failedAliases, this.requestId);
    }
}
