package app.model3;

/**
 * 房间信息更新
 */
public class RoomInfoUpdateEvent {
}
