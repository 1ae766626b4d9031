package app.event;

/**
 * 退出房间
 */
public class ExitRoomEvent {
}
