/*
 * Empty command with code 0: writeTo and readFrom add and read no fields, and toString gives its
 * class name.
 */
package app.command;

import app.bundle.PushCommand;
import app.bundle.BundleWrapper;

public final class DefaultCommand extends PushCommand {
    public DefaultCommand() {
        super(0);
    }

    @Override
    public final void writeTo(BundleWrapper wrapper) {
    }

    @Override
    public final void readFrom(BundleWrapper wrapper) {
    }

    @Override
    public final String toString() {
        return "DefaultCommand";
    }
}
