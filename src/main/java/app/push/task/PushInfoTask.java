/*
 * Handles a push info command by turning LogUtil output on or off to match ClientConfigManager's
 * log flag for this context.
 */
package app.push.task;

import app.bundle.ClientCommandTask;
import app.bundle.PushCommand;
import app.config2.ClientConfigManager;
import app.storage2.LogUtil;

public final class PushInfoTask
  extends ClientCommandTask
{
  public PushInfoTask(PushCommand paramPushCommand)
  {
    super(paramPushCommand);
  }
  
  @Override
  public final void handle(PushCommand paramPushCommand)
  {
    LogUtil.setEnabled(ClientConfigManager.getInstance(this.context).isLogEnabled());
  }
}
