/*
 * Holds a tag list for an app command, using code 2004 when the flag is true and 2005 when it is
 * false. The list is put into the bundle as a Serializable after the base fields and read back as
 * a string list.
 */
package app.command;

import java.util.ArrayList;

import app.bundle.BundleWrapper;

public final class TagCommand extends BaseAppCommand {
    private ArrayList<String> mTags;

    public TagCommand(boolean z, String str, ArrayList<String> arrayList) {
        super(z ? 2004 : 2005, str);
        // The caller's list is kept by reference, so changes the caller makes later show up in the
        // next writeTo.
        this.mTags = arrayList;
    }

    @Override
    public final void writeTo(BundleWrapper bundleWrapper) {
        super.writeTo(bundleWrapper);
        bundleWrapper.putSerializable("tags", this.mTags);
    }

    @Override
    public final void readFrom(BundleWrapper bundleWrapper) {
        super.readFrom(bundleWrapper);
        this.mTags = bundleWrapper.getStringArrayList("tags");
    }

    @Override
    public final String toString() {
        return "TagCommand";
    }
}
