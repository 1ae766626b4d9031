package tid;

import android.text.TextUtils;

public final class TidInfo {

    private final String clientKey;

    private final long timestamp;

    private final String tid;

    public TidInfo(String str, String str2, long j2) {
        this.tid = str;
        this.clientKey = str2;
        this.timestamp = j2;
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
