package app.stats.report;

import event.DialogHelper;

import monitor.ImageUrlUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007",
        d2 = {"Lcom/libmonitor/module/Oppo;", "", "()V", "report", "", "type", "", "libMonitor_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class Oppo {
    @NotNull
    public static final Oppo INSTANCE = new Oppo();

    private Oppo() {
    }

    public final void report(int type) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "2-1-0-1&REPORT_OPPO",
                true, "type", String.valueOf(type), null, null,
                null, null, 240, null);
        ImageUrlUtils.Dispatcher.report(event);
    }
}
