/*
 * Delivers one tag-list result to the owning ListTagsAction's listener. When run is called, it
 * reads the status code, tag list and request id from the stored command and passes them to
 * onListTags with the action's context.
 */
package app.push.task;

import app.command.OnListTagCommand;

public final class ListTagsRunnable implements Runnable {
    public final ListTagsAction owner;
    public final OnListTagCommand request;

    public ListTagsRunnable(ListTagsAction action, OnListTagCommand request) {
        this.owner = action;
        this.request = request;
    }

    @Override
    public final void run() {
        ListTagsAction action = this.owner;
        action.listener.onListTags(ListTagsAction.getListTagsContext(action),
                this.request.getStatusMsgCode(), this.request.getTagsList(), this.request.getReqId());
    }
}
