/*
 * Describes one package's push state: its name, package and push versions, and its push-enabled
 * and blacklist flags. The name is fixed at construction and must not be empty; every other value
 * is set afterwards through setters. SubscribeAppAction reads the blacklist flag to decide which
 * command to send.
 */
package push.data;

import android.text.TextUtils;

public final class PushPackageInfo {
    private boolean inBlackList;
    private String packageName;
    private int packageVersion;
    private boolean pushEnable;
    /**
     * pushVersion is a long and packageVersion is an int; both hold -1 until a setter is called.
     */
    private long pushVersion;
    private String pushVersionName;

    /**
     * Both flags start as false. A null or empty name throws IllegalAccessError after those
     * defaults have been assigned.
     */
    public PushPackageInfo(String pkgName) {
        this.pushVersion = -1;
        this.packageVersion = -1;
        this.inBlackList = false;
        this.pushEnable = false;
        if (TextUtils.isEmpty(pkgName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        this.packageName = pkgName;
    }

    public final boolean isPushEnable() {
        return this.pushEnable;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageVersion(int packageVersion) {
        this.packageVersion = packageVersion;
    }

    public final void setPushVersion(long pushVersion) {
        this.pushVersion = pushVersion;
    }

    public final void setPushVersionName(String pushVersionName) {
        this.pushVersionName = pushVersionName;
    }

    public final long getPushVersion() {
        return this.pushVersion;
    }

    public final void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    public final void setPushEnable(boolean pushEnable) {
        this.pushEnable = pushEnable;
    }

    public final boolean isInBlackList() {
        return this.inBlackList;
    }

    /**
     * pushVersionName does not appear in this output.
     */
    @Override
    public final String toString() {
        return "PushPackageInfo{mPackageName=" + this.packageName + ", mPushVersion=" + this.pushVersion +
                ", mPackageVersion=" + this.packageVersion + ", mInBlackList=" + this.inBlackList +
                ", mPushEnable=" + this.pushEnable + '}';
    }
}
