/*
 * Defines command 2008, whose only payload is a package name. That name is written and read under
 * one key, and neither method calls the superclass methods.
 */
package app.command;

import app.bundle.BundleWrapper;
import app.bundle.PushCommand;

public final class StopServiceCommand extends PushCommand {
    private String mPackageName;

    public StopServiceCommand(String str) {
        super(2008);
        this.mPackageName = str;
    }

    @Override
    public final void writeTo(BundleWrapper bundleWrapper) {
        bundleWrapper.putString("package_name", this.mPackageName);
    }

    @Override
    public final void readFrom(BundleWrapper bundleWrapper) {
        this.mPackageName = bundleWrapper.getString("package_name");
    }

    /**
     * This form leaves the package name null until readFrom fills it.
     */
    public StopServiceCommand() {
        super(2008);
    }

    @Override
    public final String toString() {
        return "StopServiceCommand";
    }
}
