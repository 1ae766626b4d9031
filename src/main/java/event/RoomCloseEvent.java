package event;

/**
 * 自己离开房间的消息
 */
public class RoomCloseEvent {
}
