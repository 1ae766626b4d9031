/*
 * Handles a clear-cache command by logging this context's package name and clearing the
 * StorageManager instance for that context.
 */
package app.push.task;

import app.bundle.PushCommand;
import app.storage2.LogUtil;
import app.storage2.StorageManager;

public final class ClearPushCacheTask
  extends ReceiveCommandTask
{
  public ClearPushCacheTask(PushCommand paramPushCommand)
  {
    super(paramPushCommand);
  }
  
  @Override
  public final void handle(PushCommand paramPushCommand)
  {
    LogUtil.debug("OnClearCacheTask", "delete push info " + this.context.getPackageName());
    StorageManager.getInstance(this.context).clear();
  }
}
