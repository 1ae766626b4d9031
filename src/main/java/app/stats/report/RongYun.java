package app.stats.report;

import event.DialogHelper;

import monitor.ImageUrlUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0010\b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001f\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tJ\u001f\u0010\n\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tJ\u000e\u0010\u000b\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\r\u00a8\u0006\u000e",
        d2 = {"Lcom/libmonitor/module/RongYun;", "", "()V", "connectStatus", "", "resultCode", "", "time", "", "(Ljava/lang/String;Ljava/lang/Long;)V", "joinRoom", "state", "code", "", "libMonitor_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class RongYun {
    @NotNull
    public static final RongYun INSTANCE = new RongYun();

    private RongYun() {
    }

    // Fills in the default time flagged in the mask, then calls connectStatus.
    public static void connectStatus$default(RongYun rongYun, String resultCode, Long time, int mask, Object marker) {
        if ((mask & 2) != 0) {
            time = 0L;
        }
        rongYun.connectStatus(resultCode, time);
    }

    // Fills in the default time flagged in the mask, then calls joinRoom.
    public static void joinRoom$default(RongYun rongYun, String resultCode, Long time, int mask, Object marker) {
        if ((mask & 2) != 0) {
            time = 0L;
        }
        rongYun.joinRoom(resultCode, time);
    }

    public final void connectStatus(@NotNull String resultCode, @Nullable Long time) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "1-2-0-1&LINK_RONG_RESULT",
                true, "result", resultCode, "time", String.valueOf(time),
                null, null, 192, null);
        ImageUrlUtils.Dispatcher.report(event);
    }

    public final void joinRoom(@NotNull String resultCode, @Nullable Long time) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "1-4-1-2&ROOM_JOIN_RONG_RESULT",
                false, "result", resultCode, "time", String.valueOf(time),
                null, null, 192, null);
        ImageUrlUtils.Dispatcher.report(event);
    }

    public final void state(int code) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "1-7-0-1&RONG_CONNECT_STATE",
                true, "code", String.valueOf(code), null, null,
                null, null, 240, null);
        ImageUrlUtils.Dispatcher.report(event);
    }
}
