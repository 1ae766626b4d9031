/*
 * Abstract base for receive commands that carry a security content string and a notification id,
 * written after the OnReceiveCommand fields under fixed keys. Each subclass passes its own command
 * code through the constructor.
 */
package app.command;

import app.bundle.BundleWrapper;

public abstract class OnVerifyCallBackCommand extends OnReceiveCommand {
    private long mNotifyId;
    private String securityContent;

    public OnVerifyCallBackCommand(int i) {
        super(i);
    }

    @Override
    public void writeTo(BundleWrapper bundleWrapper) {
        super.writeTo(bundleWrapper);
        bundleWrapper.putString("OnVerifyCallBackCommand.EXTRA_SECURITY_CONTENT", this.securityContent);
        bundleWrapper.putLong("notify_id", this.mNotifyId);
    }

    @Override
    public void readFrom(BundleWrapper bundleWrapper) {
        super.readFrom(bundleWrapper);
        this.securityContent = bundleWrapper.getString("OnVerifyCallBackCommand.EXTRA_SECURITY_CONTENT");
        // A bundle with no notify_id reads back as -1, whereas a fresh instance that was never
        // read holds 0.
        this.mNotifyId = bundleWrapper.getLong("notify_id", -1);
    }

    public final long getNotifyId() {
        return this.mNotifyId;
    }

    public final String getSecurityContent() {
        return this.securityContent;
    }
}
