package app.command;

import app.bundle.BundleWrapper;

/**
 * Adds no fields of its own; both bundle methods only delegate to the parent.
 */
public final class OnClearCacheCommand extends OnReceiveCommand {
    public OnClearCacheCommand() {
        super(9);
    }

    @Override
    public final void writeToBundle(BundleWrapper bundleWrapper) {
        // Kept so the parent's fields still round-trip.
        super.writeToBundle(bundleWrapper);
    }

    @Override
    public final void readFromBundle(BundleWrapper bundleWrapper) {
        super.readFromBundle(bundleWrapper);
    }

    @Override
    public final String toString() {
        return "OnClearCacheCommand";
    }
}
