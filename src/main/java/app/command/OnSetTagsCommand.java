/*
 * Result of a tag operation carrying the tags and any error messages as two string lists after the
 * base request fields; the caller supplies the command code.
 */
package app.command;

import java.util.ArrayList;
import java.util.List;

import app.bundle.BundleWrapper;

public final class OnSetTagsCommand extends OnReceiveCommand {
    private ArrayList<String> contentTags;
    private ArrayList<String> errorMsgs;

    public OnSetTagsCommand(int destType) {
        super(destType);
        // Both lists start as null, so writeTo passes null for each until readFrom fills them.
        this.contentTags = null;
        this.errorMsgs = null;
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        super.writeTo(wrapper);
        wrapper.putStringArrayList("content", contentTags);
        wrapper.putStringArrayList("error_msg", errorMsgs);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        super.readFrom(wrapper);
        contentTags = wrapper.getStringArrayList("content");
        errorMsgs = wrapper.getStringArrayList("error_msg");
    }

    public final ArrayList<String> getContentTags() {
        return contentTags;
    }

    /**
     * Returns the stored list typed as a List, not a copy.
     */
    public final List<String> getErrorMsgs() {
        return errorMsgs;
    }

    @Override
    public String toString() {
        return "OnSetTagsCommand";
    }
}
