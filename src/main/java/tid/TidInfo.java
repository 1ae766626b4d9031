/*
 * Immutable value holding a tid with its client key and timestamp; isInvalid rejects only a null
 * object or an empty tid and ignores the other two fields.
 */
package tid;

import android.text.TextUtils;

public final class TidInfo {

    private final String clientKey;

    private final long timestamp;

    private final String tid;

    public TidInfo(String tid, String clientKey, long timestamp) {
        this.tid = tid;
        this.clientKey = clientKey;
        this.timestamp = timestamp;
    }

    public static boolean isInvalid(TidInfo tidInfo) {
        return tidInfo == null || TextUtils.isEmpty(tidInfo.tid);
    }

    public String getClientKey() {
        return this.clientKey;
    }

    public String getTid() {
        return this.tid;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
