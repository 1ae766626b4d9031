/*
 * Stores the dispatch environment and area from a DispatchCommand as two ints in the KeyManager
 * store, under the keys key_dispatch_environment and key_dispatch_area.
 */
package app.push.task;

import app.bundle.PushCommand;
import app.command.DispatchCommand;
import app.storage2.KeyManager;

public final class DispatchEnvironmentAction extends ReceiveCommandTask {
    public DispatchEnvironmentAction(PushCommand command) {
        super(command);
    }

    @Override
    public final void handle(PushCommand command) {
        // Throws ClassCastException if the command is not a DispatchCommand.
        DispatchCommand dispatchCommand = (DispatchCommand) command;
        int env = dispatchCommand.getDispatchEnvironment();
        int area = dispatchCommand.getDispatchArea();
        KeyManager.getInstance().putInt("key_dispatch_environment", env);
        KeyManager.getInstance().putInt("key_dispatch_area", area);
    }
}
