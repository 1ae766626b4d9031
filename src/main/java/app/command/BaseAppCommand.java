/*
 * Base for commands sent for an app package: writeTo stores the request id, package name, a fixed
 * SDK version, the push app status and an optional hybrid version, and readFrom reads the same
 * keys back. resolveAppId computes the status on first use and keeps it in the same field that
 * writeTo sends.
 */
package app.command;

import android.content.Context;
import android.text.TextUtils;

import app.bundle.BundleWrapper;
import app.bundle.PushCommand;

import app.storage2.PushSettings;
import app.storage2.LogUtil;

public class BaseAppCommand extends PushCommand {
    private static final int PACKAGE_UNKNOWN = -1;
    private static final int PACKAGE_UPS = 2;

    private String reqId;

    private long sdkVersion = -1;

    private String packageName;
    private String hybridVersion;

    private int cmdFlag = 0;

    /**
     * -1 means not yet resolved; resolveAppId returns any other value with no lookup.
     */
    private int pushAppStatus = PACKAGE_UNKNOWN;

    public BaseAppCommand(int destType, String src) {
        super(destType);
        reqId = null;
        this.packageName = src;
    }

    @Override
    public void writeTo(BundleWrapper bundle) {
        bundle.putString("req_id", reqId);
        bundle.putString("package_name", packageName);
        // The literal 323 is written here, not the sdkVersion field that readFrom fills.
        bundle.putLong("sdk_version", 323);
        bundle.putInt("PUSH_APP_STATUS", pushAppStatus);
        if (!TextUtils.isEmpty(hybridVersion)) {
            bundle.putString("BaseAppCommand.EXTRA__HYBRIDVERSION", hybridVersion);
        }
    }

    @Override
    public void readFrom(BundleWrapper bundle) {
        reqId = bundle.getString("req_id");
        packageName = bundle.getString("package_name");
        sdkVersion = bundle.getLong("sdk_version", 0);
        // A missing status key reads as 0, not -1, so resolveAppId on a read-back command returns
        // 0 without a settings lookup.
        pushAppStatus = bundle.getInt("PUSH_APP_STATUS", 0);
        hybridVersion = bundle.getString("BaseAppCommand.EXTRA__HYBRIDVERSION");
    }

    // Resolved lazily; a hybrid version always reports status 2
    public final int resolveAppId(Context context) {
        String pkgName;
        if (pushAppStatus == PACKAGE_UNKNOWN) {
            pkgName = packageName;
            // Without a package name, the value from getSource() is used; if that is empty too, -1
            // is returned and the field stays -1, so a later call tries again.
            if (TextUtils.isEmpty(pkgName)) {
                LogUtil.log("BaseAppCommand", "pkg name is null");
                pkgName = getSource();
                if (TextUtils.isEmpty(pkgName)) {
                    LogUtil.log("BaseAppCommand", "src is null");
                    return PACKAGE_UNKNOWN;
                }
            }
            pushAppStatus = PushSettings.getPushAppStatus(context, pkgName);
            if (!TextUtils.isEmpty(hybridVersion)) {
                pushAppStatus = PACKAGE_UPS;
            }
        }
        return pushAppStatus;
    }

    public final void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public final void setCmdFlag(int cmdFlag) {
        this.cmdFlag = cmdFlag;
    }

    public final int getCmdFlag() {
        return cmdFlag;
    }

    public final void clearHybridVersion() {
        this.hybridVersion = null;
    }

    public final String getReqId() {
        return reqId;
    }

    @Override
    public String toString() {
        return "BaseAppCommand";
    }

}
