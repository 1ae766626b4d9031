/*
 * Checks an app command against the stored package info and forwards it with CommandSender to that
 * package. If the info is missing, code 1005 is reported and nothing is sent. A blacklisted
 * package is reported with 1004 and is sent a new ConnectConfigUpdateCommand in place of the
 * original. Otherwise AuthChecker must return 0, or its code is reported and nothing is sent.
 */
package app.push.task;

import app.bundle.ClientCommandTask;
import app.bundle.PushClientManager;
import app.bundle.PushCommand;
import app.command.BaseAppCommand;
import app.command.ConnectConfigUpdateCommand;
import push.data.PushPackageInfo;
import app.sender.CommandSender;
import app.storage2.AuthChecker;
import app.storage2.PushSettings;

public final class SubscribeAppAction extends ClientCommandTask {
    public SubscribeAppAction(PushCommand command) {
        super(command);
    }

    @Override
    public final void handle(PushCommand command) {
        BaseAppCommand appCommand = (BaseAppCommand) command;

        PushPackageInfo clientPkgInfo = PushSettings.getPackageInfo(this.context);
        if (clientPkgInfo == null) {
            PushClientManager.getInstance().notifyApp(appCommand.getReqId(), 1005);
            return;
        }

        String appPkg = clientPkgInfo.getPackageName();
        // Starts as the incoming command; only the blacklist branch replaces it.
        PushCommand dispatchCommand = command;
        if (clientPkgInfo.isInBlackList()) {
            PushClientManager.getInstance().notifyApp(appCommand.getReqId(), 1004);
            dispatchCommand = new ConnectConfigUpdateCommand();
        } else {
            int validationCode = AuthChecker.check(appCommand);
            if (validationCode != 0) {
                PushClientManager.getInstance().notifyApp(appCommand.getReqId(), validationCode);
                return;
            }
        }
        CommandSender.sendCommand(this.context, appPkg, dispatchCommand);
    }
}
