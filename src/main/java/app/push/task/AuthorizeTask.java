/*
 * Checks the stored push package before forwarding an app-side command to it. With no package info
 * the request gets code 1005 and nothing is sent. A blacklisted package gets code 1004, and a
 * ConnectConfigUpdateCommand is sent in place of the original command. Otherwise AuthChecker must
 * return 0, or its result is reported to the app and the command is dropped.
 */
package app.push.task;

import app.bundle.ClientCommandTask;
import app.bundle.PushClientManager;
import app.bundle.PushCommand;

import app.command.BaseAppCommand;
import app.command.ConnectConfigUpdateCommand;
import app.sender.CommandSender;
import app.storage2.AuthChecker;
import app.storage2.PushSettings;
import push.data.PushPackageInfo;

public final class AuthorizeTask
  extends ClientCommandTask
{
  public AuthorizeTask(PushCommand paramPushCommand)
  {
    super(paramPushCommand);
  }
  
  @Override
  public final void handle(PushCommand paramPushCommand)
  {
    BaseAppCommand localBaseAppCommand = (BaseAppCommand)paramPushCommand;
    PushPackageInfo localPushPackageInfo = PushSettings.getPackageInfo(this.context);
    if (localPushPackageInfo == null)
    {
      PushClientManager.getInstance().notifyApp(localBaseAppCommand.getReqId(), 1005);
      return;
    }
    String str = localPushPackageInfo.getPackageName();
    if (localPushPackageInfo.isInBlackList())
    {
      // Blacklisted package: report and send a config update instead of the original command
      PushClientManager.getInstance().notifyApp(localBaseAppCommand.getReqId(), 1004);
      paramPushCommand = new ConnectConfigUpdateCommand();
    }
    else
    {
      // A non-zero result is both the failure signal and the status code passed back under the
      // request id.
      int i = AuthChecker.check(localBaseAppCommand);
      if (i != 0)
      {
        PushClientManager.getInstance().notifyApp(localBaseAppCommand.getReqId(), i);
        return;
      }
    }
    // In the blacklist case this sends the replacement config update, not the command that
    // arrived.
    CommandSender.sendCommand(this.context, str, paramPushCommand);
  }
}
