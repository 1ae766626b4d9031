/*
 * Delivers a bind result to the listener of a BindTask. When the id is non-empty it calls
 * onReceiveRegId first, then onBind with the status code and app id.
 */
package app.push.task;

import android.text.TextUtils;

import app.command.OnBindCommand;

public final class RegIdRunnable
  implements Runnable
{
  public final BindTask task;
  public final String regId;
  public final OnBindCommand result;
  
  public RegIdRunnable(BindTask paramBindTask, String paramString, OnBindCommand paramOnBindCommand)
  {
    this.task = paramBindTask;
    this.regId = paramString;
    this.result = paramOnBindCommand;
  }
  
  @Override
  public final void run()
  {
    if (!TextUtils.isEmpty(this.regId))
    {
      BindTask localBindTask = this.task;
      localBindTask.listener.onReceiveRegId(BindTask.getContext(localBindTask), this.regId);
    }
    BindTask localBindTask = this.task;
    // onBind is reached even when the id is empty, so the listener hears every bind result.
    localBindTask.listener.onBind(BindTask.getAppContext(localBindTask), this.result.getStatusMsgCode(), this.result.getAppId());
  }
}
