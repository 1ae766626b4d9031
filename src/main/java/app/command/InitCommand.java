/*
 * Defines push command 101, which has no payload: writeTo and readFrom do nothing, and they do not
 * call the superclass either.
 */
package app.command;

import app.bundle.BundleWrapper;
import app.bundle.PushCommand;

public final class InitCommand extends PushCommand {
    public InitCommand() {
        super(101);
    }

    @Override
    public final void writeTo(BundleWrapper bundleWrapper) {
    }

    @Override
    public final void readFrom(BundleWrapper bundleWrapper) {
    }

    @Override
    public final String toString() {
        return "InitCommand";
    }
}
