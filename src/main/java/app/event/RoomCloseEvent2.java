package app.event;

/**
 * 房间被关闭
 */
public class RoomCloseEvent2 {
}
