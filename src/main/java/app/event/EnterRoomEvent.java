package app.event;

/**
 * 进入房间
 */
public class EnterRoomEvent {
}
