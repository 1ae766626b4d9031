/*
 * Event that carries the new number of room administrators.
 */
package app.room.event;

/**
 * 房间管理员变化
 */
public class RoomAdminEvent {
    public int count;

    public RoomAdminEvent(int count) {
        this.count = count;
    }
}
