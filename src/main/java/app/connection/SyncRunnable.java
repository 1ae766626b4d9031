/*
 * Runs each task held by the SyncManager once and then clears the owner's syncing flag, whether
 * the tasks succeeded or not.
 */
package app.connection;

import java.util.Collection;

import app.logging.Logger;

public class SyncRunnable implements Runnable {
  public final SyncManager owner;
  
  public SyncRunnable(SyncManager paramSyncManager) {
    this.owner = paramSyncManager;
  }
  
  @Override
  public void run() {
    try {
      Collection<SyncManager.SyncTask> collection = (Collection<SyncManager.SyncTask>) SyncManager.getTasks(this.owner).values();
      for (SyncManager.SyncTask syncTask : collection)
        syncTask.run(); 
    } catch (Exception exception) {
      Logger.info("Sync job exception :" + exception.getMessage());
    } 
    SyncManager.setSyncing(this.owner, false);
  }
}
