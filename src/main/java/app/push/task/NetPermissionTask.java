/*
 * Handles a change of network permission. It captures the stored push package, then calls
 * BrowserChromeClient to enable or disable the network, and stops if that call returns false. It
 * then rereads the package info. If the active package differs, it sends a StopServiceCommand to
 * the old package and a DefaultCommand to the new one. Any exception is printed and not rethrown.
 */
package app.push.task;

import app.bundle.ClientCommandTask;
import app.bundle.PushCommand;
import app.command.ChangeNetPromissCommand;
import app.command.DefaultCommand;
import app.command.StopServiceCommand;
import app.sender.CommandSender;
import app.storage2.BrowserChromeClient;
import app.storage2.PushSettings;
import push.data.PushPackageInfo;

public final class NetPermissionTask
  extends ClientCommandTask
{
  public NetPermissionTask(PushCommand paramPushCommand)
  {
    super(paramPushCommand);
  }
  
  @Override
  public final void handle(PushCommand paramPushCommand)
  {
    ChangeNetPromissCommand localChangeNetPromissCommand = (ChangeNetPromissCommand)paramPushCommand;
    // Read before the switch so it can be compared with the state after it.
    PushPackageInfo localPushPackageInfo1 = PushSettings.getPackageInfo(this.context);
    boolean bool = localChangeNetPromissCommand.isNetPromiss();
    try
    {
      if (bool)
      {
        if (!BrowserChromeClient.enableNet(this.context)) {
          return;
        }
      }
      else {
        if (!BrowserChromeClient.disableNet(this.context)) {
          return;
        }
      }
      // Reread after a successful switch; the comparison below decides whether any command is
      // sent.
      PushPackageInfo localPushPackageInfo2 = PushSettings.getPackageInfo(this.context);
      // Only act when the active push package changed: stop the old one, start the new one
      if ((localPushPackageInfo1 == null) || (localPushPackageInfo2 == null) || (localPushPackageInfo2.getPackageName() == null) || (!localPushPackageInfo2.getPackageName().equals(localPushPackageInfo1.getPackageName())))
      {
        // Example: before A, after B stops A and starts B; before null, after B only starts B;
        // before A, after null only stops A.
        if ((localPushPackageInfo1 != null) && (localPushPackageInfo1.getPackageName() != null))
        {
          StopServiceCommand localStopServiceCommand = new StopServiceCommand(localPushPackageInfo1.getPackageName());
          CommandSender.sendCommand(this.context, localPushPackageInfo1.getPackageName(), localStopServiceCommand);
        }
        if ((localPushPackageInfo2 != null) && (localPushPackageInfo2.getPackageName() != null))
        {
          DefaultCommand localDefaultCommand = new DefaultCommand();
          CommandSender.sendCommand(this.context, localPushPackageInfo2.getPackageName(), localDefaultCommand);
        }
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
