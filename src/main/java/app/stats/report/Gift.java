package app.stats.report;

import event.DialogHelper;

import monitor.ImageUrlUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J+\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b2\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\n\u00a2\u0006\u0002\u0010\u000b\u00a8\u0006\f",
        d2 = {"Lcom/libmonitor/module/Gift;", "", "()V", "send", "", "resultCode", "", "time", "", "id", "", "(Ljava/lang/String;Ljava/lang/Long;Ljava/lang/Integer;)V", "libMonitor_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class Gift {
    @NotNull
    public static final Gift INSTANCE = new Gift();

    private Gift() {
    }

    // Fills in the default arguments flagged in the mask, then calls send.
    public static void send$default(Gift gift, String resultCode, Long time, Integer id, int mask, Object marker) {
        if ((mask & 2) != 0) {
            time = 0L;
        }
        if ((mask & 4) != 0) {
            id = 0;
        }
        gift.send(resultCode, time, id);
    }

    public final void send(@NotNull String resultCode, @Nullable Long time, @Nullable Integer id) {
        DialogHelper event = DialogHelper.FACTORY.create("1-4-0-2&ROOM_SEND_GIFT", false, "result", resultCode, "time", String.valueOf(time), "goods_id", String.valueOf(id));
        ImageUrlUtils.Dispatcher.report(event);
    }
}
