/*
 * Handles a bind reply. It reports the request id, status code and client token to the app. When
 * there is no request id and the token is non-empty, it also stores the token on
 * PushClientManager. Listener callbacks are then handed to TaskExecutor through a RegIdRunnable.
 */
package app.push.task;

import android.content.Context;
import android.text.TextUtils;

import app.bundle.PushClientManager;
import app.bundle.PushCommand;
import app.bundle.TaskExecutor;

import app.command.OnBindCommand;

public final class BindTask
  extends ReceiveCommandTask
{
  public BindTask(PushCommand paramPushCommand)
  {
    super(paramPushCommand);
  }
  
  /**
   * Both accessors return the same context field; RegIdRunnable reaches the task's context through
   * them.
   */
  public static Context getContext(BindTask paramBindTask)
  {
    return paramBindTask.context;
  }
  
  public static Context getAppContext(BindTask paramBindTask)
  {
    return paramBindTask.context;
  }
  
  @Override
  public final void handle(PushCommand paramPushCommand)
  {
    OnBindCommand localOnBindCommand = (OnBindCommand)paramPushCommand;
    String str = localOnBindCommand.getClientToken();
    PushClientManager.getInstance().notifyApp(localOnBindCommand.getReqId(), localOnBindCommand.getStatusMsgCode(), str);
    // The token is stored globally only when the command has no request id and the token is
    // non-empty.
    if ((TextUtils.isEmpty(localOnBindCommand.getReqId())) && (!TextUtils.isEmpty(str))) {
      PushClientManager.getInstance().setToken(str);
    }
    // The token is passed even when it is empty; RegIdRunnable then skips only the reg-id
    // callback.
    TaskExecutor.execute(new RegIdRunnable(this, str, localOnBindCommand));
  }
}
