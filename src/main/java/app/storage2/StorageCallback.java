/*
 * Contract for a storage callback that is initialized with a Context, maps a NotifyRecord to an
 * integer status, and reports priority and sort order.
 */
package app.storage2;

import android.content.Context;

import push.data.NotifyRecord;

public interface StorageCallback {

    void initialize(Context context);

    int getStatusCode(NotifyRecord notifyRecord);

    int getPriority();

    int getSortOrder();

}
