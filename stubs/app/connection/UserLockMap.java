// Stand-in for the MiPush SDK's table of channel permissions that the user locked (the SDK is not
// served): permission code to lock flag; none is locked here.
package app.connection;

import android.util.SparseArray;

public final class UserLockMap extends SparseArray<Integer> {
    public UserLockMap(int capacity) {
        super(capacity);
    }
}
