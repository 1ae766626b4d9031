// Stand-in for the vivo push SDK's command factory (the SDK is not served). Reads the type code
// an incoming intent carries under "command", builds the command class of that code from
// app/command and picks the task of app/push/task that handles it by the command's class.
package app.bundle;

import android.content.Intent;

import app.command.BaseAppCommand;
import app.command.ChangeNetPromissCommand;
import app.command.DispatchCommand;
import app.command.InitCommand;
import app.command.OnBindCommand;
import app.command.OnChangePushStatusCommand;
import app.command.OnClearCacheCommand;
import app.command.OnListTagCommand;
import app.command.OnLogCommand;
import app.command.OnMessageCommand;
import app.command.OnNotificationClickCommand;
import app.command.OnNotifyArrivedCommand;
import app.command.OnPublishCommand;
import app.command.OnSetTagsCommand;
import app.command.OnUndoMsgCommand;
import app.push.task.AuthorizeTask;
import app.push.task.BindTask;
import app.push.task.NetPermissionTask;
import app.push.task.ClearPushCacheTask;
import app.push.task.DispatchEnvironmentAction;
import app.push.task.ListTagsAction;
import app.push.task.LogAction;
import app.push.task.PushInfoTask;
import app.push.task.ReceiveCommandTask;
import app.push.task.SetTagsAliasAction;

public final class CommandParser implements CommandFactory {

    @Override
    public PushCommand parseCommand(Intent intent) {
        BundleWrapper bundle = BundleWrapper.fromIntent(intent);
        if (bundle == null) {
            return null;
        }
        PushCommand command = newCommand(bundle.getInt("command", -1));
        if (command != null) {
            command.readFrom(bundle);
            command.setSource(bundle.getClientPkgName());
        }
        return command;
    }

    private static PushCommand newCommand(int code) {
        switch (code) {
            case 3:
                return new OnMessageCommand();
            case 4:
                return new OnNotifyArrivedCommand();
            case 5:
                return new OnNotificationClickCommand();
            case 6:
                return new OnPublishCommand();
            case 7:
                return new OnLogCommand();
            case 8:
                return new OnListTagCommand();
            case 9:
                return new OnClearCacheCommand();
            case 12:
                return new OnChangePushStatusCommand();
            case 20:
                return new OnUndoMsgCommand();
            case 2016:
                return new DispatchCommand();
            default:
                return null;
        }
    }

    @Override
    public ClientCommandTask createSendTask(PushCommand command) {
        if (command instanceof ChangeNetPromissCommand) {
            return new NetPermissionTask(command);
        }
        if (command instanceof InitCommand) {
            return new PushInfoTask(command);
        }
        if (command instanceof BaseAppCommand) {
            return new AuthorizeTask(command);
        }
        return null;
    }

    @Override
    public ReceiveCommandTask createReceiveTask(PushCommand command) {
        if (command instanceof OnBindCommand) {
            return new BindTask(command);
        }
        if (command instanceof OnSetTagsCommand) {
            return new SetTagsAliasAction(command);
        }
        if (command instanceof OnListTagCommand) {
            return new ListTagsAction(command);
        }
        if (command instanceof OnLogCommand) {
            return new LogAction(command);
        }
        if (command instanceof OnClearCacheCommand) {
            return new ClearPushCacheTask(command);
        }
        if (command instanceof DispatchCommand) {
            return new DispatchEnvironmentAction(command);
        }
        return null;
    }
}
