/*
 * Abstract factory that builds a DbHelper for a context and database name.
 */
package app.util4;

import android.content.Context;

public abstract class DbHelperFactory {
    public abstract DbHelper createHelper(Context context, String databaseName);
}
