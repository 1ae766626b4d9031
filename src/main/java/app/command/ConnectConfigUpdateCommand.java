/*
 * Command with code 2001 whose writeTo and readFrom add and read no fields of their own; the code
 * passed to PushCommand is all it adds.
 */
package app.command;

import app.bundle.PushCommand;
import app.bundle.BundleWrapper;

public final class ConnectConfigUpdateCommand extends PushCommand {
    public ConnectConfigUpdateCommand() {
        super(2001);
    }

    @Override
    public final void writeTo(BundleWrapper wrapper) {
    }

    @Override
    public final void readFrom(BundleWrapper wrapper) {
    }

    @Override
    public final String toString() {
        return "ConnectConfigUpdateCommand";
    }
}
