/*
 * Handles a tags-and-aliases result. Entries from the content list and the error list are split by
 * prefix into tags and aliases, with the prefix stripped; entries with neither prefix are ignored.
 * Content tags are removed from PushClientManager, and aliases in the content list are cleared if
 * one of them is held. For each kind with any entry, a status change is reported under the request
 * id. A DelTagsRunnable or DelAliasRunnable then carries the status, both lists and the request id
 * to TaskExecutor.
 */
package app.push.task;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bundle.PushClientManager;
import app.bundle.PushCommand;
import app.bundle.TaskExecutor;

import app.command.OnSetTagsCommand;

public final class TagAliasTask
  extends ReceiveCommandTask
{
  public TagAliasTask(PushCommand paramPushCommand)
  {
    super(paramPushCommand);
  }
  
  public static Context getContext(TagAliasTask paramTagAliasTask)
  {
    return paramTagAliasTask.context;
  }
  
  public static Context getAppContext(TagAliasTask paramTagAliasTask)
  {
    return paramTagAliasTask.context;
  }
  
  @Override
  public final void handle(PushCommand paramPushCommand)
  {
    OnSetTagsCommand localOnSetTagsCommand = (OnSetTagsCommand)paramPushCommand;
    List localList = localOnSetTagsCommand.getContentTags();
    List localList1 = localOnSetTagsCommand.getErrorMsgs();
    // These two hold tags and aliases from the error list; the two ArrayLists below hold tags and
    // aliases from the content list.
    List localList2 = new ArrayList();
    List localList3 = new ArrayList();
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    int i = localOnSetTagsCommand.getStatusMsgCode();
    String str = localOnSetTagsCommand.getReqId();
    Iterator localIterator;
    String localString;
    // Entries carry an "ali/" prefix for aliases and a "tag/" prefix for tags
    if (localList != null)
    {
      localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        localString = (String)localIterator.next();
        if (localString.startsWith("ali/")) {
          // replace strips every occurrence of the prefix, not only the leading one, so
          // "ali/x/ali/y" becomes "x/y".
          localArrayList2.add(localString.replace("ali/", ""));
        } else if (localString.startsWith("tag/")) {
          localArrayList1.add(localString.replace("tag/", ""));
        }
      }
    }
    if (localList1 != null)
    {
      localIterator = localList1.iterator();
      while (localIterator.hasNext())
      {
        localString = (String)localIterator.next();
        if (localString.startsWith("ali/")) {
          localList3.add(localString.replace("ali/", ""));
        } else if (localString.startsWith("tag/")) {
          localList2.add(localString.replace("tag/", ""));
        }
      }
    }
    // Tags and aliases are handled independently, so one command can run both blocks and report
    // status twice.
    if ((localArrayList1.size() > 0) || (localList2.size() > 0))
    {
      if (localArrayList1.size() > 0) {
        PushClientManager.getInstance().removeTags(localArrayList1);
      }
      // Any tag in the error list turns the reported code into 10000; for example, content [tag/a]
      // with errors [tag/b] reports 10000 rather than the command's status.
      PushClientManager.getInstance().notifyStatusChanged(localOnSetTagsCommand.getReqId(), localList2.size() > 0 ? 10000 : i);
      TaskExecutor.execute(new DelTagsRunnable(this, i, localArrayList1, localList2, str));
    }
    if ((localArrayList2.size() > 0) || (localList3.size() > 0))
    {
      if (localArrayList2.size() > 0) {
        PushClientManager.getInstance().clearAliasIfIn(localArrayList2);
      }
      // Aliases always report the command's own status code, even when the error list holds
      // aliases.
      PushClientManager.getInstance().notifyStatusChanged(localOnSetTagsCommand.getReqId(), i);
      TaskExecutor.execute(new DelAliasRunnable(this, i, localArrayList2, localList3, str));
    }
  }
}
