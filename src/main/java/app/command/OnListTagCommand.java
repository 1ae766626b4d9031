/*
 * Tag list result with code 8: the base request fields are written first, then the list under
 * "tags_list". getTagsList returns the stored list itself, so changes made by the caller show up
 * in the next writeTo.
 */
package app.command;

import java.util.ArrayList;

import app.bundle.BundleWrapper;

public final class OnListTagCommand extends OnReceiveCommand {

    private ArrayList<String> tagsList;

    public OnListTagCommand() {
        super(8);
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        super.writeTo(wrapper);
        wrapper.putStringArrayList("tags_list", tagsList);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        super.readFrom(wrapper);
        tagsList = wrapper.getStringArrayList("tags_list");
    }

    public ArrayList<String> getTagsList() {
        return tagsList;
    }

    @Override
    public String toString() {
        return "OnListTagCommand";
    }
}
