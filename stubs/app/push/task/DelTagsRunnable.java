// Stand-in for the vivo push SDK's delete-tags result runnable (the SDK is not served): hands the
// tag lists built in TagAliasTask.handle to its listener's onDelTags.
package app.push.task;

import java.util.List;

public final class DelTagsRunnable implements Runnable {
    private final TagAliasTask owner;
    private final int sequence;
    private final List successTags;
    private final List failedTags;
    private final String requestId;

    public DelTagsRunnable(TagAliasTask task, int sequence, List successTags, List failedTags,
                           String requestId) {
        this.owner = task;
        this.sequence = sequence;
        this.successTags = successTags;
        this.failedTags = failedTags;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        owner.listener.onDelTags(TagAliasTask.getContext(owner), sequence, successTags, failedTags,
                requestId);
    }
}
