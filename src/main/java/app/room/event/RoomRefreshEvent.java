package app.room.event;

/**
 * 房间用户列表刷新
 */
public class RoomRefreshEvent {
}
