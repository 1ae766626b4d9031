/*
 * Log message command with code 7 carrying text, a numeric level and a server-log flag; the
 * setters fill it before writeTo, and readFrom restores all three after the base request fields.
 */
package app.command;

import app.bundle.BundleWrapper;

public final class OnLogCommand extends OnReceiveCommand {

    private String content;
    /**
     * Level 0 and a false flag are what writeTo sends when no setter was called.
     */
    private int logLevel = 0;
    private boolean serverLog = false;

    public OnLogCommand() {
        super(7);
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        super.writeTo(wrapper);
        wrapper.putString("content", content);
        wrapper.putInt("log_level", logLevel);
        wrapper.putBoolean("is_server_log", serverLog);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        super.readFrom(wrapper);
        content = wrapper.getString("content");
        // A missing level reads as 0, the same as the field's initial value.
        logLevel = wrapper.getInt("log_level", 0);
        serverLog = wrapper.getBoolean("is_server_log");
    }

    public final void setLogLevel(int i) {
        logLevel = i;
    }

    public final void setServerLog(boolean z) {
        serverLog = z;
    }

    public final void setContent(String str) {
        content = str;
    }

    public final int getLogLevel() {
        return logLevel;
    }

    public final String getContent() {
        return content;
    }

    public final boolean isServerLog() {
        return serverLog;
    }

    @Override
    public String toString() {
        return "OnLogCommand";
    }
}
