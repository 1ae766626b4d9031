/*
 * Remembers the last room the user was in so a go-back action can return to it, keeping the id and
 * two flags in static fields shared through the single instance. cacheRoom records a room,
 * showGoBack decides whether to offer the return, and goBack or noCacheRoomId clear the record.
 */
package app.room2;

import app.manager.LantaRenManager;

import app.util3.Logger;
import app.util3.RoomJoinHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomHistory {
    private RoomHistory() {

    }
    @NotNull
    public static final RoomHistory instance = new RoomHistory();
    @Nullable
    private static Integer lastRoomId = null;
    private static boolean lastEnable = true;
    private static boolean sameRoom = false;

    public void cacheRoom(int roomId) {
        lastRoomId = roomId;
        // A newly cached room clears the same-room flag until updateSame sets it again.
        sameRoom = false;
        Logger.log("RoomHistory", Intrinsics.stringPlus("cacheRoom ", lastRoomId));
    }

    public void noCacheRoomId() {
        Logger.log("RoomHistory", Intrinsics.stringPlus("noCacheRoomId ", lastRoomId));
        lastRoomId = null;
        lastEnable = false;
    }

    public void updateSame(boolean same) {
        sameRoom = same;
    }

    public void goBack() {
        Logger.log("RoomHistory", Intrinsics.stringPlus("goBack ", lastRoomId));
        if (lastRoomId != null) {
            RoomJoinHelper.joinRoomOnTop(lastRoomId);
        }
        lastRoomId = null;
        lastEnable = false;
        Logger.log("RoomHistory", Intrinsics.stringPlus("goBack end ", lastRoomId));
    }

    // Offered only for a cached room other than the current one, and re-enabled after each check
    public boolean showGoBack() {
        int cur = LantaRenManager.getInstance().getRoomId();
        Logger.log("RoomHistory", "lastRoomId " + lastRoomId + " ,cur = " + cur + " ,lastEnable = " + lastEnable + ",isSame = " + sameRoom);
        // Since cacheRoom leaves lastEnable alone, after goBack, cacheRoom(7) and a current room
        // of 9, the first check returns false and only the next returns true.
        boolean b = lastRoomId != null && (lastRoomId == null || lastRoomId != cur) && lastEnable && !sameRoom;
        lastEnable = true;
        return b;
    }
}
