package app.stats.report;

import event.DialogHelper;

import monitor.ImageUrlUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001f\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tJ\u001f\u0010\n\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tJ\u001f\u0010\u000b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\t\u00a8\u0006\f",
        d2 = {"Lcom/libmonitor/module/Room;", "", "()V", "hotRoom", "", "resultCode", "", "time", "", "(Ljava/lang/String;Ljava/lang/Long;)V", "joinRoom", "takeMic", "libMonitor_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class Room {
    @NotNull
    public static final Room INSTANCE = new Room();

    private Room() {
    }

    // Fills in the default time flagged in the mask, then calls hotRoom.
    public static void hotRoom$default(Room room, String resultCode, Long time, int mask, Object marker) {
        if ((mask & 2) != 0) {
            time = 0L;
        }
        room.hotRoom(resultCode, time);
    }

    // Fills in the default time flagged in the mask, then calls joinRoom.
    public static void joinRoom$default(Room room, String resultCode, Long time, int mask, Object marker) {
        if ((mask & 2) != 0) {
            time = 0L;
        }
        room.joinRoom(resultCode, time);
    }

    // Fills in the default time flagged in the mask, then calls takeMic.
    public static void takeMic$default(Room room, String resultCode, Long time, int mask, Object marker) {
        if ((mask & 2) != 0) {
            time = 0L;
        }
        room.takeMic(resultCode, time);
    }

    public final void hotRoom(@NotNull String resultCode, @Nullable Long time) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY,
                "1-3-0-1&ROOM_LIST_REQUEST_RESULT", false,
                "result", resultCode, "time", String.valueOf(time), null, null,
                192, null
        );
        ImageUrlUtils.Dispatcher.report(event);
    }

    public final void joinRoom(@NotNull String resultCode, @Nullable Long time) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "1-4-1-1&ROOM_JOIN_SERVER_RESULT",
                false, "result", resultCode, "time", String.valueOf(time),
                null, null, 192, null);
        ImageUrlUtils.Dispatcher.report(event);
    }

    public final void takeMic(@NotNull String resultCode, @Nullable Long time) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "1-4-0-1&ROOM_UP_MIC_RESULT",
                false, "result", resultCode, "time", String.valueOf(time),
                null, null, 192, null);
        ImageUrlUtils.Dispatcher.report(event);
    }
}
