/*
 * Carries a list of tag strings for an app package, written after the base app fields under the
 * "tags" key and read back the same way; the add flag picks the command code.
 */
package app.command;

import java.util.ArrayList;

import app.bundle.BundleWrapper;

public final class AliasCommand extends BaseAppCommand {

    private ArrayList<String> tags;

    public AliasCommand(boolean add, String appPackage, ArrayList<String> aliasList) {
        // Example: add=true gives code 2002, add=false gives 2003.
        super(add ? 2002 : 2003, appPackage);
        tags = aliasList;
    }

    @Override
    public void writeTo(BundleWrapper bundleWrapper) {
        super.writeTo(bundleWrapper);
        bundleWrapper.putStringArrayList("tags", tags);
    }

    @Override
    public void readFrom(BundleWrapper bundleWrapper) {
        super.readFrom(bundleWrapper);
        tags = bundleWrapper.getStringArrayList("tags");
    }

    @Override
    public String toString() {
        return "AliasCommand:" + getCommand();
    }
}
