// Stand-in for the MiPush SDK's client-report settings (the SDK is not served): whether event and
// perf reports are kept and how often (seconds) they are uploaded. The reports go to MiPush's
// servers, which this host does not reach, so a config made from a context has both off.
package app.report.data;

import android.content.Context;

public class ReportConfig {
    private static final long DAY_SECONDS = 24 * 60 * 60;
    private static final long MAX_FILE_SIZE = 1024 * 1024;

    private String reportKey;
    private String appId;
    private boolean eventEnabled;
    private boolean perfEnabled;
    private long eventInterval = DAY_SECONDS;
    private long perfInterval = DAY_SECONDS;

    public static ReportConfig fromContext(Context context) {
        return builder().build(context);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getReportKey() {
        return reportKey;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isEventEnabled() {
        return eventEnabled;
    }

    public boolean isPerfEnabled() {
        return perfEnabled;
    }

    public long getEventInterval() {
        return eventInterval;
    }

    public long getPerfInterval() {
        return perfInterval;
    }

    /** The most bytes a report file may grow to. */
    public long getMaxFileSize() {
        return MAX_FILE_SIZE;
    }

    public static final class Builder {
        private final ReportConfig config = new ReportConfig();

        public Builder setReportKey(String reportKey) {
            config.reportKey = reportKey;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setEventEnabled(boolean enabled) {
            config.eventEnabled = enabled;
            return this;
        }

        public Builder setEventInterval(long seconds) {
            config.eventInterval = seconds;
            return this;
        }

        public Builder setPerfEnabled(boolean enabled) {
            config.perfEnabled = enabled;
            return this;
        }

        public Builder setPerfInterval(long seconds) {
            config.perfInterval = seconds;
            return this;
        }

        public ReportConfig build(Context context) {
            return config;
        }
    }
}
