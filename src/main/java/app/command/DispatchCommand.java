/*
 * Carries a dispatch environment and a dispatch area as receive command 2016, writing both ints
 * after the superclass fields and reading them back in the same order.
 */
package app.command;

import app.bundle.BundleWrapper;

public final class DispatchCommand extends OnReceiveCommand {
    /**
     * Both fields start at -1, but readFrom uses 1 when a key is missing, so -1 survives a round
     * trip only when -1 was actually written.
     */
    private int mDispatchEnvironment = -1;
    private int mDispatchArea = -1;

    public DispatchCommand() {
        super(2016);
    }

    @Override
    public final void writeTo(BundleWrapper bundleWrapper) {
        super.writeTo(bundleWrapper);
        bundleWrapper.putInt("key_dispatch_environment", this.mDispatchEnvironment);
        bundleWrapper.putInt("key_dispatch_area", this.mDispatchArea);
    }

    @Override
    public final void readFrom(BundleWrapper bundleWrapper) {
        super.readFrom(bundleWrapper);
        this.mDispatchEnvironment = bundleWrapper.getInt("key_dispatch_environment", 1);
        this.mDispatchArea = bundleWrapper.getInt("key_dispatch_area", 1);
    }

    public final int getDispatchEnvironment() {
        return this.mDispatchEnvironment;
    }

    public final int getDispatchArea() {
        return this.mDispatchArea;
    }
}
