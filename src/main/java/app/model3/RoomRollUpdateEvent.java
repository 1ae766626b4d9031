package app.model3;

/**
 * The room lucky-draw summary resource (turntable_room_context) was updated. Only its type
 * carries meaning. The room message list adds its notice on it as RollUpdateMessageEvent.
 */
public class RoomRollUpdateEvent extends RollUpdateMessageEvent {
}
