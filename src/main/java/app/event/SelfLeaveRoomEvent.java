package app.event;

/**
 * 自己离开房间
 */
public class SelfLeaveRoomEvent {
}
