/*
 * Delivers one tag-setting result from SetTagsAliasAction to that action's listener. Each run
 * makes a single onSetTags call with the action's context and the captured sequence, success and
 * failure tag lists and request id.
 */
package app.push.task;

import java.util.List;

public final class SetTagsRunnable implements Runnable {
    public final SetTagsAliasAction owner;
    public final int sequence;
    public final List successTags;
    public final List failedTags;
    public final String requestId;

    /**
     * The tag names arrive with their tag/ prefix already removed.
     */
    public SetTagsRunnable(SetTagsAliasAction action, int sequence, List successTags,
                    List failedTags, String requestId) {
        this.owner = action;
        this.sequence = sequence;
        this.successTags = successTags;
        this.failedTags = failedTags;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        SetTagsAliasAction action = this.owner;
        action.listener.onSetTags(SetTagsAliasAction.getTagsContext(action),
                this.sequence, this.successTags, this.failedTags, this.requestId);
    }
}
