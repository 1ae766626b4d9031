/*
 * Defines receive command 9, which adds no fields of its own, so its bundle holds exactly what
 * OnReceiveCommand writes and reads.
 */
package app.command;

import app.bundle.BundleWrapper;

public final class OnClearCacheCommand extends OnReceiveCommand {
    public OnClearCacheCommand() {
        super(9);
    }

    @Override
    public final void writeTo(BundleWrapper bundleWrapper) {
        super.writeTo(bundleWrapper);
    }

    @Override
    public final void readFrom(BundleWrapper bundleWrapper) {
        super.readFrom(bundleWrapper);
    }

    @Override
    public final String toString() {
        return "OnClearCacheCommand";
    }
}
