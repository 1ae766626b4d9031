package app.stats.report;

import event.DialogHelper;

import monitor.ImageUrlUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J-\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u00062\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\n2\n\b\u0002\u0010\u000b\u001a\u0004\u0018\u00010\f\u00a2\u0006\u0002\u0010\r\u00a8\u0006\u000e",
        d2 = {"Lcom/libmonitor/module/Report;", "", "()V", "device", "", "info", "", "http", "reqUrl", "statusCode", "", "useTime", "", "(Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Long;)V", "libMonitor_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class Report {
    @NotNull
    public static final Report INSTANCE = new Report();

    private Report() {
    }

    // Fills in the default arguments flagged in the mask, then calls http.
    public static void http$default(Report report, String reqUrl, Integer statusCode, Long useTime, int mask, Object marker) {
        if ((mask & 2) != 0) {
            statusCode = 200;
        }
        if ((mask & 4) != 0) {
            useTime = 0L;
        }
        report.http(reqUrl, statusCode, useTime);
    }

    public final void device(@Nullable String info) {
        if (info == null) {
            return;
        }
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "2-1-0-4&REPORT_DEVICE_INFO",
                true, "info", info, null, null,
                null, null, 240, null);
        ImageUrlUtils.Dispatcher.report(event);
    }

    public final void http(@Nullable String reqUrl, @Nullable Integer statusCode, @Nullable Long useTime) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "2-1-0-2&REPORT_HTTP_STATUS",
                false, "reqUrl", reqUrl, "statusCode", String.valueOf(statusCode),
                "time", String.valueOf(useTime), 2, null);
        ImageUrlUtils.Dispatcher.report(event);
    }
}
