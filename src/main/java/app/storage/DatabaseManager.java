/*
 * Holds one process-wide GiftWallDialog behind a singleton, creating it lazily; release drops it
 * so the next request builds a fresh one.
 */
package app.storage;

import android.content.Context;

import app.dialog3.GiftWallDialog;

public class DatabaseManager {

    private static final DatabaseManager INSTANCE = new DatabaseManager();

    /**
     * Null until the first getDatabase call, and again after release.
     */
    private GiftWallDialog database;

    private DatabaseManager() {}

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the shared instance on first use.
     */
    public GiftWallDialog getDatabase(Context context) {
        // The context only matters at creation; later calls ignore the one passed.
        if (database == null){
            database = new GiftWallDialog(context);
        }
        return database;
    }

    public void release() {
        if (database != null) {
            // Events are unregistered before the reference is cleared.
            database.unregisterEvents();
            database = null;
        }
    }
}
