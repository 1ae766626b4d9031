/*
 * Carries the outcome of an alias deletion from a TagAliasTask to that task's listener. Each run
 * makes one onDelAlias call with the values captured at construction and the context read through
 * TagAliasTask.getAppContext.
 */
package app.push.task;

import java.util.List;

public final class DelAliasRunnable implements Runnable {
    public final TagAliasTask owner;
    public final int sequence;
    public final List successAliases;
    public final List failedAliases;
    public final String requestId;

    /**
     * Stores the list references as given, without copying them.
     */
    public DelAliasRunnable(TagAliasTask task, int sequence, List successAliases,
                     List failedAliases, String requestId) {
        this.owner = task;
        this.sequence = sequence;
        this.successAliases = successAliases;
        this.failedAliases = failedAliases;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        TagAliasTask task = this.owner;
        task.listener.onDelAlias(TagAliasTask.getAppContext(task),
                this.sequence, this.successAliases, this.failedAliases, this.requestId);
    }
}
