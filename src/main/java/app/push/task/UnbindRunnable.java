/*
 * Passes an unbind result to the listener of a PlayCallback through onUnBind, with the command's
 * status code and app id and the context that PlayCallback.getContext returns.
 */
package app.push.task;

import app.command.OnBindCommand;

public final class UnbindRunnable
  implements Runnable
{
  public final PlayCallback task;
  public final OnBindCommand result;
  
  public UnbindRunnable(PlayCallback paramPlayCallback, OnBindCommand paramOnBindCommand)
  {
    this.task = paramPlayCallback;
    this.result = paramOnBindCommand;
  }
  
  @Override
  public final void run()
  {
    PlayCallback localPlayCallback = this.task;
    localPlayCallback.listener.onUnBind(PlayCallback.getContext(localPlayCallback), this.result.getStatusMsgCode(), this.result.getAppId());
  }
}
