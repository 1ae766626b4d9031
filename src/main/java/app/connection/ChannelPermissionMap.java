/*
 * A sparse map from each single-bit permission code (1, 2, 4, 8, 16) to its PermissionTypes
 * constant, filled once in the constructor.
 */
package app.connection;

import android.util.SparseArray;

public final class ChannelPermissionMap extends SparseArray<PermissionTypes.Permission<String, String, String>> {
    public ChannelPermissionMap(int capacity) {
        super(capacity);
        put(1, PermissionTypes.TYPE_1);
        put(2, PermissionTypes.TYPE_2);
        put(4, PermissionTypes.TYPE_4);
        put(8, PermissionTypes.TYPE_8);
        put(16, PermissionTypes.TYPE_16);
    }
}
