package app.event;

/**
 * 退出房间
 * The mic slice takes it as SelfLeaveRoomEvent.
 */
public class ExitRoomEvent extends SelfLeaveRoomEvent {
}
