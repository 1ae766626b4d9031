package app.stats.report;

import event.DialogHelper;

import monitor.ImageUrlUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005",
        d2 = {"Lcom/libmonitor/module/Splash;", "", "()V", "onAppStart", "", "libMonitor_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class Splash {
    @NotNull
    public static final Splash INSTANCE = new Splash();

    private Splash() {
    }

    public final void onAppStart() {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "1-1-0-1&APP_START",
                true, null, null, null, null,
                null, null, 252, null);
        ImageUrlUtils.Dispatcher.report(event);
    }
}
