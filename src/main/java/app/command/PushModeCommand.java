/*
 * Defines system command 2011, which carries one integer mode type. The mode is 0 both after
 * construction and when the key is missing on read. writeTo and readFrom do not call the
 * superclass methods, so only the mode type goes into the bundle.
 */
package app.command;

import app.bundle.BundleWrapper;
import app.bundle.PushCommand;

public final class PushModeCommand extends PushCommand {
    private int mModeType;

    public PushModeCommand() {
        super(2011);
        this.mModeType = 0;
    }

    @Override
    public final boolean isSystemCommand() {
        return true;
    }

    @Override
    public final void writeTo(BundleWrapper bundleWrapper) {
        bundleWrapper.putInt("com.bbk.push.ikey.MODE_TYPE", this.mModeType);
    }

    @Override
    public final void readFrom(BundleWrapper bundleWrapper) {
        this.mModeType = bundleWrapper.getInt("com.bbk.push.ikey.MODE_TYPE", 0);
    }

    public final int getModeType() {
        return this.mModeType;
    }

    @Override
    public final String toString() {
        return "PushModeCommand";
    }
}
