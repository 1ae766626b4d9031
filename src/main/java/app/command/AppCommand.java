/*
 * Serializes an app-level command to a BundleWrapper and back, on top of the fields that
 * BaseAppCommand handles. The constructor uses command code 2006 when the flag is true and 2007
 * when it is false. writeTo and readFrom each call the superclass first, then handle the SDK
 * client list, app id, app key and registration id under fixed keys. clearAppId and clearAppKey
 * set those fields to null, and a later writeTo then puts null for them.
 */
package app.command;

import app.bundle.BundleWrapper;

public final class AppCommand extends BaseAppCommand {
    private String appId;
    private String appKey;
    private boolean isAllowStartService = false;
    private String mSdkClients;
    private String regId;

    public AppCommand(boolean z, String str) {
        super(z ? 2006 : 2007, str);
    }

    @Override
    public final void writeTo(BundleWrapper bundleWrapper) {
        super.writeTo(bundleWrapper);
        bundleWrapper.putString("sdk_clients", this.mSdkClients);
        // The SDK version is always written as 323, whatever the command holds; readFrom
        // never reads it back.
        bundleWrapper.putLong("sdk_version", (long) 323);
        bundleWrapper.putString("BaseAppCommand.EXTRA_APPID", this.appId);
        bundleWrapper.putString("BaseAppCommand.EXTRA_APPKEY", this.appKey);
        bundleWrapper.putString("PUSH_REGID", this.regId);
    }

    @Override
    public final void readFrom(BundleWrapper bundleWrapper) {
        super.readFrom(bundleWrapper);
        this.mSdkClients = bundleWrapper.getString("sdk_clients");
        this.appId = bundleWrapper.getString("BaseAppCommand.EXTRA_APPID");
        this.appKey = bundleWrapper.getString("BaseAppCommand.EXTRA_APPKEY");
        this.regId = bundleWrapper.getString("PUSH_REGID");
    }

    public final void clearAppId() {
        this.appId = null;
    }

    public final void clearAppKey() {
        this.appKey = null;
    }

    @Override
    public final String toString() {
        return "AppCommand:" + getCommand();
    }
}
